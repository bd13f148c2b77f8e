// Stand-in for Google Mobile Ads / AdMob (not reached here): initialises at once (the listener is
// called on the main thread) and keeps the request configuration; no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
