// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/** A real View, so that it can join and leave a layout. */
public class AdView extends View {
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mDestroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, while the real AdView's loadAd throws IllegalStateException when
     * the size or ad unit id is unset.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /** Answers later on the main looper; a destroyed view hears nothing. */
    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "banner load " + mAdUnitId);
        final LoadAdError error = LoadAdError.check(mAdUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDestroyed || mListener == null) return;
            if (error == null) mListener.onAdLoaded();
            else mListener.onAdFailedToLoad(error);
        });
    }

    public void destroy() {
        mDestroyed = true;
    }
}
