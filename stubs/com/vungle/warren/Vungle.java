// Stand-in for the Vungle SDK 6.12 (com.vungle.warren.Vungle), not served: init checks the app id's form, a load the
// placement id's form; results are posted on the main looper, a play reports start, then end (the user closed it).
// No network.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }

    private static final int BAD_APP_ID = 1, NOT_INITIALIZED = 2, BAD_PLACEMENT = 3, NOT_PLAYABLE = 4;
    private static boolean initialized;
    private static final Set<String> playable = new HashSet<>();
    static Consent consent;
    static boolean coppa;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void init(String appId, Context context, InitCallback callback) {
        post(() -> {
            if (appId.matches("[0-9a-f]{24}")) {
                initialized = true;
                callback.onSuccess();
            } else {
                callback.onError(new VungleException(BAD_APP_ID));
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Drops the consent message version, which the real SDK stores along with the status.
     */
    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    public static void updateUserCoppaStatus(boolean isUserCoppa) {
        coppa = isUserCoppa;
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        post(() -> {
            if (!initialized) {
                callback.onError(id, new VungleException(NOT_INITIALIZED));
            } else if (id.matches("[A-Z0-9_-]+")) {
                playable.add(id);
                callback.onAdLoad(id);
            } else {
                callback.onError(id, new VungleException(BAD_PLACEMENT));
            }
        });
    }

    public static boolean canPlayAd(String id) {
        return playable.contains(id);
    }

    /**
     * Reports only onAdStart and then onAdEnd(id); the real SDK also sends onAdViewed and, for
     * rewarded placements, onAdRewarded.
     */
    public static void playAd(String id, AdConfig settings, PlayAdCallback callback) {
        post(() -> {
            if (playable.remove(id)) {
                callback.onAdStart(id);
                callback.onAdEnd(id);
            } else {
                callback.onError(id, new VungleException(NOT_PLAYABLE));
            }
        });
    }
}
