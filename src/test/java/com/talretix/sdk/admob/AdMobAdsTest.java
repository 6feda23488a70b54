/*
 * These are Robolectric tests of the AdMob slots behind ADMgr. They cover where the banner is
 * placed and its reload after hiding, and the interstitial's and rewarded video's answers. They
 * also cover which ids the config uses in debug and in release, and the timing of retries after
 * failed loads. Results are read from lines logged under MobileAds.TAG and from the activity's
 * content views, and results collects each callback answer in order.
 */
package com.talretix.sdk.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.talretix.sdk.ADMgr;
import com.talretix.sdk.SdkTestSupport;
import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.config.SDKMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdsTest {
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void bannerShowsAtChosenEdgeAndReloadsAfterHide() {
        // With debug false, the unit ids come from manifest meta-data, and the logged load lines
        // name those ids.
        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.AdMob, false);
        // Loads answer on the main looper, so availability is checked only after idle.
        SdkTestSupport.idle();
        assertTrue(ADMgr.I().IsBannerAvailable());

        ADMgr.I().SetBannerPosition(BaseBanner.BannerPostion.TOP);
        // The banner has already loaded, so ShowBanner adds the AdView at once, with no looper
        // turn.
        ADMgr.I().ShowBanner();
        List<View> banners = SdkTestSupport.shown(activity, AdView.class);
        assertEquals(1, banners.size());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banners.get(0).getLayoutParams()).gravity);

        ADMgr.I().HideBanner();
        // Hiding removes the view at once and starts a new load; after idle there are two load
        // lines, InitAd's and this one.
        assertTrue(SdkTestSupport.shown(activity, AdView.class).isEmpty());
        SdkTestSupport.idle();
        assertEquals(2, SdkTestSupport.count(MobileAds.TAG, "banner load admob-banner-unit"));
        assertTrue(ADMgr.I().IsBannerAvailable());
    }

    @Test
    public void readyInterstitialShowsAndAnswersFalseOnClose() {
        SdkTestSupport.start(SDKMgr.ADPlatform.AdMob, false);
        SdkTestSupport.idle();

        ADMgr.I().ShowInterstitial(results::add);
        // The close answer comes on the looper, so nothing has been answered yet.
        assertEquals(List.of(), results);
        SdkTestSupport.idle();

        // Closing answers false and the slot loads again, which makes two load lines and leaves it
        // available.
        assertEquals(List.of(false), results);
        assertEquals(2, SdkTestSupport.count(MobileAds.TAG, "interstitial load admob-interstitial-unit"));
        assertTrue(ADMgr.I().IsInterstitialAvailable());
    }

    @Test
    public void interstitialNotReadyAnswersAtOnceAndShowsOnceLoaded() {
        SdkTestSupport.start(SDKMgr.ADPlatform.AdMob, false);

        // The first load has not finished yet, so the call answers false at once but keeps the
        // show; after idle the ad loads, is shown, and answers false a second time when it closes.
        ADMgr.I().ShowInterstitial(results::add);
        assertEquals(List.of(false), results);
        SdkTestSupport.idle();

        assertEquals(1, SdkTestSupport.count(MobileAds.TAG, "interstitial show, loaded=true"));
        assertEquals(List.of(false, false), results);

        ADMgr.I().HideInterstitial();
        // After HideInterstitial the slot reports itself unavailable.
        assertFalse(ADMgr.I().IsInterstitialAvailable());
    }

    @Test
    public void videoRewardsAfterWatchingAndAnswersFalseWhenNotReady() {
        SdkTestSupport.start(SDKMgr.ADPlatform.AdMob, false);
        ADMgr.I().WatchVideo(results::add);
        // Before the video has loaded, WatchVideo answers false at once and nothing is shown.
        assertEquals(List.of(false), results);

        SdkTestSupport.idle();
        assertTrue(ADMgr.I().IsVideoAvailable());
        ADMgr.I().WatchVideo(results::add);
        SdkTestSupport.idle();

        // A video watched to the end answers true, and the reload after it leaves the slot
        // available again.
        assertEquals(List.of(false, true), results);
        assertTrue(ADMgr.I().IsVideoAvailable());
    }

    @Test
    public void idsComeFromTestIdsInDebugAndMetaDataInRelease() {
        Activity activity = SdkTestSupport.activity();
        // In debug the config returns fixed test ids whatever the manifest holds; in release it
        // returns the manifest meta-data values.
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, true));
        AdMobConfig config = SDKMgr.getConfig(AdMobConfig.class);
        assertEquals("ca-app-pub-3940256099942544/6300978111", config.getBannerId());
        assertEquals("ca-app-pub-3940256099942544/5224354917", config.getVideoId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", config.getInsertId());

        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, false));
        config = SDKMgr.getConfig(AdMobConfig.class);
        assertEquals("admob-banner-unit", config.getBannerId());
        assertEquals("admob-video-unit", config.getVideoId());
        assertEquals("admob-interstitial-unit", config.getInsertId());
    }

    @Test
    public void failedLoadsRetryEvery30sUpToReloadCountAndSuccessResetsIt() {
        Activity activity = SdkTestSupport.activity();
        // With the banner id gone from the manifest, every release banner load fails.
        SdkTestSupport.removeMetaData(activity, "com.talretix.sdk.admob.BANNER_ID");
        // A reload count of 2 allows two retries after the first failure.
        SDKMgr.BannerReloadCount = 2;
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, false));
        ADMgr.I().InitAd(activity);
        SdkTestSupport.idle();
        assertEquals(1, bannerLoads());

        // Tracing the retries: the first load fails at 0 s, and retries fall due 30 s apart. So
        // the count is 1 at 29 s, 2 at 30 s and 3 at 60 s. It then stays at 3 through 90 s more,
        // because both retries are used up.
        SdkTestSupport.idleFor(29);
        assertEquals(1, bannerLoads());
        SdkTestSupport.idleFor(1);
        assertEquals(2, bannerLoads());
        SdkTestSupport.idleFor(30);
        assertEquals(3, bannerLoads());
        SdkTestSupport.idleFor(90);
        assertEquals(3, bannerLoads());
        assertFalse(ADMgr.I().IsBannerAvailable());

        // A load with the debug id succeeds, and the failures after it get the full count again.
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, true));
        // HideBanner starts a new load, now with the debug id; it succeeds, and that restores the
        // full retry budget.
        ADMgr.I().HideBanner();
        SdkTestSupport.idle();
        assertTrue(ADMgr.I().IsBannerAvailable());
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, false));
        // Back in release, this load fails and its two retries fall due within 90 s: loads 5, 6
        // and 7, after the three failures and the one success.
        ADMgr.I().HideBanner();
        SdkTestSupport.idleFor(90);
        assertEquals(7, bannerLoads());
    }

    private static long bannerLoads() {
        // Matches every banner load line, whatever unit id it names.
        return SdkTestSupport.count(MobileAds.TAG, "banner load");
    }
}
