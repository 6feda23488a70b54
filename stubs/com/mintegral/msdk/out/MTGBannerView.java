// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk.out;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.mintegral.msdk.MIntegralSDK;

/** A real View, so that it can join and leave a layout. It shows one creative, never rotated. */
public class MTGBannerView extends FrameLayout {
    private String mPlacementId;
    private String mUnitId;
    private BannerAdListener mListener;

    public MTGBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        mPlacementId = placementId;
        mUnitId = unitId;
    }

    public void setRefreshTime(int seconds) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        mListener = listener;
    }

    public void load() {
        final String error = MIntegralSDK.loadError(mPlacementId, mUnitId);
        Log.i(MIntegralSDK.TAG, "banner load " + mPlacementId + "/" + mUnitId);
        MIntegralSDK.post(() -> {
            if (error == null) mListener.onLoadSuccessed();
            else mListener.onLoadFailed(error);
        });
    }
}
