/*
 * Runs MainActivity under Robolectric. Launching it selects AdMob, makes all three slots
 * available, and makes ADMgr's init the first event Firebase analytics receives. Pressing back
 * finishes the activity and leaves an ExitRunnable waiting on the main looper.
 */
package com.zenbevio.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talretix.sdk.ADMgr;
import com.talretix.sdk.SdkTestSupport;
import com.talretix.sdk.config.SDKMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void launchLoadsAdMobSlotsAndSendsInitEvent() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SdkTestSupport.idle();

        assertEquals(SDKMgr.ADPlatform.AdMob, SDKMgr.getADPlatform());
        assertTrue(ADMgr.I().IsBannerAvailable());
        assertTrue(ADMgr.I().IsInterstitialAvailable());
        assertTrue(ADMgr.I().IsVideoAvailable());
        // Checking get(0) tests the order: Init ran before InitAd, so the init event was passed
        // on; events sent before Init never reach analytics.
        assertTrue(SdkTestSupport.logs(FirebaseAnalytics.TAG).get(0).startsWith("event ADMgr Init"));
    }

    @Test
    public void backFinishesAndQueuesExitRunnable() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SdkTestSupport.idle();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // The pending messages are walked through the private fields mMessages and next, and the
        // last ExitRunnable found is kept.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        Runnable exit = null;
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() instanceof ExitRunnable) exit = m.getCallback();
        }
        assertTrue(exit != null);
        // Dropped before the looper runs it, so that the test's JVM goes on.
        new Handler(Looper.getMainLooper()).removeCallbacks(exit);
    }
}
