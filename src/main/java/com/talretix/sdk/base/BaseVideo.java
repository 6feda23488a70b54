/*
 * Rewarded video base with a retry cap from SDKMgr.VideoReloadCount and a 30-second interval; it
 * is available only in LoadSuccess.
 */
package com.talretix.sdk.base;

import android.app.Activity;

import com.talretix.sdk.config.SDKMgr;

public abstract class BaseVideo extends BaseAd{
    public BaseVideo(Activity activity) {
        super(activity, ADType.Video);
        AutoReload = true;
        MaxReloadCount = SDKMgr.VideoReloadCount;
        ReloadInterval = 30;
    }

    @Override
    public boolean IsAvailable() {
        return mAdState == ADState.LoadSuccess;
    }
}
