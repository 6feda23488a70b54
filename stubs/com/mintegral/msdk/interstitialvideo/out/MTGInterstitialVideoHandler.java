// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.VideoAdStub;

public class MTGInterstitialVideoHandler extends VideoAdStub {
    private InterstitialVideoListener mListener;

    public MTGInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        mListener = listener;
    }

    public void show() {
        play();
    }

    @Override
    protected void loaded() {
        mListener.onLoadSuccess(mPlacementId, mUnitId);
        mListener.onVideoLoadSuccess(mPlacementId, mUnitId);
    }

    @Override
    protected void loadFailed(String error) {
        mListener.onVideoLoadFail(error);
    }

    @Override
    protected void watched() {
        mListener.onAdShow();
        mListener.onVideoComplete(mPlacementId, mUnitId);
        mListener.onAdClose(true);
    }

    @Override
    protected void showFailed(String error) {
        mListener.onShowFail(error);
    }
}
