/*
 * These tests check SDKMgr's role in building ad slots. Before any setBuilder, init returns no
 * slots. For each of AdMob, IronSource and MTG, setBuilder makes that platform's config, and init
 * returns that platform's own banner, interstitial and video classes, each available after the
 * looper has run. reset before each test clears the config that SDKMgr keeps between setBuilder
 * and init.
 */
package com.talretix.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talretix.sdk.SdkTestSupport;
import com.talretix.sdk.admob.AdMobBanner;
import com.talretix.sdk.admob.AdMobConfig;
import com.talretix.sdk.admob.AdMobInterstitial;
import com.talretix.sdk.admob.AdMobVideo;
import com.talretix.sdk.base.BaseConfig;
import com.talretix.sdk.ironsource.IronsourceBanner;
import com.talretix.sdk.ironsource.IronsourceConfig;
import com.talretix.sdk.ironsource.IronsourceInterstitial;
import com.talretix.sdk.ironsource.IronsourceVideo;
import com.talretix.sdk.mtg.MtgBanner;
import com.talretix.sdk.mtg.MtgConfig;
import com.talretix.sdk.mtg.MtgInsertVideo;
import com.talretix.sdk.mtg.MtgVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKMgrTest {

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void initBeforeSetBuilderGivesNoSlots() {
        // reset cleared m_Config, so init has no platform to build from and each getter returns
        // null.
        BaseConfig.InitReseult slots = SDKMgr.init();
        assertNull(slots.getBanner());
        assertNull(slots.getInterstitial());
        assertNull(slots.getVideo());
    }

    @Test
    public void eachPlatformBuildsItsConfigAndLoadedSlots() {
        check(SDKMgr.ADPlatform.AdMob, AdMobConfig.class, AdMobBanner.class, AdMobInterstitial.class, AdMobVideo.class);
        check(SDKMgr.ADPlatform.IronSource, IronsourceConfig.class, IronsourceBanner.class, IronsourceInterstitial.class, IronsourceVideo.class);
        // For MTG the interstitial slot's class is MtgInsertVideo.
        check(SDKMgr.ADPlatform.MTG, MtgConfig.class, MtgBanner.class, MtgInsertVideo.class, MtgVideo.class);
    }

    /**
     * Each call uses a new activity and a fresh setBuilder, so each platform is checked from its
     * own builder rather than the previous platform's.
     */
    private static void check(SDKMgr.ADPlatform platform, Class<? extends BaseConfig> config,
                              Class<?> banner, Class<?> interstitial, Class<?> video) {
        Activity activity = SdkTestSupport.activity();
        SDKMgr.setBuilder(activity, SdkTestSupport.builder(platform, false));
        // isInstance makes sure getConfig really returned that platform's config class, not just a
        // value the generic return type allows.
        assertTrue(config.isInstance(SDKMgr.getConfig(config)));

        BaseConfig.InitReseult slots = SDKMgr.init();
        // The slots load on the main looper, so availability is asserted only after idle.
        SdkTestSupport.idle();
        assertEquals(banner, slots.getBanner().getClass());
        assertEquals(interstitial, slots.getInterstitial().getClass());
        assertEquals(video, slots.getVideo().getClass());
        // Each message begins with the platform's name, so a failure shows which platform's slot
        // did not load.
        assertTrue(platform + " banner", slots.getBanner().IsAvailable());
        assertTrue(platform + " interstitial", slots.getInterstitial().IsAvailable());
        assertTrue(platform + " video", slots.getVideo().IsAvailable());
    }
}
