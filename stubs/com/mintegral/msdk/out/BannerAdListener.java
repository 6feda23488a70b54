// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk.out;

public interface BannerAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String msg);

    void onLogImpression();

    void onClick();

    void showFullScreen();

    void closeFullScreen();

    void onCloseBanner();

    void onLeaveApp();
}
