/*
 * Loads a Huawei rewarded video ad and shows it as soon as loading finishes, then calls
 * AppActivity.reward() after the user has earned the reward and closed the ad. A lazily created
 * singleton holds one RewardAd and three flags. couldLoadAD blocks a new load until the current
 * one fails, fails to show, or closes. couldShowAD blocks a second show while one is in progress.
 * couldReward carries the earned reward from onRewarded to onRewardAdClosed.
 */
package org.cocos2dx.huaWeiAD;

import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import org.cocos2dx.javascript.AppActivity;

public class hwVideo {

    public static hwVideo instance;

    /**
     * Not synchronized; the first caller creates the shared instance.
     */
    public static hwVideo getInstance(){
        if (instance==null){
            instance = new hwVideo();
        }
        return instance;
    }

    //前缀 TAG
    private final String TAG = "shiPin";
    //广告对象
    private RewardAd rewardAd;
    //判断能否加载广告 当前广告加载成功后才能去加载下一条
    private Boolean couldLoadAD = true;
    //判断广告是否完成奖励
    private Boolean couldReward = false;
    //判断能否点击激励广告按钮
    private Boolean couldShowAD = true;

    public void init() {
        rewardAd = new RewardAd(AppActivity.instance, "u1nukmxp17");
    }

    //激励视频
    public void loadRewardAd() {
        //广告对象为空时
        if (rewardAd == null) {
            // Creating the ad here lets loadRewardAd work even if init was never called.
            rewardAd = new RewardAd(AppActivity.instance, "u1nukmxp17");
        }
        if (!couldLoadAD){
            return;
        }
        // Cleared before the asynchronous load starts, so repeated calls return early until a
        // failure or close callback sets it true again.
        couldLoadAD = false;
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                // Called when an rewarded ad has finished loading.
                couldLoadAD = false;
                Log.e(TAG, "视频加载成功");
                // Each successful load leads straight to a show attempt.
                rewardAdShow();
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Called when a rewarded ad has failed to load.
                couldLoadAD = true;
                // Re-enabling loading here lets the next loadRewardAd call retry.
                Log.e(TAG, "视频加载失败 errorCode = " + errorCode);
            }
        };

        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, rewardAdLoadListener);
    }

    public void rewardAdShow() {
        // A show attempt within 1000 ms of the last accepted one returns here without touching
        // couldShowAD.
        if (isFastClick()) {
            return;
        }
        if (!couldShowAD){
            return;
        }
        //防止按钮多次点击触发多次奖励
        couldShowAD = false;
        if (rewardAd.isLoaded()) {
            RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    // Called when an ad opens.
                    Log.e(TAG, "激励广告被打开  ");
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // Called when an ad fails to be displayed.
                    Log.e(TAG, "激励广告展示失败 errorCode   " + errorCode);
                    couldShowAD = true;
                    couldLoadAD = true;
                }

                @Override
                public void onRewardAdClosed() {
                    // Both flags are reset on close so the next load and show can proceed.
                    couldShowAD = true;
                    couldLoadAD = true;
                    // The reward is granted only at close, and couldReward is cleared first so it
                    // fires once per watched ad; closing before onRewarded grants nothing.
                    if (couldReward){
                        couldReward = false;
                        AppActivity.reward();
                    }
                    // Called when an ad is closed.
                    Log.e(TAG, "激励广告被关闭  ");
                }

                @Override
                public void onRewarded(Reward reward) {
                    couldReward = true;
                    // Called when the user has completed watching the ad and should be rewarded.
                    Log.e(TAG, "激励广告奖励达成  ");
                }
            };
            rewardAd.show(AppActivity.instance, rewardAdStatusListener);
        } else {
            //广告未加载时允许再次展示
            couldShowAD = true;
            Log.e(TAG, "视频展示失败 请先加载游戏");
            // Posting to the UI thread lets the toast be shown whichever thread called
            // rewardAdShow.
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.instance, "广告请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private static long mLastClickTime;
    private static final long CLICK_INTERVAL = 1000L;
    //两次点击间隔过短时返回 true，只有正常点击才会更新点击时间
    protected static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // mLastClickTime starts at 0, so the first call passes. If the last accepted call was at
        // 5000 ms, a call at 5600 gives 600, which is under 1000, so it is rejected and the stored
        // time stays 5000; a call at 6000 gives 1000 and is accepted.
        if ((currentClickTime - mLastClickTime) < CLICK_INTERVAL) {
            flag = true;
            Log.e("shiPin", "点击过快");

        }else {
            flag = false;
            mLastClickTime = System.currentTimeMillis();
        }
        return flag;
    }
}
