// Stand-in for the IronSource mediation SDK (see README): a plain local replacement, no ad service.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Loads answer later on the main looper. They succeed after an init with a non-empty app key.
 * Rewarded videos load by themselves: one is available after init and again after each show.
 */
public final class IronSource {
    private static final String TAG = "IronSourceStub";
    private static String sAppKey;
    private static InterstitialListener sInterstitialListener;
    private static RewardedVideoListener sRewardedVideoListener;
    private static boolean sInterstitialReady;
    private static boolean sRewardedVideoAvailable;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Null when loads can succeed, else why they fail. */
    private static IronSourceError loadError() {
        return sAppKey == null || sAppKey.isEmpty() ? new IronSourceError("init has no app key") : null;
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
        sAppKey = appKey;
        sInterstitialReady = false;
        sRewardedVideoAvailable = false;
        loadRewardedVideo();
    }

    private static void loadRewardedVideo() {
        if (loadError() != null) return;
        post(() -> {
            sRewardedVideoAvailable = true;
            if (sRewardedVideoListener != null) sRewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static void setConsent(boolean consent) {
        // This only logs, while the real call passes the consent to the mediated networks.
        Log.i(TAG, "setConsent " + consent);
    }

    /**
     * This and onResume only log, while the real calls let the SDK follow the activity lifecycle.
     */
    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, null);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        Log.i(TAG, "loadBanner placement=" + placementName);
        final IronSourceError error = loadError();
        post(() -> {
            if (banner.mDestroyed || banner.mListener == null) return;
            if (error == null) banner.mListener.onBannerAdLoaded();
            else banner.mListener.onBannerAdLoadFailed(error);
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        // This only marks the layout so that pending load answers are dropped, while the real call
        // destroys the banner.
        banner.mDestroyed = true;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sInterstitialListener = listener;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        final IronSourceError error = loadError();
        post(() -> {
            sInterstitialReady = error == null;
            if (error == null) sInterstitialListener.onInterstitialAdReady();
            else sInterstitialListener.onInterstitialAdLoadFailed(error);
        });
    }

    public static void showInterstitial() {
        showInterstitial(null);
    }

    /** A ready interstitial opens and the user then closes it. */
    public static void showInterstitial(String placementName) {
        Log.i(TAG, "showInterstitial placement=" + placementName);
        final boolean ready = sInterstitialReady;
        sInterstitialReady = false;
        post(() -> {
            if (!ready) {
                sInterstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial is ready"));
                return;
            }
            sInterstitialListener.onInterstitialAdOpened();
            sInterstitialListener.onInterstitialAdShowSucceeded();
            sInterstitialListener.onInterstitialAdClosed();
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sRewardedVideoListener = listener;
    }

    public static void showRewardedVideo() {
        showRewardedVideo(null);
    }

    /** An available video opens, the user earns the reward and closes it, and the next one loads. */
    public static void showRewardedVideo(final String placementName) {
        Log.i(TAG, "showRewardedVideo placement=" + placementName);
        final boolean available = sRewardedVideoAvailable;
        sRewardedVideoAvailable = false;
        post(() -> {
            if (!available) {
                sRewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError("no rewarded video is available"));
                return;
            }
            sRewardedVideoListener.onRewardedVideoAdOpened();
            sRewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
            sRewardedVideoListener.onRewardedVideoAdClosed();
            loadRewardedVideo();
        });
    }
}
