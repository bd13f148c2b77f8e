// Stand-in for RevenueCat Purchases (billing, not reached here): one entitlement. None is ever
// created here, and none would be active.
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final String identifier;

    private EntitlementInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isActive() {
        return false;
    }
}
