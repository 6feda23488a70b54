/*
 * Adapts a Mintegral rewarded video handler to BaseVideo. Ids come from MtgConfig, and the load
 * success, load failure and close callbacks feed the base. Once the listener is in place the base
 * is asked to request an ad, and RequestAd and ShowAd forward to the handler.
 */
package com.talretix.sdk.mtg;

import android.app.Activity;

import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseVideo;
import com.talretix.sdk.config.SDKMgr;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

public class MtgVideo extends BaseVideo {

    private MTGRewardVideoHandler mtgRewardVideoHandler = null;

    public MtgVideo(Activity activity) {
        super(activity);

        Map<String, String> param = SDKMgr.getConfig(MtgConfig.class).getVideoParam();

        // 创建激励视频,current activity、following with placements 、unit ID.
        mtgRewardVideoHandler = new MTGRewardVideoHandler(mActivity, param.get(MtgConfig.VIDEO_PLACEMENTID), param.get(MtgConfig.VIDEO_UNITID));
        mtgRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onVideoLoadSuccess(String s, String s1) {
                OnAdLoadSuccess();
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onVideoLoadFail(String msg) {
                OnAdLoadFailed(msg);
            }

            /**
             * 广告播放结束
             *
             * @param isCompleteView  true 播放完成,false 没有完成播放
             * @param rewardInfo 自定义奖励
             * @param rewardAmount  自定义奖励
             */
            @Override
            public void onAdClose(boolean isCompleteView, String rewardInfo, float rewardAmount) {
                // Only the completion flag is stored, before OnBaseAdClosed, so the base sees it
                // when handling the close. rewardInfo and rewardAmount are ignored.
                mAdResult = isCompleteView;
                OnBaseAdClosed();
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

            // This earlier load callback is ignored; the ad counts as loaded only from
            // onVideoLoadSuccess.
            @Override
            public void onLoadSuccess(String s, String s1) {

            }
        });

        // Runs last so the handler and its listener exist before RequestAd can call load.
        CheckRequestAd();
    }

    @Override
    protected void HideAd() {

    }

    @Override
    protected void RequestAd() {
        mtgRewardVideoHandler.load();
    }

    @Override
    protected void ShowAd() {
        // The same literal argument is passed on every show.
        mtgRewardVideoHandler.show("1");
    }

    @Override
    public boolean IsAvailable() {
        // Requires both the handler's isReady and the base load state.
        return (mtgRewardVideoHandler != null && mtgRewardVideoHandler.isReady() && mAdState == BaseAd.ADState.LoadSuccess);
    }
}
