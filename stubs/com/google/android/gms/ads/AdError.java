// Stand-in for the Google Mobile Ads SDK (see README): a plain local replacement, no ad service.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Only a message is kept, while the real AdError also carries a code and a domain.
     */
    private final String mMessage;

    public AdError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + mMessage;
    }
}
