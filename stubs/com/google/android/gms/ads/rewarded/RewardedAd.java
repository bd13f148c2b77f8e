// Stand-in for Google Mobile Ads / AdMob (not reached here): a rewarded ad. load() never fills:
// it always reports "No fill." (code 3) to onAdFailedToLoad on the main thread, so no RewardedAd
// is ever created and no reward is ever granted.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        LoadAdError error = new LoadAdError(3, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }

    // The getter lets Kotlin write `ad.fullScreenContentCallback = ...`, as with the real class.
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
