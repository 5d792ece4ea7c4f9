// Stand-in for the Tapjoy SDK (com.tapjoy.TJPlacementVideoListener), not served.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
