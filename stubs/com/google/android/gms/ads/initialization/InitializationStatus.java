// Stand-in for Google Mobile Ads / AdMob (not reached here): the status handed to the
// initialisation listener; no mediation adapters exist here.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus{adapters=[]}";
    }
}
