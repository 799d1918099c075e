// Stand-in for the HMS Ads SDK: how RewardAd.loadAd reports its result.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
