/*
 * IronSource interstitial slot. The constructor registers the SDK's interstitial listener, which
 * maps ready and load failure to the BaseAd load callbacks, and both close and show failure to the
 * shared close path. Loads go through IronSource.loadInterstitial. Shows use the configured
 * placement or the default one.
 */
package com.talretix.sdk.ironsource;

import android.app.Activity;

import com.talretix.sdk.base.BaseInterstitial;
import com.talretix.sdk.config.SDKMgr;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronsourceInterstitial extends BaseInterstitial {
    public IronsourceInterstitial(Activity activity) {
        super(activity);
        // The listener is registered in the constructor, before IronsourceConfig calls
        // IronSource.init.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                OnAdLoadSuccess();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                OnAdLoadFailed(ironSourceError.toString());
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                OnBaseAdClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show is handled like a close: the state resets, a new load starts and
                // the stored callback is told the result.
                OnBaseAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }

    @Override
    protected void RequestAd() {
        IronSource.loadInterstitial();
    }

    @Override
    protected void ShowAd() {
        String PlacementID = SDKMgr.getConfig(IronsourceConfig.class).getInsertPlacementID();
        // An empty placement id shows the default placement.
        if (PlacementID.isEmpty()) {
            IronSource.showInterstitial();
        } else {
            IronSource.showInterstitial(PlacementID);
        }
    }

    @Override
    public boolean IsAvailable() {
        return mAdState == ADState.LoadSuccess;
    }

    @Override
    protected void HideAd() {

    }
}
