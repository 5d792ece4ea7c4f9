// Stand-in for Yandex Mobile Ads 5.x com.yandex.mobile.ads.interstitial.InterstitialAdEventListener.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdShown();

    void onAdDismissed();
}
