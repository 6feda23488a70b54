/*
 * IronSource banner slot. Each load builds a SMART-size banner layout, attaches a listener that
 * forwards load results to BaseAd, and loads it with or without the configured placement. Showing
 * adds the loaded layout to the activity's content view. Hiding removes and destroys the layout
 * and runs the shared close path, which starts the next load.
 */
package com.talretix.sdk.ironsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.config.SDKMgr;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronsourceBanner extends BaseBanner{
    private IronSourceBannerLayout mBanner;
    public IronsourceBanner(Activity activity) {
        super(activity);
    }

    @Override
    protected void RequestAd() {
        // Each request creates a new banner layout and listener, destroying one left by a failed or
        // unfinished load. HideAd destroys the layout and nulls mBanner.
        if (mBanner != null) {
            IronSource.destroyBanner(mBanner);
        }
        mBanner = IronSource.createBanner(mActivity, ISBannerSize.SMART);
        mBanner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // The view is made visible on load, so ShowAd only has to attach it.
                mBanner.setVisibility(View.VISIBLE);
                OnAdLoadSuccess();
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                OnAdLoadFailed(ironSourceError.toString());
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        String PlacementID = SDKMgr.getConfig(IronsourceConfig.class).getBannerPlacementID();
        // An empty placement id, which the config also returns for a missing key, loads the
        // default placement.
        if (PlacementID.isEmpty()) {
            IronSource.loadBanner(mBanner);
        } else {
            IronSource.loadBanner(mBanner, PlacementID);
        }
    }

    @Override
    protected void ShowAd() {
        if (mBanner != null) {
            // Clearing WaitShow keeps OnAdLoadSuccess from calling Show again for the same
            // request.
            WaitShow = false;
            // The layout is attached only once; adding a view that already has a parent throws
            // IllegalStateException.
            if (mBanner.getParent() == null) {
                mActivity.addContentView(mBanner, getBannerLayoutParams());
            }
        }
    }

    @Override
    protected void HideAd() {
        if (mBanner != null) {
            ViewGroup vp = (ViewGroup) mBanner.getParent();
            if (vp != null) {
                vp.removeView(mBanner);
            }
            IronSource.destroyBanner(mBanner);
            mBanner = null;
        }
        // This runs even when no banner exists, so Hide still resets the state, requests a new
        // banner and reports to any stored callback.
        OnBaseAdClosed();
    }

    @Override
    public boolean IsAvailable() {
        // Needs both the layout and LoadSuccess, so a destroyed banner never counts as ready.
        return mBanner != null && mAdState == ADState.LoadSuccess;
    }
}
