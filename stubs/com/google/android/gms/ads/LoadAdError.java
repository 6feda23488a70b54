// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** Null when the ad unit id is usable, else the reason a load with it fails. */
    public static LoadAdError check(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError("ad unit id is empty") : null;
    }
}
