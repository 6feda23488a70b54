/*
 * Checks that FirebaseMgr only logs events under MySDK, marked false, before Init, and passes them
 * to FirebaseAnalytics only after Init. An event sent early is not passed on later.
 */
package com.talretix.sdk;

import static org.junit.Assert.assertEquals;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMgrTest {

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
    }

    @Test
    public void eventsReachAnalyticsOnlyAfterInit() {
        FirebaseMgr.I().LogEvent("early");
        assertEquals(List.of("LogEvent: false early"), SdkTestSupport.logs("MySDK"));
        assertEquals(List.of(), SdkTestSupport.logs(FirebaseAnalytics.TAG));

        FirebaseMgr.I().Init(SdkTestSupport.activity());
        FirebaseMgr.I().LogEvent("late");
        // Bundle[{}] is an empty parameter bundle, because LogEvent was given only a name.
        assertEquals(List.of("event late Bundle[{}]"), SdkTestSupport.logs(FirebaseAnalytics.TAG));
    }
}
