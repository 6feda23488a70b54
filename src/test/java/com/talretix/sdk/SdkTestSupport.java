/*
 * These are helpers shared by the SDK's Robolectric tests. reset puts ADMgr's, FirebaseMgr's and
 * SDKMgr's statics back to a fresh state. activity, builder and start set up a platform as an
 * app's activity does. idle and idleFor drive the main looper, so the networks' posted answers
 * run. logs, count and shown read results back from ShadowLog and the activity's content view.
 * Tests call reset in @Before, then start (or setBuilder followed by InitAd), before asserting.
 */
package com.talretix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.sdk.config.SDKBuilder;
import com.talretix.sdk.config.SDKMgr;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the SDK's tests: a fresh SDK state, a started platform, and what it shows. */
public final class SdkTestSupport {

    /** Robolectric keeps static fields between tests: start each one as a new process would. */
    public static void reset() throws Exception {
        // ADMgr._Instance can be set directly from this package; FirebaseMgr's and SDKMgr's fields
        // are set by reflection, since they cannot be reached from here.
        ADMgr._Instance = null;
        setStatic(FirebaseMgr.class, "_Instance", null);
        setStatic(SDKMgr.class, "m_Config", null);
        setStatic(SDKMgr.class, "DebugAd", true);
        // Each slot's retry budget starts at 5; AdMobAdsTest lowers the banner's to 2 to trace its
        // retries.
        SDKMgr.BannerReloadCount = SDKMgr.InterstitialReloadCount = SDKMgr.VideoReloadCount = 5;
    }

    /** Also lets a test change what a stand-in's network holds, as the real network can. */
    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class itself, and set(null, ...)
        // works only for a static field.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    public static Activity activity() {
        // setup takes the activity through create, start and resume, so it has a content view that
        // banners can be added to.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static SDKBuilder builder(SDKMgr.ADPlatform platform, boolean debug) {
        SDKBuilder builder = new SDKBuilder();
        builder.ADPlatform = platform;
        builder.DebugAd = debug;
        return builder;
    }

    /** Sets the platform up and initialises the ads, as an app's activity does. */
    public static Activity start(SDKMgr.ADPlatform platform, boolean debug) {
        Activity activity = activity();
        // setBuilder comes before InitAd, in the same order MainActivity uses.
        SDKMgr.setBuilder(activity, builder(platform, debug));
        ADMgr.I().InitAd(activity);
        return activity;
    }

    /** Lets the outside SDKs' pending answers arrive. */
    public static void idle() {
        // idle runs every message already due but does not move the clock, so delayed retries
        // still need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        // idleFor moves the looper's clock forward and runs each message that falls due on the
        // way; for example, a retry posted 30 s ahead runs only once 30 s have passed in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every line logged in the test so far, in order, so assertions can check
        // both the order of calls and how many there were.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    public static long count(String tag, String prefix) {
        return logs(tag).stream().filter(m -> m.startsWith(prefix)).count();
    }

    /** The activity's content views of that type: the banners it shows. */
    public static List<View> shown(Activity activity, Class<? extends View> type) {
        // Only direct children of android.R.id.content are searched, so a banner nested deeper
        // would not be counted.
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) views.add(content.getChildAt(i));
        }
        return views;
    }

    public static void removeMetaData(Activity activity, String key) {
        // Removing a manifest meta-data key changes the package info Robolectric serves for this
        // app for the rest of the test, so config reads made after this see no value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove(key);
    }
}
