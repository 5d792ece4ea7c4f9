// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a banner view; its load is answered by
// internal.StandIn from the ad unit id's form.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import com.google.android.gms.ads.internal.StandIn;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> {
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    /** As big as its ad size; nothing before the size is set. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize == null) setMeasuredDimension(0, 0);
        else setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
