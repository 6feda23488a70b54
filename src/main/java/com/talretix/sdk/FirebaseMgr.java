/*
 * Wraps Firebase Analytics and Crashlytics behind a lazily created singleton: Init turns on
 * collection for both, and LogEvent sends named events once Init has succeeded.
 */
package com.talretix.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseMgr {
    private Activity mAct;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean _init = false;

    private static FirebaseMgr _Instance;

    public static FirebaseMgr I() {
        if (_Instance == null) {
            _Instance = new FirebaseMgr();
        }
        return _Instance;
    }

    public void Init(Activity act) {
        if (_init) return;
        mAct = act;
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(act);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // Set only after all three calls succeed; on an exception it stays false, so a later
            // Init tries again and LogEvent drops events.
            _init = true;
            SDKLogger.log("firebase init succ");
        } catch (Exception e) {
            SDKLogger.log("firebase init err:" + e);
        }

    }

    public void LogEvent(String str) {
        // Logged even when Firebase is not ready, then skipped; each event carries an empty
        // parameter bundle.
        SDKLogger.log("LogEvent: " + _init + " " + str);
        if (!_init) return;
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(str, bundle);
    }
}
