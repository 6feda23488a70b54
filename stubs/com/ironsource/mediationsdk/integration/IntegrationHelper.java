// Stand-in for the IronSource mediation SDK (see README): a plain local replacement, no ad service.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        // This only logs, while the real helper validates the adapters.
        Log.i("IronSourceStub", "validateIntegration " + activity.getPackageName());
    }
}
