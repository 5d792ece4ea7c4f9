// Stand-in for the AdColony SDK 4.x (com.adcolony.sdk.AdColonyInterstitial), not served: a filled ad.
package com.adcolony.sdk;

public class AdColonyInterstitial {
}
