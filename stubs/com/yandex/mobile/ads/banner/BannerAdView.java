// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.banner.BannerAdView (inflated from layouts): a banner view;
// its load is answered by common.StandIn from the ad unit id's form.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.StandIn;

public class BannerAdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> {
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    /** The given width, a sticky banner's 50 dp high. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        listener = null;
    }
}
