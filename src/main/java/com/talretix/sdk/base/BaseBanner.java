/*
 * Banner base with a retry cap from SDKMgr.BannerReloadCount and a 30-second interval. It is
 * available only in LoadSuccess and builds full-width FrameLayout parameters from the chosen
 * vertical position.
 */
package com.talretix.sdk.base;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.talretix.sdk.config.SDKMgr;

public abstract class BaseBanner extends BaseAd{
    public BaseBanner(Activity activity) {
        super(activity, ADType.Banner);
        AutoReload = true;
        MaxReloadCount = SDKMgr.BannerReloadCount;
        ReloadInterval = 30;
    }

    public enum BannerPostion {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        CENTER
    }

    protected BannerPostion m_HPositon = BannerPostion.CENTER;
    protected BannerPostion m_VPositon = BannerPostion.BOTTOM;


    /**
     * Only the vertical position is set; getBannerLayoutParams reads it each time it builds
     * parameters.
     */
    public void SetAdPosition (BannerPostion vpos) {
        m_VPositon = vpos;
    }

    /**
     * Width fills the parent and height wraps the banner. Only TOP and BOTTOM set a gravity; LEFT,
     * RIGHT or CENTER keep the default gravity of the parameters.
     */
    protected FrameLayout.LayoutParams getBannerLayoutParams () {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (m_VPositon) {
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                break;
            case TOP:
                params.gravity = Gravity.TOP;
                break;
        }
        return params;
    }

    @Override
    public boolean IsAvailable() {
        return mAdState == ADState.LoadSuccess;
    }
}
