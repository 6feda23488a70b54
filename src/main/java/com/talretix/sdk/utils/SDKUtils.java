/*
 * Reads a string from the application's manifest meta-data and logs the key and value.
 */
package com.talretix.sdk.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talretix.sdk.SDKLogger;

public class SDKUtils {
    public static String readMetaDataFromApplication(Activity activity, String key) {

        String value = "";
        try {

            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key. If the package lookup throws, the
            // trace is printed and the initial value is returned.
            value = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SDKLogger.log("readMetaDataFromApplication: " + key + " , " + value);

        return value;
    }
}
