/*
 * These tests check what ADMgr does with calls made before InitAd. Requests made early are
 * remembered and applied once the platform's ads load. A later HideBanner cancels a queued
 * ShowBanner. Slots turned off in the builder come back null. Each test begins with
 * SdkTestSupport.reset, so ADMgr's singleton and SDKMgr's config start new.
 */
package com.talretix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.config.SDKBuilder;
import com.talretix.sdk.config.SDKMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What ADMgr does with requests made before its ads exist, and with slots left out. */
@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void requestsBeforeInitAdAreAppliedOnceAdsExist() {
        ADMgr.I().SetBannerPosition(BaseBanner.BannerPostion.TOP);
        ADMgr.I().ShowBanner();
        List<Boolean> results = new ArrayList<>();
        // results::add appends every answer the callback gets, so the list records both how many
        // answers came and what they were.
        ADMgr.I().ShowInterstitial(results::add);

        // start sets a builder on a new activity and calls InitAd; with debug true, AdMob uses its
        // fixed test ids, which load.
        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.AdMob, true);
        // The loads complete on the main looper, and that is also where the queued position, show
        // and interstitial are applied.
        SdkTestSupport.idle();

        List<android.view.View> banners = SdkTestSupport.shown(activity, AdView.class);
        assertEquals(1, banners.size());
        // Gravity TOP shows that the position set before InitAd was kept and used when the banner
        // was added.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banners.get(0).getLayoutParams()).gravity);
        assertTrue(SdkTestSupport.logs(MobileAds.TAG).contains("interstitial show, loaded=true"));
        // The queued show keeps no callback.
        assertEquals(List.of(), results);
    }

    @Test
    public void positionForLeftOutBannerKeepsQueuedInterstitial() {
        ADMgr.I().SetBannerPosition(BaseBanner.BannerPostion.TOP);
        // A null callback is accepted for a queued show.
        ADMgr.I().ShowInterstitial(null);
        SDKBuilder builder = SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, true);
        // With the banner slot dropped, the position queued for it must not stop the queued
        // interstitial from being applied.
        builder.NoBanner = true;
        Activity activity = SdkTestSupport.activity();
        SDKMgr.setBuilder(activity, builder);
        ADMgr.I().InitAd(activity);
        SdkTestSupport.idle();

        assertTrue(SdkTestSupport.logs(MobileAds.TAG).contains("interstitial show, loaded=true"));
    }

    @Test
    public void hideBeforeInitAdCancelsQueuedBanner() {
        ADMgr.I().ShowBanner();
        ADMgr.I().HideBanner();

        Activity activity = SdkTestSupport.start(SDKMgr.ADPlatform.AdMob, true);
        SdkTestSupport.idle();

        // The banner still loads; only the queued show was cancelled by HideBanner.
        assertTrue(ADMgr.I().IsBannerAvailable());
        assertTrue(SdkTestSupport.shown(activity, AdView.class).isEmpty());
    }

    @Test
    public void leftOutSlotsAreNullAndVideoAnswersFalse() {
        SDKBuilder builder = SdkTestSupport.builder(SDKMgr.ADPlatform.AdMob, true);
        builder.NoBanner = builder.NoInterstitial = builder.NoVideo = true;
        Activity activity = SdkTestSupport.activity();
        SDKMgr.setBuilder(activity, builder);

        // SDKMgr.init is called directly here to read the slots the builder asks for, without
        // going through ADMgr.
        BaseConfig.InitReseult slots = SDKMgr.init();
        assertNull(slots.getBanner());
        assertNull(slots.getInterstitial());
        assertNull(slots.getVideo());

        ADMgr.I().InitAd(activity);
        List<Boolean> results = new ArrayList<>();
        // With no video slot, WatchVideo answers false at once, before any looper turn.
        ADMgr.I().WatchVideo(results::add);
        assertEquals(List.of(false), results);
        assertFalse(ADMgr.I().IsBannerAvailable());
    }
}
