/*
 * Static entry point holding the global settings and the active platform config. setBuilder copies
 * the builder flags and creates the config for the chosen platform. init then asks that config to
 * build the ad slots, or returns an all-null result when no config exists. Lifecycle calls are
 * forwarded only when a config is set, and getConfig lets ad classes reach their platform's
 * settings.
 */
package com.talretix.sdk.config;

import android.app.Activity;

import com.talretix.sdk.admob.AdMobConfig;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.ironsource.IronsourceConfig;
import com.talretix.sdk.mtg.MtgConfig;

public class SDKMgr {
    public final static String Version = "1.0.0";
    public enum ADPlatform {
        AdMob,
        IronSource,
        MTG,
    }

    /**
     * Stays true until setBuilder copies the builder's value.
     */
    private static boolean DebugAd = true;
    public static boolean LogOut = true;
    public static boolean NoVideo = false;
    public static boolean NoBanner = false;
    public static boolean NoInterstitial = false;

    private static ADPlatform m_ADPlatform;
    private static BaseConfig m_Config;

    /**
     * The ad base constructors read these caps, so change them before init creates the slots.
     */
    public static int VideoReloadCount = 5;
    public static int BannerReloadCount = 5;
    public static int InterstitialReloadCount = 5;

    public static void setBuilder (Activity activity, SDKBuilder builder) {
        DebugAd = builder.DebugAd;
        NoVideo = builder.NoVideo;
        NoBanner = builder.NoBanner;
        NoInterstitial = builder.NoInterstitial;
        m_ADPlatform = builder.ADPlatform;
        // A null ADPlatform throws NullPointerException here, as switching on a null enum
        // reference does.
        switch (builder.ADPlatform) {
            case AdMob:
                m_Config = new AdMobConfig(activity);
                break;
            case IronSource:
                m_Config = new IronsourceConfig(activity);
                break;
            case MTG:
                m_Config = new MtgConfig(activity);
                break;
        }
    }

    public static BaseConfig.InitReseult init () {
        if (m_Config == null) return new BaseConfig.InitReseult(null, null, null);
        return m_Config.init();
    }

    public static boolean isDebug () {
        return DebugAd;
    }

    public static ADPlatform getADPlatform (){
        return m_ADPlatform;
    }

    /**
     * Lower-case name used as the middle part of meta-data keys. Like setBuilder's switch, it
     * throws if no platform was set.
     */
    public static String getADPlatformName () {
        switch (m_ADPlatform) {
            case AdMob:
                return "admob";
            case MTG:
                return "mtg";
            case IronSource:
                return "ironsource";
        }
        return "";
    }

    public static <T extends BaseConfig> T  getConfig (Class<T> clazz) {
        // Class.cast throws ClassCastException when the active config is another type, and returns
        // null when none is set.
        return clazz.cast(m_Config);
    }

    public static void onResume (Activity activity) {
        if (m_Config != null) {
            m_Config.onResume(activity);
        }
    }

    public static void onPause (Activity activity) {
        if (m_Config != null) {
            m_Config.onPause(activity);
        }
    }
}
