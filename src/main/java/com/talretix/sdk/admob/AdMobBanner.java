/*
 * AdMob banner for BaseBanner. RequestAd builds an AdView with the configured unit ID and starts a
 * load, and the listener reports load results and closes to the base class. ShowAd attaches the
 * view to the activity's content, and HideAd detaches and destroys it, resetting mAdState to None.
 * IsAvailable is true only while a view exists and the state is LoadSuccess.
 */
package com.talretix.sdk.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.config.SDKMgr;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdMobBanner extends BaseBanner {

    private AdView mAdView;

    public AdMobBanner(Activity act) {
        super(act);
        CheckRequestAd();
    }

    @Override
    public void RequestAd() {
        // Destroying first means the null check below always passes, so every request gets a new
        // AdView and listener instead of reloading the old view.
        Destory();
        if (mAdView == null) {
            mAdView = new AdView(mActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(SDKMgr.getConfig(AdMobConfig.class).getBannerId());
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    OnAdLoadSuccess();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    OnAdLoadFailed(loadAdError.toString());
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
        mAdView.loadAd(adRequest);
        mAdState = BaseAd.ADState.Loading;
    }

    @Override
    public boolean IsAvailable() {
        if(mAdView==null)return false;
        return mAdState==BaseAd.ADState.LoadSuccess;
    }

    @Override
    protected void ShowAd() {
        if (mAdView != null) {
            WaitShow=false;
            // The parent check stops a second Show from adding the same view twice, which Android
            // rejects with an exception because a view can have only one parent.
            if(mAdView.getParent()==null)
                mActivity.addContentView(mAdView,getBannerLayoutParams());
        }
    }

    @Override
    protected void HideAd() {
        WaitShow=false;
        if(mAdView==null) return;
        ViewGroup parent = (ViewGroup) mAdView.getParent();
        if(parent!=null)
            parent.removeView(mAdView);
        // After hiding, no view exists and IsAvailable is false until RequestAd runs again;
        // OnBaseAdClosed is then reported just as for a user-closed banner.
        Destory();
        OnBaseAdClosed();
    }

    void Destory(){
        if(mAdView!=null){
            WaitShow=false;
            mAdState=BaseAd.ADState.None;
            mAdView.destroy();
            mAdView=null;
        }
    }

    private void OnAdOpened() {
    }

    private void OnAdClicked() {
    }

    private void OnAdLeftApplication() {
    }
}
