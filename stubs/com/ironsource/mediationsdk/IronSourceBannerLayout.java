// Stand-in for the IronSource mediation SDK (see README): a plain local replacement, no ad service.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** A real View, so that it can join and leave a layout. */
public class IronSourceBannerLayout extends FrameLayout {
    BannerListener mListener;
    boolean mDestroyed;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        mListener = listener;
    }
}
