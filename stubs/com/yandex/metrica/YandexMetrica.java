// Stand-in for AppMetrica's com.yandex.metrica.YandexMetrica (legacy mobmetricalib API): records the activation and
// whether activity auto-tracking is on. Sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    static YandexMetricaConfig config;
    static Application autoTracked;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        autoTracked = application;
    }
}
