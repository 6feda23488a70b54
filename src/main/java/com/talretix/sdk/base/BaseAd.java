/*
 * Shared load and show state machine for one ad slot. Subclasses supply RequestAd, IsAvailable,
 * ShowAd and HideAd, and report SDK events through OnAdLoadSuccess, OnAdLoadFailed and
 * OnBaseAdClosed. CheckRequestAd starts a load unless one is running or an ad is ready. Show
 * either displays a ready ad or reports false and starts a load. A failed load schedules a delayed
 * retry through mRetryHandler until the cap is reached. Closing resets the state, requests the
 * next ad, then reports mAdResult to the stored callback.
 */
package com.talretix.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.talretix.sdk.SDKLogger;

public abstract class BaseAd {
    protected Activity mActivity;
    private ADType AdType;
    protected ADState mAdState;
    /**
     * Set by Show and cleared on close, or by a subclass when it displays. While set, a Banner or
     * Interstitial load success calls Show again.
     */
    protected boolean WaitShow;
    protected boolean mAdResult;

    protected AdShowCallback _callBack = null;

    protected boolean AutoReload = false;
    protected float ReloadInterval = 30;
    protected int MaxReloadCount = 5;
    /**
     * Retries used since the last success; OnAdLoadFailed compares it with MaxReloadCount.
     */
    private int CurReloadCount = 0;
    protected Handler mRetryHandler;
    private boolean _needRetry = false;

    public BaseAd(Activity activity, ADType adtype) {
        mActivity = activity;
        AdType = adtype;
        mAdState = ADState.None;
        WaitShow = false;
        mAdResult = false;
        // The no-argument Handler is bound to the looper of the constructing thread, so retries
        // run there. The message content is ignored.
        mRetryHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CheckRequestAd();
            }
        };
        SDKLogger.log("BaseAd init="+adtype);
    }

    public void CheckRequestAd () {
        if (!PreloadAd()) return;
        RequestAd();
    }

    /**
     * Gate for RequestAd. It returns false while a load is running, or when an ad is already
     * available, in which case it records LoadSuccess. Otherwise it moves to Loading, so a second
     * call before the SDK answers does not request again.
     */
    protected boolean PreloadAd() {
        if (mAdState == ADState.Loading) return false;
        if (IsAvailable()) {
            mAdState = ADState.LoadSuccess;
            return false;
        }
        mAdState = ADState.Loading;
        return true;
    }

    public void Show () {
        Show(null);
    }

    /**
     * If nothing is ready, the callback hears false at once but stays stored with WaitShow set.
     * For a banner or interstitial, a later load success then shows the ad, and a later close
     * calls the callback again.
     */
    public void Show (AdShowCallback callback) {
        mAdResult = false;
        WaitShow = true;
        _callBack = callback;
        if (IsAvailable()) {
            ShowAd();
        } else {
            if (callback != null) {
                callback.OnAdShowResult(mAdResult);
            }
            CheckRequestAd();
        }
    }

    public void Hide () {
        HideAd();
        mAdState = ADState.None;
    }

    /**
     * Only Banner and Interstitial show at once when a Show call is waiting; a Video waits for the
     * next Show call.
     */
    protected void OnAdLoadSuccess () {
        mAdState = ADState.LoadSuccess;
        switch (AdType) {
            case Video:
                SDKLogger.log("Video LoadSucc "+WaitShow);
                break;
            case Banner:
                SDKLogger.log("Banner LoadSucc "+WaitShow);
                if (WaitShow) {
                    Show(_callBack);
                }
                break;
            case Interstitial:
                SDKLogger.log("Interstitial LoadSucc "+WaitShow);
                if (WaitShow) {
                    Show(_callBack);
                }
                break;
        }
        // A success ends the retry series, so the next failure starts again with the full
        // MaxReloadCount.
        CurReloadCount = 0;
        _needRetry = false;
    }

    protected void OnAdLoadFailed (String err) {
        mAdState = ADState.LoadFailed;
        switch (AdType) {
            case Video:
                SDKLogger.log( "Video LoadFailed "+err);
                break;
            case Banner:
                SDKLogger.log( "Banner LoadFailed "+err);
                break;
            case Interstitial:
                SDKLogger.log( "Interstitial LoadFailed "+err);
                break;
        }
        // With MaxReloadCount 5 and ReloadInterval 30, at most five retries run, each 30000 ms
        // after its failure. The handler then calls CheckRequestAd, which proceeds because the
        // state is LoadFailed.
        if (CurReloadCount < MaxReloadCount) {
            CurReloadCount++;
            mRetryHandler.sendEmptyMessageDelayed(0, (long) (ReloadInterval * 1000f));
        }
    }

    /**
     * Subclasses call this when an ad closes or fails to show.
     */
    protected void OnBaseAdClosed () {
        switch (AdType) {
            case Video:
                SDKLogger.log("Video Closed "+mAdResult);
                break;
            case Banner:
                SDKLogger.log("Banner Closed "+mAdResult);
                break;
            case Interstitial:
                SDKLogger.log("Interstitial Closed "+mAdResult);
                break;
        }
        WaitShow = false;
        mAdState = ADState.None;
        // The next load is requested before the callback runs, so a callback that calls Show may
        // find the state Loading.
        CheckRequestAd();

        if (_callBack != null) {
            _callBack.OnAdShowResult(mAdResult);
        }
        // Clearing the callback stops a later close from reporting to it again.
        _callBack = null;
    }

    public enum ADType {
        None,
        Banner,
        Video,
        Interstitial
    }

    public enum ADState {
        None,
        Loading,
        LoadSuccess,
        LoadFailed
    }

    protected abstract void RequestAd ();
    public abstract boolean IsAvailable ();
    protected abstract void ShowAd  ();
    protected abstract void HideAd ();
}
