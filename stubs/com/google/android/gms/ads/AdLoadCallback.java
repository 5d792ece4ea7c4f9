// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback: a full-screen ad's load result.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
