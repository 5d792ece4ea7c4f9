// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.MobileAds: the SDK's start; the stand-in ads need no
// set-up, so it reports completion on the main looper.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
