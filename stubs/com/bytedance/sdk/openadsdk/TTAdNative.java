// Stand-in for the Pangle SDK, old API (com.bytedance.sdk.openadsdk.TTAdNative), not served: a load checks the
// slot's code id form after init and reports on the main looper. No network.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    /**
     * Only these two checks can fail a load here, while the library's loads can also fail on
     * network errors or when no ad fills the slot.
     */
    private static String check(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) return "sdk not initialized";
        return slot.codeId != null && slot.codeId.matches("\\d+") ? null : "invalid code id";
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.post(() -> {
            String error = check(slot);
            if (error != null) {
                listener.onError(40006, error);
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            String error = check(slot);
            if (error != null) {
                listener.onError(40006, error);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }
}
