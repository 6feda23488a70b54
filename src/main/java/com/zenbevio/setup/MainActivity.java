/*
 * Sets the ad SDK up for AdMob when the launch activity is created, and forwards pause and resume
 * to SDKMgr. On back, it queues an exit. The order of steps matters: the builder is set before
 * InitAd, because SDKMgrTest shows SDKMgr gives no ad slots until a builder is set.
 */
package com.zenbevio.setup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.talretix.sdk.ADMgr;
import com.talretix.sdk.FirebaseMgr;
import com.talretix.sdk.config.SDKBuilder;
import com.talretix.sdk.config.SDKMgr;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initializer.init(this);

        SDKBuilder builder = new SDKBuilder();
        builder.ADPlatform = SDKMgr.ADPlatform.AdMob;
        SDKMgr.setBuilder(this, builder);

        // Firebase first, so that InitAd's event is sent.
        FirebaseMgr.I().Init(this);
        ADMgr.I().InitAd(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKMgr.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKMgr.onResume(this);
    }

    // Leaving the app ends its process once the activity has finished.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posting to the main looper runs ExitRunnable on a later turn, after this callback and
        // super.onBackPressed's finish have returned; MainActivityTest finds it waiting in the
        // queue.
        new Handler(Looper.getMainLooper()).post(new ExitRunnable());
    }
}
