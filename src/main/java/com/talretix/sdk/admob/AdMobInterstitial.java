/*
 * AdMob interstitial for BaseInterstitial. RequestAd creates the InterstitialAd and its listener
 * once, then issues a new load and marks the state Loading on every call. The listener passes load
 * results and close events to the base class. ShowAd displays the ad, and IsAvailable is true only
 * in LoadSuccess.
 */
package com.talretix.sdk.admob;

import android.app.Activity;

import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseInterstitial;
import com.talretix.sdk.config.SDKMgr;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class AdMobInterstitial extends BaseInterstitial {
    private InterstitialAd mInterstitialAd;

    public AdMobInterstitial(Activity act){
        super(act);
        CheckRequestAd();
    }

    @Override
    public boolean IsAvailable() {
        if (mInterstitialAd == null) return false;
        return mAdState==BaseAd.ADState.LoadSuccess;
    }

    @Override
    protected void ShowAd() {
        if(mInterstitialAd!=null){
            // Show is called whether or not a load has finished; readiness is checked only by
            // IsAvailable.
            mInterstitialAd.show();
        }
    }

    @Override
    protected void HideAd() {
        // Only the local state is reset; the SDK's ad is not dismissed, and IsAvailable stays
        // false until a later load succeeds.
        mAdState=BaseAd.ADState.None;
        WaitShow=false;
    }

    @Override
    protected void RequestAd(){
        // Unlike the banner, the same InterstitialAd and listener are reused across requests, and
        // only the load is repeated.
        if(mInterstitialAd==null){
            mInterstitialAd=new InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(SDKMgr.getConfig(AdMobConfig.class).getInsertId());
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // String concatenation yields "null" instead of throwing if the error is null.
                    OnAdLoadFailed(""+loadAdError);
                }

                @Override
                public void onAdOpened() {
                    OnAdOpened();
                }

                @Override
                public void onAdClicked() {
                    OnAdClicked();
                }

                @Override
                public void onAdLeftApplication() {
                    OnAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    OnBaseAdClosed();
                }
            });
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mAdState= BaseAd.ADState.Loading;
    }

    private void OnAdOpened() {
    }

    private void OnAdClicked() {
    }

    private void OnAdLeftApplication() {
    }
}
