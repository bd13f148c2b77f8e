// Stand-in for RevenueCat's paywall screen (billing, not reached here): launching it ends at once
// as if the user closed it without buying, reported on the main thread. Nothing here can make a
// user premium.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class PaywallActivityLauncher {
    private final PaywallResultHandler resultHandler;

    public PaywallActivityLauncher(ComponentActivity activity, PaywallResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public PaywallActivityLauncher(Fragment fragment, PaywallResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Shows the paywall of the given offering, or of the current one when it is null. */
    public void launch(String offeringIdentifier) {
        new Handler(Looper.getMainLooper()).post(() -> resultHandler.onActivityResult(PaywallResult.Cancelled.INSTANCE));
    }
}
