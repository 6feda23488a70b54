/*
 * IronSource setup. init creates each ad slot not switched off in SDKMgr, grants consent, and
 * initializes the IronSource SDK with a fixed key in debug mode or the APP_KEY meta-data value
 * otherwise. It then starts the first banner and interstitial loads. The placement getters turn a
 * missing meta-data value into an empty string, which the ad classes treat as the default
 * placement.
 */
package com.talretix.sdk.ironsource;

import android.app.Activity;

import com.talretix.sdk.SDKLogger;
import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.base.BaseInterstitial;
import com.talretix.sdk.base.BaseVideo;
import com.talretix.sdk.config.SDKMgr;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

public class IronsourceConfig extends BaseConfig {
    private final String APP_KEY = "APP_KEY";
    private final String VIDEO_PLACEMENTID = "VIDEO_PLACEMENTID";
    private final String BANNER_PLACEMENTID = "BANNER_PLACEMENTID";
    private final String INSERT_PLACEMENTID = "INSERT_PLACEMENTID";

    public IronsourceConfig(Activity activity) {
        super(activity);
    }

    @Override
    public InitReseult init() {
        SDKLogger.log("InitIronsource");

        // The slots are built before IronSource.init; the video and interstitial constructors
        // register their SDK listeners at this point.
        BaseVideo mVideo = !SDKMgr.NoVideo ? new IronsourceVideo(m_activity) : null;
        BaseBanner mBanner = !SDKMgr.NoBanner ? new IronsourceBanner(m_activity) : null;
        BaseInterstitial mInsert = !SDKMgr.NoInterstitial ? new IronsourceInterstitial(m_activity) : null;

        IronSource.setConsent(true);
        if (SDKMgr.isDebug()) {
            IntegrationHelper.validateIntegration(m_activity);
        }
        // In debug mode the fixed key is used instead of the meta-data value.
        IronSource.init(m_activity, SDKMgr.isDebug() ? "YOUR_IRONSOURCE_APP_KEY" : getMetaValue(APP_KEY));

        // Only banner and interstitial loads start here; the video slot gets its availability from
        // its listener, and its RequestAd does nothing.
        if (mBanner != null) {
            mBanner.CheckRequestAd();
        }

        if (mInsert != null) {
            mInsert.CheckRequestAd();
        }
        return new InitReseult(mBanner, mInsert, mVideo);
    }

    public String getVideoPlacementID () {
        String temp = getMetaValue(VIDEO_PLACEMENTID);
        // A missing key gives an empty string, so callers can test isEmpty without a null check.
        if (temp == null) return "";
        return temp;
    }

    public String getInsertPlacementID  () {
        String temp = getMetaValue(INSERT_PLACEMENTID);
        if (temp == null) return "";
        return temp;
    }

    public String getBannerPlacementID () {
        String temp = getMetaValue(BANNER_PLACEMENTID);
        if (temp == null) return "";
        return temp;
    }

    @Override
    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        IronSource.onResume(activity);
    }
}
