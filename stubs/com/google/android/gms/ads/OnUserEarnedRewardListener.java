// Stand-in for Google Mobile Ads / AdMob (not reached here): called when a rewarded ad grants its
// reward; never called here, as no ad is ever filled.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
