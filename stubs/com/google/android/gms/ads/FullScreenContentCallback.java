// Stand-in for Google Mobile Ads / AdMob (not reached here): callbacks of a full-screen ad; all
// do nothing unless overridden. No ad is ever shown here, so none is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
