// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static final String TAG = "AdMobStub";

    public static void initialize(Context context) {
        // This only logs, while the real call initializes the SDK.
        Log.i(TAG, "initialize " + context.getPackageName());
    }
}
