/*
 * Adapts a Mintegral banner view to BaseBanner. The constructor sets the view's ids from
 * MtgConfig, forwards load and close callbacks to the base, then lets the base request an ad.
 * ShowAd attaches the view to the activity content, and HideAd detaches it and reports the close.
 */
package com.talretix.sdk.mtg;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talretix.sdk.base.BaseAd;
import com.talretix.sdk.base.BaseBanner;
import com.talretix.sdk.config.SDKMgr;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.Map;

public class MtgBanner extends BaseBanner {

    /**
     * Field initializers run after super(activity), so the BaseBanner constructor must already
     * have set mActivity.
     */
    private MTGBannerView mtgBannerView = new MTGBannerView(mActivity);

    public MtgBanner(Activity activity) {
        super(activity);

        Map<String, String> map = SDKMgr.getConfig(MtgConfig.class).getBannerParam();
        mtgBannerView.init(new BannerSize(3, 0, 0),
                map.get(MtgConfig.BANNER_PLACEMENTID), map.get(MtgConfig.BANNER_UNITID));

        mtgBannerView.setRefreshTime(50);
        // The listener is set before CheckRequestAd, so the result of the first load reaches the
        // base state.
        mtgBannerView.setBannerAdListener(new BannerAdListener() {
            //banner 加载成功，可以调用show()
            @Override
            public void onLoadSuccessed() {
                OnAdLoadSuccess();
            }

            //加载失败
            @Override
            public void onLoadFailed(String msg) {
                OnAdLoadFailed(msg);
            }

            @Override
            public void onLogImpression() {

            }

            //点击在广告上，开发者可以做一些事情
            @Override
            public void onClick() {

            }

            @Override
            public void showFullScreen() {

            }

            @Override
            public void closeFullScreen() {

            }
            //用户关闭了广告
            @Override
            public void onCloseBanner() {
                OnBaseAdClosed();
            }

            @Override
            public void onLeaveApp() {

            }
        });

        CheckRequestAd();
    }

    @Override
    protected void RequestAd() {
        mtgBannerView.load();
    }

    @Override
    protected void ShowAd() {

        if (mtgBannerView == null)
            return;

        WaitShow = false;
        // addContentView throws for a view that already has a parent, so an attached banner is
        // left in place. WaitShow is cleared first, so the pending show is still consumed.
        if (mtgBannerView.getParent() != null)
            return;

        FrameLayout.LayoutParams params = getBannerLayoutParams();
        // Only the height is overridden, to a fixed 120 pixels.
        params.height = 120;

        mActivity.addContentView(mtgBannerView,params);
    }

    @Override
    protected void HideAd() {
        WaitShow = false;
        if (mtgBannerView == null)
            return;

        ViewGroup parent = (ViewGroup) mtgBannerView.getParent();
        if (parent != null)
            parent.removeView(mtgBannerView);

        // The close is reported even if the view was not attached.
        OnBaseAdClosed();
    }

    @Override
    public boolean IsAvailable() {
        return (mtgBannerView != null && mAdState == BaseAd.ADState.LoadSuccess);
    }
}
