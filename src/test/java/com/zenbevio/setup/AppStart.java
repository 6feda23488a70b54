/*
 * Launches the manifest's launcher activity under Robolectric, lets the main looper run, and
 * prints the log lines tagged MySDK or ending in Stub, so start-up can be watched from the command
 * line. It never calls SdkTestSupport.reset, so it depends on the statics of a fresh JVM.
 */
package com.zenbevio.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, the Android host here: the manifest's launcher activity, with
 * the outside SDKs' stand-ins. Prints the SDK's log and the stand-ins' lines. Not one of the tests
 * (surefire's default names leave it out); README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the activity with the MAIN and LAUNCHER filter and
        // returns null if there is none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        ShadowLooper.idleMainLooper();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("MySDK") || item.tag.endsWith("Stub")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
