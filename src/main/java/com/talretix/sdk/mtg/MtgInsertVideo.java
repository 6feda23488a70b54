/*
 * Adapts a Mintegral interstitial video handler to BaseInterstitial. The constructor creates the
 * handler with ids from MtgConfig and maps its video-loaded, load-failed and closed callbacks onto
 * the base, then lets the base request an ad. RequestAd and ShowAd forward to the handler's load
 * and show.
 */
package com.talretix.sdk.mtg;

import android.app.Activity;

import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseInterstitial;
import com.talretix.sdk.config.SDKMgr;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

import java.util.Map;

public class MtgInsertVideo extends BaseInterstitial {

    private MTGInterstitialVideoHandler mtgInterstitialVideoHandler = null;

    public MtgInsertVideo(Activity activity) {
        super(activity);

        Map<String, String> param = SDKMgr.getConfig(MtgConfig.class).getInsertVideoParam();

        mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(mActivity,
                param.get(MtgConfig.INSERTVIDEO_PLACEMENTID), param.get(MtgConfig.INSERTVIDEO_UNITID));
        mtgInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(String s, String s1) {

            }

            // Success is reported here, not in onLoadSuccess, which does nothing.
            @Override
            public void onVideoLoadSuccess(String s, String s1) {
                OnAdLoadSuccess();
            }

            @Override
            public void onVideoLoadFail(String msg) {
                OnAdLoadFailed(msg);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onShowFail(String s) {

            }

            @Override
            public void onVideoAdClicked(String s, String s1) {

            }

            @Override
            public void onVideoComplete(String s, String s1) {

            }

            @Override
            public void onEndcardShow(String s, String s1) {

            }

            @Override
            public void onAdClose(boolean isCompleteView) {
                // mAdResult is set before OnBaseAdClosed, so the close handling sees whether the
                // video was watched through.
                mAdResult = isCompleteView;
                OnBaseAdClosed();
            }

            @Override
            public void onAdCloseWithIVReward(boolean b, int i) {

            }
        });

        // Runs last, after the handler and listener exist, since RequestAd uses the handler.
        CheckRequestAd();
    }

    /**
     * Nothing is attached to a view here, so hiding has nothing to undo.
     */
    @Override
    protected void HideAd() {

    }

    @Override
    protected void RequestAd() {
        mtgInterstitialVideoHandler.load();
    }

    @Override
    protected void ShowAd() {
        mtgInterstitialVideoHandler.show();
    }

    @Override
    public boolean IsAvailable() {
        // Both the base state and the handler's own isReady must agree before a show is offered.
        return (mtgInterstitialVideoHandler != null && mtgInterstitialVideoHandler.isReady() && mAdState == BaseAd.ADState.LoadSuccess);
    }
}
