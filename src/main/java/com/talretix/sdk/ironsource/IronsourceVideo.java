/*
 * IronSource rewarded video slot. The constructor registers the SDK's rewarded video listener,
 * which feeds availability, reward and close events into BaseAd. Availability changes mark the
 * slot ready or empty, and a reward sets mAdResult to true. Closing or a failed show runs the
 * shared close path, which reports that result to the show callback.
 */
package com.talretix.sdk.ironsource;

import android.app.Activity;

import com.talretix.sdk.SDKLogger;
import com.talretix.sdk.base.BaseVideo;
import com.talretix.sdk.config.SDKMgr;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronsourceVideo extends BaseVideo {
    public IronsourceVideo(Activity activity) {
        super(activity);
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The reported result is true only if the reward event arrived before the close.
                OnBaseAdClosed();
            }

            // A loss of availability makes the slot unavailable. It is no load failure, so no retry
            // starts: IronSource loads the next video by itself.
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                if (available) {
                    OnAdLoadSuccess();
                } else {
                    mAdState = ADState.None;
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                SDKLogger.log("onRewardedVideoAdRewarded");
                // OnBaseAdClosed reads this; Show resets it to false before each display.
                mAdResult = true;
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // A failed show reports the current result, false unless a reward came first, and
                // resets the state.
                OnBaseAdClosed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });
    }

    @Override
    protected void RequestAd() {
    }

    @Override
    protected void ShowAd() {
        String PlacementID = SDKMgr.getConfig(IronsourceConfig.class).getVideoPlacementID();
        // An empty placement id shows the default placement.
        if (PlacementID.isEmpty()) {
            IronSource.showRewardedVideo();
        } else {
            IronSource.showRewardedVideo(PlacementID);
        }
    }

    @Override
    protected void HideAd() {

    }
}
