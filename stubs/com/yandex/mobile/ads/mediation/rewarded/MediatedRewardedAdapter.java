// Stand-in for Yandex Mobile Ads' mediation API (not served): the base type of the rewarded adapters the SDK
// creates by class name.
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;
import java.util.Map;

public abstract class MediatedRewardedAdapter {
    public abstract void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    public abstract void showRewardedAd();

    public abstract void onInvalidate();
}
