/*
 * Reports the show outcome to the caller of BaseAd.Show.
 */
package com.talretix.sdk.base;

public interface AdShowCallback {
    void OnAdShowResult(boolean result);
}
