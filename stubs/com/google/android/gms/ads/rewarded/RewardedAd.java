// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public final class RewardedAd {
    private final String mAdUnitId;
    private boolean mLoaded;

    public RewardedAd(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        Log.i(MobileAds.TAG, "rewarded load " + mAdUnitId);
        final LoadAdError error = LoadAdError.check(mAdUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = error == null;
            if (mLoaded) callback.onRewardedAdLoaded();
            else callback.onRewardedAdFailedToLoad(error);
        });
    }

    /** A loaded ad opens, the user watches it to the reward and closes it. */
    public void show(Activity activity, final RewardedAdCallback callback) {
        Log.i(MobileAds.TAG, "rewarded show, loaded=" + mLoaded);
        final boolean loaded = mLoaded;
        mLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) {
                callback.onRewardedAdFailedToShow(new AdError("ad is not loaded"));
                return;
            }
            callback.onRewardedAdOpened();
            // The reward always comes once the ad opens, while a real rewarded ad gives it only to
            // a user who watches far enough.
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
