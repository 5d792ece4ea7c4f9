// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (play-services-ads-api is not served):
// the SDK's start; the stand-in ads need no set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
