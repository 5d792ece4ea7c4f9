// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.AdRequestError (the SDK is not served):
// the reason an ad request failed, as the SDK and the mediation adapters hand it to their listeners.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
