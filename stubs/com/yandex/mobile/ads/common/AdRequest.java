// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.AdRequest (the SDK is not served): a request with no
// targeting.
package com.yandex.mobile.ads.common;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
