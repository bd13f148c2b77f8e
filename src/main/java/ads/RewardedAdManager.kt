/*
 * Keeps at most one AdMob rewarded ad in a single shared field. A successful load fills the field,
 * and a failed load clears it. The four public load and show entry points all go through load and
 * showAd. showAd empties the field before showing, and the ad's dismiss callback starts the next
 * preload.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Holds at most one loaded AdMob rewarded ad. The load/show pairs under two sets of names do the
 * same thing; a shown ad is used up and the next one is loaded when it closes.
 */
object RewardedAdManager {
    private const val AD_UNIT_ID = "REWARDED_AD_UNIT_ID_PLACEHOLDER"
    /**
     * Null means no ad is ready; both readiness checks read only this field.
     */
    private var rewardedAd: RewardedAd? = null

    fun initialize(context: Context) = preloadAd(context)

    fun preloadAd(context: Context) {
        // The callbacks are empty, so a preload does nothing visible beyond filling rewardedAd.
        if (rewardedAd == null) load(context, {}, {})
    }

    fun isRewardedAdReady(): Boolean = rewardedAd != null

    fun isAdLoaded(): Boolean = rewardedAd != null

    fun loadRewardedAd(activity: Activity, onAdLoaded: () -> Unit, onError: (String) -> Unit) =
        load(activity, onAdLoaded, onError)

    fun loadAd(activity: Activity, onLoaded: () -> Unit, onError: (String) -> Unit) =
        load(activity, onLoaded, onError)

    fun showRewardedAd(activity: Activity, onRewardEarned: () -> Unit, onAdDismissed: () -> Unit, onError: (String) -> Unit) =
        showAd(activity, onRewardEarned, onAdDismissed, onError)

    fun showAd(activity: Activity, onEarnedReward: () -> Unit, onDismissed: () -> Unit, onFailure: (String) -> Unit) {
        // With no ad held, the failure callback receives "Ad not ready" and nothing is shown.
        val ad = rewardedAd ?: return onFailure("Ad not ready")
        // The field is cleared before show, so a second showAd while this ad is on screen fails
        // instead of showing it again.
        rewardedAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onDismissed()
                // The application context is used because the showing activity may be finishing
                // once the ad is dismissed.
                preloadAd(activity.applicationContext)
            }

            // The ad was already taken out of the field, and no reload starts on this path.
            override fun onAdFailedToShowFullScreenContent(error: AdError) = onFailure(error.message)
        }
        ad.show(activity) { onEarnedReward() }
    }

    private fun load(context: Context, onLoaded: () -> Unit, onError: (String) -> Unit) {
        RewardedAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                onLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed load leaves no ad, even if one was held before this load began.
                rewardedAd = null
                onError(error.message)
            }
        })
    }
}
