// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk.out;

import android.content.Context;

import com.mintegral.msdk.VideoAdStub;

public class MTGRewardVideoHandler extends VideoAdStub {
    private RewardVideoListener mListener;
    private String mRewardId;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        mListener = listener;
    }

    public void show(String rewardId) {
        mRewardId = rewardId;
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
        mListener.onAdClose(true, mRewardId, 1f);
    }

    @Override
    protected void showFailed(String error) {
        mListener.onShowFail(error);
    }
}
