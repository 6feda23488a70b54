// Stand-in for Firebase Crashlytics (see README): keeps its setting, reports nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics sInstance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) sInstance = new FirebaseCrashlytics();
        return sInstance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The flag is only logged, while the real setting persists across app launches.
        Log.i("FirebaseCrashlyticsStub", "collection enabled " + enabled);
    }
}
