// Stand-in for the HMS Ads SDK: reaches no ad server. A load succeeds on a connected network and
// holds one ad, which show() plays through at once. Callbacks run on the caller's thread.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hms.ads.AdParam;

public class RewardAd {

    private static final int NETWORK_ERROR = 1;

    private final Context context;
    private boolean loaded;

    /**
     * adId is ignored here; the HMS SDK uses it to pick the ad unit.
     */
    public RewardAd(Context context, String adId) {
        this.context = context;
    }

    /**
     * adParam is ignored and no request is made; only the network state decides the outcome.
     */
    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onRewardAdFailedToLoad(NETWORK_ERROR);
            return;
        }
        loaded = true;
        listener.onRewardedLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays and rewards even with no loaded ad, never calls onRewardAdFailedToShow and ignores
     * activity, unlike the HMS SDK, which shows only a loaded ad.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        // The held ad is used up: one view for each load.
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
