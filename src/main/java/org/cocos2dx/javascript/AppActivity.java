/*
 * Main activity that keeps itself in a static field on creation, readies the reward-video ad, and
 * later toasts a reward message through that field.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.cocos2dx.huaWeiAD.hwVideo;

public class AppActivity extends Activity {

    /**
     * Null until onCreate runs, so reward() must not be called before then.
     */
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        //准备激励视频广告
        hwVideo.getInstance().init();
    }

    //看完一条激励视频后发放奖励
    public static void reward() {
        // Toasts are shown on the UI thread.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, "获得奖励", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
