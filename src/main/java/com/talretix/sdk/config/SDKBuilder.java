/*
 * Options that SDKMgr.setBuilder copies into its global settings; ADPlatform must be set before
 * that call.
 */
package com.talretix.sdk.config;

public class SDKBuilder {

    public boolean DebugAd = false;
    public boolean NoVideo = false;
    public boolean NoBanner = false;
    public boolean NoInterstitial = false;
    public SDKMgr.ADPlatform ADPlatform;
}
