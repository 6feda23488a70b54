/*
 * These are Robolectric tests of the MTG slots behind ADMgr. They cover fixed ids in debug versus
 * manifest meta-data in release, and the banner's edge, height and close report on hide. They also
 * cover the completion answer of the interstitial video, the reward video's answers, and a slot
 * whose unit id is missing. Network calls appear as lines under MIntegralSDK.TAG, and ADMgr's own
 * reports appear under MySDK.
 */
package com.talretix.sdk.mtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MTGBannerView;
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MtgAdsTest {
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void idsAreFixedInDebugAndFromMetaDataInRelease() {
        SdkTestSupport.start(SDKMgr.ADPlatform.MTG, true);
        MtgConfig config = SDKMgr.getConfig(MtgConfig.class);
        // Each param map pairs a placement key with a unit key, both named by MtgConfig constants;
        // in debug their values are fixed.
        assertEquals(Map.of(MtgConfig.BANNER_PLACEMENTID, "138791", MtgConfig.BANNER_UNITID, "146879"), config.getBannerParam());
        assertEquals(Map.of(MtgConfig.VIDEO_PLACEMENTID, "138786", MtgConfig.VIDEO_UNITID, "146874"), config.getVideoParam());
        assertEquals(Map.of(MtgConfig.INSERTVIDEO_PLACEMENTID, "138781", MtgConfig.INSERTVIDEO_UNITID, "146869"), config.getInsertVideoParam());

        // A second setBuilder on a new activity replaces the debug config; init is called directly
        // so the logged line shows the manifest's app key and app id being used.
        SDKMgr.setBuilder(SdkTestSupport.activity(), SdkTestSupport.builder(SDKMgr.ADPlatform.MTG, false));
        config = SDKMgr.getConfig(MtgConfig.class);
        config.init();
        assertTrue(SdkTestSupport.logs(MIntegralSDK.TAG).contains("init appKey=mtg-app-key appId=mtg-app-id ok=true"));
        assertEquals(Map.of(MtgConfig.BANNER_PLACEMENTID, "mtg-banner-placement", MtgConfig.BANNER_UNITID, "mtg-banner-unit"), config.getBannerParam());
        assertEquals(Map.of(MtgConfig.VIDEO_PLACEMENTID, "mtg-video-placement", MtgConfig.VIDEO_UNITID, "mtg-video-unit"), config.getVideoParam());
        assertEquals(Map.of(MtgConfig.INSERTVIDEO_PLACEMENTID, "mtg-interstitial-placement", MtgConfig.INSERTVIDEO_UNITID, "mtg-interstitial-unit"), config.getInsertVideoParam());
    }

    @Test
    public void bannerShowsAtChosenEdgeAndHideReportsClose() {
        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.MTG, false);
        SdkTestSupport.idle();
        ADMgr.I().SetBannerPosition(BaseBanner.BannerPostion.TOP);
        // The idle above let the banner load, so ShowBanner adds the view at once.
        ADMgr.I().ShowBanner();

        List<View> banners = SdkTestSupport.shown(activity, MTGBannerView.class);
        assertEquals(1, banners.size());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banners.get(0).getLayoutParams();
        assertEquals(Gravity.TOP, params.gravity);
        // Besides the edge, the layout params carry a fixed height of 120 rather than a
        // wrap-content size.
        assertEquals(120, params.height);

        ADMgr.I().HideBanner();
        assertTrue(SdkTestSupport.shown(activity, MTGBannerView.class).isEmpty());
        // Hiding removes the view at once and logs a close with false under MySDK; the reload that
        // follows leaves the banner available after idle.
        assertTrue(SdkTestSupport.logs("MySDK").contains("Banner Closed false"));
        SdkTestSupport.idle();
        assertTrue(ADMgr.I().IsBannerAvailable());
    }

    @Test
    public void interstitialVideoAnswersItsCompletion() {
        SdkTestSupport.start(SDKMgr.ADPlatform.MTG, false);
        SdkTestSupport.idle();

        ADMgr.I().ShowInterstitial(results::add);
        SdkTestSupport.idle();

        // The interstitial slot here answers with its completion, true when finished, where
        // AdMob's and IronSource's interstitials answer false on close.
        assertEquals(List.of(true), results);
        assertTrue(ADMgr.I().IsInterstitialAvailable());
    }

    @Test
    public void rewardVideoAnswersTrueWhenWatchedAndFalseWhenNotReady() {
        SdkTestSupport.start(SDKMgr.ADPlatform.MTG, false);
        ADMgr.I().WatchVideo(results::add);
        SdkTestSupport.idle();
        ADMgr.I().WatchVideo(results::add);
        SdkTestSupport.idle();

        // The first call comes before the load and answers false; after idle the video is ready,
        // and the second call answers true once it is watched.
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void slotWithoutUnitIdFailsAndRetries() {
        Activity activity = SdkTestSupport.activity();
        // Without the video unit id, the reward video loads with a null unit and fails; it is
        // retried once within 30 s, while the banner, whose ids are intact, still loads.
        SdkTestSupport.removeMetaData(activity, MtgConfig.VIDEO_UNITID);
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.MTG, false));
        ADMgr.I().InitAd(activity);
        SdkTestSupport.idleFor(30);

        assertEquals(2, SdkTestSupport.count(MIntegralSDK.TAG, "MTGRewardVideoHandler load mtg-video-placement/null"));
        assertFalse(ADMgr.I().IsVideoAvailable());
        assertTrue(ADMgr.I().IsBannerAvailable());
    }
}
