// Stand-in for Yandex Mobile Ads 5.x com.yandex.mobile.ads.interstitial.InterstitialAd: loads and shows through
// common.StandIn (the ad unit id's form decides the load; a show is shown, then dismissed).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.StandIn;

public class InterstitialAd {
    private String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(adUnitId, () -> listener.onAdLoaded(), error -> listener.onAdFailedToLoad(error));
    }

    public void show() {
        StandIn.show(() -> listener.onAdShown(), () -> listener.onAdDismissed());
    }
}
