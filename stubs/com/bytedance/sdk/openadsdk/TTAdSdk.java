// Stand-in for the Pangle SDK, old API (com.bytedance.sdk.openadsdk.TTAdSdk), not served: init checks the app id's
// form and reports on the main looper. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        post(() -> {
            if (config.appId != null && config.appId.matches("\\d+")) {
                initSuccess = true;
                callback.success();
            } else {
                callback.fail(4000, "invalid app id");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
