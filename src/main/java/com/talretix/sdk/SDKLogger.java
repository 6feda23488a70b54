/*
 * Writes SDK messages to Logcat under one tag: log writes at verbose level only when SDKMgr.LogOut
 * is set, and error always writes.
 */
package com.talretix.sdk;

import android.util.Log;

import com.talretix.sdk.config.SDKMgr;

public class SDKLogger {
    private final static String TAG="MySDK";
    public static void log(final String str){
        if(SDKMgr.LogOut){
            Log.v(TAG,str);
        }
    }

    public static void error(String str){
        Log.e(TAG,str);
    }
}
