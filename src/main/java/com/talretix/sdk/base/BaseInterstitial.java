/*
 * Interstitial base with a retry cap from SDKMgr.InterstitialReloadCount and a 30-second retry
 * interval; it counts as available only in LoadSuccess.
 */
package com.talretix.sdk.base;

import android.app.Activity;

import com.talretix.sdk.config.SDKMgr;

public abstract class BaseInterstitial extends BaseAd{
    public BaseInterstitial(Activity activity) {
        super(activity, ADType.Interstitial);
        AutoReload = true;
        MaxReloadCount = SDKMgr.InterstitialReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public boolean IsAvailable() {
        return mAdState == ADState.LoadSuccess;
    }
}
