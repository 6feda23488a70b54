// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
