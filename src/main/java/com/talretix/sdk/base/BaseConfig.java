/*
 * Base for a per-platform setup. init creates the ad slots and returns them in an InitReseult,
 * while onPause and onResume forward activity lifecycle events to the platform. getMetaValue reads
 * platform settings from the application's meta-data, keyed by the active platform name.
 */
package com.talretix.sdk.base;

import android.app.Activity;

import com.talretix.sdk.config.SDKMgr;
import com.talretix.sdk.utils.SDKUtils;

public abstract class BaseConfig {
    protected Activity m_activity;

    public BaseConfig(Activity activity) {
        m_activity = activity;
    }

    /**
     * Reached through SDKMgr.init; returns the slots the platform built.
     */
    public abstract InitReseult init ();
    public abstract void onPause (Activity activity);
    public abstract void onResume (Activity activity);

    protected final static String BASE_KEY = "com.talretix.sdk";

    /**
     * Key is com.talretix.sdk.<platform>.<name>, for example com.talretix.sdk.ironsource.APP_KEY. The
     * platform must already be set by SDKMgr.setBuilder.
     */
    protected String getMetaValue (String name) {
        String key = BASE_KEY + "." + SDKMgr.getADPlatformName() + "." + name;
        return SDKUtils.readMetaDataFromApplication(m_activity, key);
    }

    /**
     * Holds the three ad slots. Any of them may be null when that ad type is switched off, or when
     * SDKMgr has no config.
     */
    public static class InitReseult{
        private BaseBanner mBanner;
        private BaseInterstitial mInterstitial;
        private BaseVideo mVideo;
        public InitReseult(BaseBanner mBanner, BaseInterstitial mInterstitial, BaseVideo mVideo) {
            this.mBanner = mBanner;
            this.mInterstitial = mInterstitial;
            this.mVideo = mVideo;
        }

        public BaseVideo getVideo() {
            return mVideo;
        }
        public BaseBanner getBanner() {
            return mBanner;
        }
        public BaseInterstitial getInterstitial() {
            return mInterstitial;
        }
    }

}
