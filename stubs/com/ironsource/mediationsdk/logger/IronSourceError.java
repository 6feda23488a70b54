// Stand-in for the IronSource mediation SDK (see README): a plain local replacement, no ad service.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * Only a message is kept, while the real error also has an error code.
     */
    private final String mMessage;

    public IronSourceError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "IronSourceError: " + mMessage;
    }
}
