/*
 * These are Robolectric tests of the IronSource slots through ADMgr. They cover the order of init
 * calls and the ids used, banner placement, and the interstitial's and rewarded video's answers.
 * They also cover what happens when the network drops a ready ad, pause and resume forwarding, and
 * loads without an app key. Network calls are read from lines logged under the IronSourceStub tag.
 * Tests change the network's readiness through IronSource's static fields sInterstitialReady and
 * sRewardedVideoAvailable and the listener held in sRewardedVideoListener.
 */
package com.talretix.sdk.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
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
public class IronsourceAdsTest {
    private static final String TAG = "IronSourceStub";
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void initUsesAppKeyAndRequestsBannerAndInterstitial() throws Exception {
        SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        // InitAd makes these calls at once and in this order; there is no video load line, because
        // video availability comes in through the listener instead.
        assertEquals(List.of("setConsent true", "init ironsource-app-key",
                "loadBanner placement=ironsource-banner-placement", "loadInterstitial"), SdkTestSupport.logs(TAG));
        // Video availability is reported only on a later looper turn, so it is still false here.
        assertFalse(ADMgr.I().IsVideoAvailable());
        SdkTestSupport.idle();
        assertTrue(ADMgr.I().IsBannerAvailable());
        assertTrue(ADMgr.I().IsInterstitialAvailable());
        assertTrue(ADMgr.I().IsVideoAvailable());

        // Resetting again lets one test start IronSource a second time, now in debug, where init
        // gets a fixed key instead of the manifest's.
        SdkTestSupport.reset();
        SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, true);
        assertTrue(SdkTestSupport.logs(TAG).contains("init YOUR_IRONSOURCE_APP_KEY"));
    }

    @Test
    public void bannerShowsAtChosenEdgeAndReloadsAfterHide() {
        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        ADMgr.I().SetBannerPosition(BaseBanner.BannerPostion.BOTTOM);
        ADMgr.I().ShowBanner();
        // A ShowBanner made before the banner has loaded is kept and applied once the load
        // answers, so the view appears only after idle.
        assertTrue(SdkTestSupport.shown(activity, IronSourceBannerLayout.class).isEmpty());
        SdkTestSupport.idle();

        List<View> banners = SdkTestSupport.shown(activity, IronSourceBannerLayout.class);
        assertEquals(1, banners.size());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banners.get(0).getLayoutParams()).gravity);

        ADMgr.I().HideBanner();
        assertTrue(SdkTestSupport.shown(activity, IronSourceBannerLayout.class).isEmpty());
        SdkTestSupport.idle();
        // Hiding asks for a new banner, so there are two loadBanner lines: InitAd's and this one.
        assertEquals(2, SdkTestSupport.count(TAG, "loadBanner"));
        assertTrue(ADMgr.I().IsBannerAvailable());
    }

    @Test
    public void interstitialShowsWithMetaDataPlacementAndAnswersFalseOnClose() {
        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        SdkTestSupport.idle();

        ADMgr.I().ShowInterstitial(results::add);
        SdkTestSupport.idle();
        assertEquals(List.of(false), results);
        // The placement name comes from manifest meta-data; the close answers false and starts a
        // reload, which leaves the slot available.
        assertEquals(1, SdkTestSupport.count(TAG, "showInterstitial placement=ironsource-interstitial-placement"));
        assertTrue(ADMgr.I().IsInterstitialAvailable());

        // Without that meta-data key, the show still goes ahead with a null placement, and it is
        // logged at once, with no idle needed.
        SdkTestSupport.removeMetaData(activity, "com.talretix.sdk.ironsource.INSERT_PLACEMENTID");
        ADMgr.I().ShowInterstitial(results::add);
        assertEquals(1, SdkTestSupport.count(TAG, "showInterstitial placement=null"));
    }

    @Test
    public void interstitialThatFailsToShowAnswersFalseAndLoadsAgain() throws Exception {
        SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        SdkTestSupport.idle();
        // The network drops the ready interstitial, so the show it was asked for fails.
        SdkTestSupport.setStatic(IronSource.class, "sInterstitialReady", false);

        ADMgr.I().ShowInterstitial(results::add);
        SdkTestSupport.idle();
        assertEquals(List.of(false), results);
        // The failed show answers false and asks for a new interstitial: InitAd's load plus this
        // one make two.
        assertEquals(2, SdkTestSupport.count(TAG, "loadInterstitial"));
        assertTrue(ADMgr.I().IsInterstitialAvailable());
    }

    @Test
    public void videoNoLongerAvailableOrFailingToShowAnswersFalse() throws Exception {
        SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        SdkTestSupport.idle();
        // This is the listener registered with IronSource, fetched so the test can report
        // availability as the network would.
        RewardedVideoListener network = (RewardedVideoListener) SdkTestSupport.getStatic(IronSource.class, "sRewardedVideoListener");

        // Availability changes reach IsVideoAvailable directly, without a looper turn.
        network.onRewardedVideoAvailabilityChanged(false);
        assertFalse(ADMgr.I().IsVideoAvailable());

        network.onRewardedVideoAvailabilityChanged(true);
        // The slot still counts a video as ready while IronSource has none, so the show is tried
        // once, fails, answers false, and leaves the slot unavailable.
        SdkTestSupport.setStatic(IronSource.class, "sRewardedVideoAvailable", false);
        ADMgr.I().WatchVideo(results::add);
        SdkTestSupport.idle();
        assertEquals(List.of(false), results);
        assertEquals(1, SdkTestSupport.count(TAG, "showRewardedVideo"));
        assertFalse(ADMgr.I().IsVideoAvailable());
    }

    @Test
    public void videoRewardsAndIsReadyAgain() {
        SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        SdkTestSupport.idle();

        ADMgr.I().WatchVideo(results::add);
        SdkTestSupport.idle();

        assertEquals(List.of(true), results);
        // The placement comes from manifest meta-data; after the reward, the slot is available
        // again.
        assertEquals(1, SdkTestSupport.count(TAG, "showRewardedVideo placement=ironsource-video-placement"));
        assertTrue(ADMgr.I().IsVideoAvailable());
    }

    @Test
    public void pauseAndResumeReachIronSource() {
        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.IronSource, false);
        SDKMgr.onPause(activity);
        SDKMgr.onResume(activity);
        List<String> logs = SdkTestSupport.logs(TAG);
        // Only the last two lines are compared, because InitAd logged its own lines before these.
        assertEquals(List.of("onPause", "onResume"), logs.subList(logs.size() - 2, logs.size()));
    }

    @Test
    public void withoutAppKeyLoadsFailAndVideoAnswersFalse() {
        Activity activity = SdkTestSupport.activity();
        // With no app key, loads fail; within 30 s the interstitial is retried once, making two
        // loadInterstitial lines, and no slot becomes available.
        SdkTestSupport.removeMetaData(activity, "com.talretix.sdk.ironsource.APP_KEY");
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(SDKMgr.ADPlatform.IronSource, false));
        ADMgr.I().InitAd(activity);
        SdkTestSupport.idleFor(30);

        assertEquals(2, SdkTestSupport.count(TAG, "loadInterstitial"));
        assertFalse(ADMgr.I().IsBannerAvailable());
        assertFalse(ADMgr.I().IsInterstitialAvailable());
        ADMgr.I().WatchVideo(results::add);
        // With no video available, WatchVideo answers false at once.
        assertEquals(List.of(false), results);
    }
}
