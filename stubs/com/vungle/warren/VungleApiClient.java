// Stand-in for the Vungle SDK 6.12 (com.vungle.warren.VungleApiClient), not served: the SDK's user agent header.
package com.vungle.warren;

public class VungleApiClient {
    public static String getHeaderUa() {
        return "VungleDroid/6.12.0;";
    }
}
