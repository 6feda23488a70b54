/*
 * Holds AdMob unit IDs and creates the AdMob ad objects. Each getter returns the fixed test ID
 * when SDKMgr.isDebug() is true, and otherwise the release ID read by key through getMetaValue.
 * The ad classes fetch these IDs through SDKMgr.getConfig(AdMobConfig.class). init starts the
 * Mobile Ads SDK, then builds each ad unless SDKMgr disables it.
 */
package com.talretix.sdk.admob;

import android.app.Activity;

import com.talretix.sdk.SDKLogger;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.config.SDKMgr;
import com.google.android.gms.ads.MobileAds;

public class AdMobConfig extends BaseConfig {
    private static final String BANNER_KEY="BANNER_ID";
    private static final String VIDEO_KEY="VIDEO_ID";
    private static final String INTER_KEY="INSERT_ID";

    protected String TestBanner = "";
    protected String TestVideo = "";
    protected String TestInterstitial = "";

    protected String ReleaseBannerId = "";
    protected String ReleaseVideoId = "";
    protected String ReleaseInterstitialId = "";

    public AdMobConfig(Activity act) {
        super(act);

        //测试广告ID
        TestBanner = "ca-app-pub-3940256099942544/6300978111";
        TestVideo = "ca-app-pub-3940256099942544/5224354917";
        TestInterstitial = "ca-app-pub-3940256099942544/1033173712";

        //正式广告ID
        ReleaseBannerId = getMetaValue(BANNER_KEY);
        ReleaseVideoId = getMetaValue(VIDEO_KEY);
        ReleaseInterstitialId = getMetaValue(INTER_KEY);
    }

    @Override
    public InitReseult init() {
        SDKLogger.log("InitAdmob");
        MobileAds.initialize(m_activity);

        //按SDKMgr的配置跳过不使用的广告
        AdMobVideo video = (SDKMgr.NoVideo)?null:new AdMobVideo(m_activity);
        AdMobBanner banner = (SDKMgr.NoBanner)?null:new AdMobBanner(m_activity);
        AdMobInterstitial interstitial = (SDKMgr.NoInterstitial)?null:new AdMobInterstitial(m_activity);
        return new InitReseult(banner,interstitial,video);
    }

    @Override
    public void onPause(Activity act) {
    }

    @Override
    public void onResume(Activity act) {
    }

    public String getBannerId() {
        // The choice is made on every call, so a change of debug mode affects only IDs read after
        // the change.
        return SDKMgr.isDebug()?TestBanner:ReleaseBannerId;
    }

    public String getVideoId() {
        return SDKMgr.isDebug()?TestVideo:ReleaseVideoId;
    }


    public String getInsertId() {
        return SDKMgr.isDebug()?TestInterstitial:ReleaseInterstitialId;
    }
}
