// Part of the Yandex Mobile Ads stand-in (no such SDK class): answers loads from the ad unit id's form and plays
// shows, posted on the main looper as the SDK delivers them. No network.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public final class StandIn {
    /** An id of the form R-M-<digits>-<digits> or demo-... loads; any other fails. */
    public static void load(String adUnitId, Runnable loaded, Consumer<AdRequestError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("R-M-\\d+-\\d+|demo-[\\w-]+")) loaded.run();
            else failed.accept(new AdRequestError(2, "Invalid ad unit id: " + adUnitId));
        });
    }

    /** The ad is shown, then the user closes it. */
    public static void show(Runnable shown, Runnable dismissed) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            shown.run();
            main.post(dismissed);
        });
    }
}
