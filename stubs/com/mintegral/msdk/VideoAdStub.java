// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk;

import android.util.Log;

/** Load and show steps of the stand-in's reward and interstitial video handlers. */
public abstract class VideoAdStub {
    protected final String mPlacementId;
    protected final String mUnitId;
    private boolean mReady;

    protected VideoAdStub(String placementId, String unitId) {
        mPlacementId = placementId;
        mUnitId = unitId;
    }

    public void load() {
        final String error = MIntegralSDK.loadError(mPlacementId, mUnitId);
        Log.i(MIntegralSDK.TAG, getClass().getSimpleName() + " load " + mPlacementId + "/" + mUnitId);
        MIntegralSDK.post(() -> {
            mReady = error == null;
            if (error == null) loaded();
            else loadFailed(error);
        });
    }

    public boolean isReady() {
        return mReady;
    }

    /** A ready video is shown, watched to the end and closed. */
    protected void play() {
        Log.i(MIntegralSDK.TAG, getClass().getSimpleName() + " show, ready=" + mReady);
        final boolean ready = mReady;
        mReady = false;
        MIntegralSDK.post(() -> {
            if (ready) watched();
            else showFailed("no video is ready");
        });
    }

    protected abstract void loaded();

    protected abstract void loadFailed(String error);

    protected abstract void watched();

    protected abstract void showFailed(String error);
}
