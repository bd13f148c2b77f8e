// Stand-in for Google Mobile Ads / AdMob (not reached here): called when initialisation is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
