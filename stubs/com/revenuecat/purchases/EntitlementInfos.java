// Stand-in for RevenueCat Purchases (billing, not reached here): a customer's entitlements; here
// always none.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Map;

public final class EntitlementInfos {
    EntitlementInfos() {
    }

    public Map<String, EntitlementInfo> getAll() {
        return Collections.emptyMap();
    }

    public Map<String, EntitlementInfo> getActive() {
        return Collections.emptyMap();
    }
}
