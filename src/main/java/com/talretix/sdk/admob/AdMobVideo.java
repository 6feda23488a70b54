/*
 * AdMob rewarded video for BaseVideo. Each RequestAd builds a new RewardedAd with the configured
 * unit ID and loads it, reporting success or failure to the base class. ShowAd displays it with a
 * new show callback that reports the close to the base class and sets mAdResult when the user
 * earns the reward. IsAvailable is true only while an ad exists and the state is LoadSuccess.
 */
package com.talretix.sdk.admob;

import android.app.Activity;

import com.talretix.sdk.SDKLogger;
import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseVideo;
import com.talretix.sdk.config.SDKMgr;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobVideo extends BaseVideo {
    private RewardedAd mRewardedAd;
    private RewardedAdLoadCallback mAdLoadCallback;


    public AdMobVideo(Activity act){
        super(act);
        CheckRequestAd();
    }

    @Override
    protected void RequestAd(){
        // A new RewardedAd replaces the previous one on every request, so a loaded ad that was
        // never shown is discarded.
        mRewardedAd = new RewardedAd(mActivity, SDKMgr.getConfig(AdMobConfig.class).getVideoId());
        mAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                OnAdLoadSuccess();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                OnAdLoadFailed(adError.toString());
            }
        };
        SDKLogger.log("Video Load");
        mRewardedAd.loadAd(new AdRequest.Builder().build(), mAdLoadCallback);
    }

    @Override
    protected void ShowAd(){
        if(mRewardedAd!=null){
            RewardedAdCallback showCallback=new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    OnRewardedAdOpened();
                }

                @Override
                public void onRewardedAdClosed() {
                    OnBaseAdClosed();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    OnUserEarnedReward();
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Failures to show go to an empty handler, so this class reports no close or
                    // result for them.
                    OnRewardedAdFailedToShow(adError);
                }
            };
            mRewardedAd.show(mActivity, showCallback);

        }
    }

    private void OnUserEarnedReward() {
        SDKLogger.log("Video EarnedReward");
        // Only a granted reward sets mAdResult; closing or a failure to show does not change it
        // here.
        mAdResult=true;
    }

    @Override
    public boolean IsAvailable() {
        if (mRewardedAd == null) return false;
        return mAdState==BaseAd.ADState.LoadSuccess;
    }


    @Override
    protected void HideAd() {

    }

    private void OnRewardedAdFailedToShow(AdError adError) {

    }

    private void OnRewardedAdOpened() {

    }
}
