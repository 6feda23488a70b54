// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public static final String TAG = "MintegralStub";
    private static boolean sInitialized;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appKey", appKey);
        map.put("appId", appId);
        return map;
    }

    /** Succeeds when both values of the configuration map are non-empty. */
    public void init(Map<String, String> configuration, Context context, final SDKInitStatusListener listener) {
        sInitialized = usable(configuration.get("appKey")) && usable(configuration.get("appId"));
        Log.i(TAG, "init appKey=" + configuration.get("appKey") + " appId=" + configuration.get("appId") + " ok=" + sInitialized);
        final boolean ok = sInitialized;
        post(() -> {
            if (ok) listener.onInitSuccess();
            else listener.onInitFail();
        });
    }

    private static boolean usable(String value) {
        return value != null && !value.isEmpty();
    }

    /** Null when an ad with these ids can load, else why it fails. */
    public static String loadError(String placementId, String unitId) {
        if (!sInitialized) return "the SDK is not initialized with an app id and key";
        if (!usable(placementId) || !usable(unitId)) return "placement or unit id is empty";
        return null;
    }

    /** Answers a load later on the main looper. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
