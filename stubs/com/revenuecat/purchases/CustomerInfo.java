// Stand-in for RevenueCat Purchases (billing, not reached here): a customer's purchase state;
// here always without entitlements.
package com.revenuecat.purchases;

public final class CustomerInfo {
    private final EntitlementInfos entitlements = new EntitlementInfos();

    CustomerInfo() {
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }

    /** The store page of the active subscription: none here. */
    public android.net.Uri getManagementURL() {
        return null;
    }
}
