/*
 * Initializes the Mintegral SDK, builds its ad wrappers and supplies each wrapper with its
 * placement and unit ids. init reads the app id and key and starts the SDK with callbacks that
 * only log. It then creates banner, video and interstitial objects unless SDKMgr disables that
 * kind. Those constructors call back into getBannerParam, getVideoParam and getInsertVideoParam
 * through SDKMgr.getConfig. Ids come from application manifest meta-data, or from fixed literals
 * when SDKMgr is in debug mode.
 */
package com.talretix.sdk.mtg;

import android.app.Activity;

import com.talretix.sdk.SDKLogger;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.config.SDKMgr;
import com.talretix.sdk.utils.SDKUtils;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MtgConfig extends BaseConfig {


    public static final String APPID_KEY = "APP_ID";
    public static final String APPKEY_KEY = "APP_KEY";

    /**
     * Each key below names both a manifest meta-data entry and the map key under which the
     * matching getter returns its value.
     */
    public static final String BANNER_PLACEMENTID = "BANNER_PLACEMENTID";
    public static final String BANNER_UNITID = "BANNER_UNITID";

    public static final String INSERTVIDEO_PLACEMENTID = "INSERTVIDEO_PLACEMENTID";
    public static final String INSERTVIDEO_UNITID = "INSERTVIDEO_UNITID";

    public static final String VIDEO_PLACEMENTID = "VIDEO_PLACEMENTID";
    public static final String VIDEO_UNITID = "VIDEO_UNITID";

    public MtgConfig(Activity activity) {
        super(activity);

    }

    @Override
    public InitReseult init() {

        String appKey = SDKMgr.isDebug() ? "DEBUG_APP_KEY_PLACEHOLDER" : getMetaValue(APPKEY_KEY);
        String appId = SDKMgr.isDebug() ? "DEBUG_APP_ID_PLACEHOLDER" : getMetaValue(APPID_KEY);

        // The ad objects below are created right after init is called, without waiting for either
        // init callback.
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> configurationMap = sdk.getMTGConfigurationMap(appId, appKey);

        sdk.init(configurationMap, m_activity, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                SDKLogger.log("mtg initSucc");
            }

            @Override
            public void onInitFail() {
                SDKLogger.log("mtg initFailed");
            }
        });

        // Each wrapper's constructor fetches its ids through SDKMgr.getConfig(MtgConfig.class), so
        // this config must already be retrievable there. A disabled kind is passed to InitReseult
        // as null.
        MtgBanner banner = SDKMgr.NoBanner ? null : new MtgBanner(m_activity);
        MtgVideo video = SDKMgr.NoVideo ? null : new MtgVideo(m_activity);
        MtgInsertVideo insertVideo = SDKMgr.NoInterstitial ? null : new MtgInsertVideo(m_activity);

        return new InitReseult(banner, insertVideo, video);
    }

    public Map<String, String> getBannerParam() {
        Map<String, String> param = new HashMap<>();
        // A key absent from the manifest yields a null id.
        param.put(BANNER_PLACEMENTID, SDKMgr.isDebug() ? "138791" : SDKUtils.readMetaDataFromApplication(m_activity, BANNER_PLACEMENTID));
        param.put(BANNER_UNITID, SDKMgr.isDebug() ? "146879" : SDKUtils.readMetaDataFromApplication(m_activity, BANNER_UNITID));
        return param;
    }

    public Map<String, String> getVideoParam() {
        Map<String, String> param = new HashMap<>();
        param.put(VIDEO_PLACEMENTID, SDKMgr.isDebug() ? "138786" : SDKUtils.readMetaDataFromApplication(m_activity, VIDEO_PLACEMENTID));
        param.put(VIDEO_UNITID, SDKMgr.isDebug() ? "146874" : SDKUtils.readMetaDataFromApplication(m_activity, VIDEO_UNITID));
        return param;
    }

    public Map<String, String> getInsertVideoParam() {
        Map<String, String> param = new HashMap<>();
        param.put(INSERTVIDEO_PLACEMENTID, SDKMgr.isDebug() ? "138781" : SDKUtils.readMetaDataFromApplication(m_activity, INSERTVIDEO_PLACEMENTID));
        param.put(INSERTVIDEO_UNITID, SDKMgr.isDebug() ? "146869" : SDKUtils.readMetaDataFromApplication(m_activity, INSERTVIDEO_UNITID));
        return param;
    }

    /**
     * Both lifecycle hooks are left empty, so nothing is forwarded to the SDK on pause or resume.
     */
    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }
}
