// Stand-in for Firebase Analytics (see README): events go to the log, no analytics service.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalyticsStub";
    private static FirebaseAnalytics sInstance;
    private boolean mEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Written to the log while collection is enabled, dropped otherwise. */
    public void logEvent(String name, Bundle params) {
        // Nothing is sent here, while the real logEvent uploads events to Analytics.
        if (mEnabled) Log.i(TAG, "event " + name + " " + params);
    }
}
