// Stand-in for Yandex Mobile Ads' mediation API (not served): the listener the SDK hands a rewarded adapter.
package com.yandex.mobile.ads.mediation.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface MediatedRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(AdRequestError error);

    void onRewardedAdShown();

    void onRewardedAdDismissed();

    void onRewardedAdClicked();

    void onRewardedAdLeftApplication();

    void onRewarded(MediatedReward reward);

    void onAdImpression();
}
