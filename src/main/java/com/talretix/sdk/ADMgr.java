/*
 * Singleton that lets the app show banner, interstitial and rewarded-video ads without knowing the
 * provider. InitAd schedules Init on the UI thread, Init takes the ad objects from SDKMgr.init(),
 * and the public methods forward to those objects through runOnUiThread. Requests made before the
 * ads exist are remembered in mWaitForBanner, mWaitForInterstitial and mBannerPosition, and Init
 * replays them once the ads are created. An ad field stays null when SDKMgr.init() returns null or
 * that slot is disabled, so each method checks it before use.
 */
package com.talretix.sdk;

import android.app.Activity;

import com.talretix.sdk.base.AdShowCallback;
import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.config.SDKMgr;

// 负责广告初始化
public class ADMgr {
    protected static ADMgr _Instance;

    /**
     * Created on the first call and shared by all callers afterwards.
     */
    public static ADMgr I() {
        if (_Instance == null) {
            _Instance = new ADMgr();
        }
        return _Instance;
    }

    private Activity mActivity;//活动窗口引用

    private boolean _init = false;
    private static String TAG = "xNative";

    private BaseBanner mBanner;//banner广告对象
    private BaseAd mInterstitialAd;//插屏广告
    private BaseAd mVideo;//视频广告

    boolean mWaitForBanner = false;//当前是否等待初始化完成后显示Banner
    boolean mWaitForInterstitial = false;//当前是否等待初始化完成后显示插屏
    private BaseBanner.BannerPostion mBannerPosition = null;

    public void InitAd(Activity _activity) {
        // Repeat calls are ignored, so the first activity passed in is the one used for every
        // later UI-thread post.
        if (_init) {
            return;
        }
        FirebaseMgr.I().LogEvent("ADMgr Init");
        this.mActivity = _activity;
        // Set before scheduling: on the UI thread Init runs at once, and its ShowBanner must not
        // queue the request again. Until the ads exist, callers see _init true with null ad
        // fields, and ShowBanner, SetBannerPosition and ShowInterstitial treat that as not ready.
        _init = true;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exception from Init is only logged, and the ad fields then stay null.
                try{
                    Init();
                }catch (Exception e){
                    SDKLogger.log("InitAd err"+e);
                }

            }
        });
    }

    private void Init() {
        BaseConfig.InitReseult r = SDKMgr.init();

        if (r == null) {
            SDKLogger.error("ADMgr InitError ads is null");
            return;
        }
        mBanner = r.getBanner();
        mInterstitialAd = r.getInterstitial();
        mVideo = r.getVideo();

        //设置banner广告的位置
        if (mBannerPosition != null && mBanner != null) {
            mBanner.SetAdPosition(mBannerPosition);
            mBannerPosition = null;
        }
        if (mWaitForBanner) {
            // If the banner is still null here, ShowBanner sets the wait flag again and the next
            // line clears it, so the pending request is dropped rather than kept.
            ShowBanner();
            mWaitForBanner = false;
        }

        //如果需要弹出插屏，则显示插屏
        if (mWaitForInterstitial) {
            // Passing null means no caller learns the result of this deferred show, and a
            // still-null ad drops the request as with the banner.
            ShowInterstitial(null);
            mWaitForInterstitial = false;
        }
    }


    public boolean IsBannerAvailable() {
        return mBanner != null && mBanner.IsAvailable();
    }

    public void SetBannerPosition(BaseBanner.BannerPostion pos) {
        if (_init && mBanner != null) {
            mBanner.SetAdPosition(pos);
        } else {
            mBannerPosition = pos;
        }
    }

    public void ShowBanner() {
        if (!_init||mBanner==null) {
            mWaitForBanner = true;
        } else {
            SDKLogger.log("mBanner show");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBanner.Show();
                }
            });
        }
    }

    //隐藏Banner
    public void HideBanner() {
        // Clearing the flag cancels a show requested before init, so Init will not display a
        // banner the caller has since hidden.
        mWaitForBanner = false;
        if (mBanner != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBanner.Hide();
                }
            });
        }
    }

    // 观看视频广告
    public void WatchVideo(final AdShowCallback callBack) {
        // With no video ad the callback gets false at once on the caller's thread, and mActivity
        // is never touched, so this works even before InitAd.
        if (mVideo == null) {
            if (callBack != null)
                callBack.OnAdShowResult(false);
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideo.Show(callBack);
            }
        });
    }

    public boolean IsVideoAvailable() {
        return mVideo != null && mVideo.IsAvailable();
    }

    public void ShowInterstitial(final AdShowCallback callBack) {
        // This is not an else: the flag is set whenever the ad is missing, and the show below runs
        // only when the ad exists.
        if (!_init || mInterstitialAd == null)
            mWaitForInterstitial = true;
        if (mInterstitialAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.Show(callBack);
                }
            });
        }
    }

    public void HideInterstitial() {
        if (mInterstitialAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.Hide();
                }
            });
        }
    }

    public boolean IsInterstitialAvailable() {
        return mInterstitialAd != null && mInterstitialAd.IsAvailable();
    }
}
