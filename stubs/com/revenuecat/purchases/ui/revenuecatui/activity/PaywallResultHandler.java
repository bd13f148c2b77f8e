// Stand-in for RevenueCat's paywall screen (billing, not reached here): receives how it ended.
package com.revenuecat.purchases.ui.revenuecatui.activity;

public interface PaywallResultHandler {
    void onActivityResult(PaywallResult result);
}
