// Stand-in for the AdColony SDK 4.x (com.adcolony.sdk.AdColonyZone), not served: an ad zone.
package com.adcolony.sdk;

public class AdColonyZone {
}
