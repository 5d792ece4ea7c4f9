// Part of the Google Mobile Ads stand-in (no such SDK class): answers loads from the ad unit id's form and plays
// shows, posted on the main looper as the SDK delivers them. No network.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import java.util.function.Consumer;

public final class StandIn {
    /** An id of the form ca-app-pub-<16 digits>/<10 digits> loads; any other fails. */
    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) loaded.run();
            else failed.accept(new LoadAdError(1, "Invalid ad unit id: " + adUnitId, "com.google.android.gms.ads"));
        });
    }

    /** The ad is shown, then the user closes it. */
    public static void show(FullScreenContentCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            main.post(callback::onAdDismissedFullScreenContent);
        });
    }
}
