// Stand-in for Yandex Mobile Ads' mediation API (not served): the base type of the interstitial adapters the SDK
// creates by class name, and the listener it hands them.
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestError;
import java.util.Map;

public abstract class MediatedInterstitialAdapter {
    public abstract void loadInterstitial(Context context, MediatedInterstitialAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void showInterstitial();

    public abstract void onInvalidate();

    public interface MediatedInterstitialAdapterListener {
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad(AdRequestError error);

        void onInterstitialShown();

        void onInterstitialDismissed();

        void onInterstitialClicked();

        void onInterstitialLeftApplication();

        void onAdImpression();
    }
}
