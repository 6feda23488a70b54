// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "interstitial load " + mAdUnitId);
        // Here a missing ad unit id only fails the load, while the real InterstitialAd's loadAd
        // throws IllegalStateException.
        final LoadAdError error = LoadAdError.check(mAdUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = error == null;
            if (mLoaded) mListener.onAdLoaded();
            else mListener.onAdFailedToLoad(error);
        });
    }

    /** A loaded ad opens, and the user then closes it. */
    public void show() {
        Log.i(MobileAds.TAG, "interstitial show, loaded=" + mLoaded);
        if (!mLoaded) return;
        mLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onAdOpened();
            mListener.onAdClosed();
        });
    }
}
