// Stand-in for Yandex Mobile Ads 5.x com.yandex.mobile.ads.banner.AdSize: a banner size in dp.
package com.yandex.mobile.ads.banner;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** A sticky banner of the given width; the SDK picks its height. */
    public static AdSize stickySize(int width) {
        return new AdSize(width);
    }
}
