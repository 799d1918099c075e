/*
 * Robolectric tests of how hwVideo drives a reward ad through the stub RewardAd, counting toasts
 * and reading logs. They check that one load plays and pays once, that a show with no ad only
 * toasts a failure, that a second call within the click interval is ignored, and that a failed
 * load is logged without a reward.
 */
package org.cocos2dx.huaWeiAD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class hwVideoTest {

    private static final String REWARD = "获得奖励";

    @Before
    public void launch() throws InterruptedException {
        // isFastClick reads the real clock, and static state outlives each test.
        waitPastClickInterval();
        // Drops the hwVideo left from the previous test before onCreate calls getInstance().init()
        // again.
        hwVideo.instance = null;
        // setup() runs onCreate, which sets AppActivity.instance and calls init().
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void waitPastClickInterval() throws InterruptedException {
        // A little over one second; the tests assume isFastClick's interval is no longer than
        // this.
        Thread.sleep(1100);
    }

    @Test
    public void loadedAdPlaysAndPaysOnce() {
        // With the stub network connected, this single call both loads and plays the ad.
        hwVideo.getInstance().loadRewardAd();

        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void showWithoutAdToastsAndAllowsALaterShow() throws InterruptedException {
        hwVideo.getInstance().rewardAdShow();
        assertEquals("广告请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        waitPastClickInterval();
        // Coming after the wait, this call is not treated as a fast click, so it loads and pays.
        hwVideo.getInstance().loadRewardAd();
        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void fastCallIsIgnoredAndTheAdWaitsForTheNextShow() throws InterruptedException {
        hwVideo.getInstance().loadRewardAd();
        // This call falls inside the click interval, so the toast count stays at one.
        hwVideo.getInstance().loadRewardAd();
        assertEquals(1, ShadowToast.shownToastCount());

        waitPastClickInterval();
        hwVideo.getInstance().loadRewardAd();
        // After the wait this load yields no new toast, so the reward comes only from rewardAdShow
        // below.
        assertEquals(1, ShadowToast.shownToastCount());
        hwVideo.getInstance().rewardAdShow();
        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void adIsCreatedOnLoadAndFailedLoadIsLogged() {
        // Discards the object init() built, so the ad must be created by loadRewardAd.
        hwVideo.instance = null;
        hwVideo.getInstance().loadRewardAd();
        assertEquals(1, ShadowToast.shownToastCount());

        ConnectivityManager connectivityManager = (ConnectivityManager)
                AppActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stub's loadAd reports a failure instead of loading.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        hwVideo.getInstance().loadRewardAd();

        assertTrue(ShadowLog.getLogsForTag("shiPin").stream()
                .anyMatch(log -> log.msg.startsWith("视频加载失败 errorCode = ")));
        // The failed load adds no toast: the count stays at the first ad's one.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
