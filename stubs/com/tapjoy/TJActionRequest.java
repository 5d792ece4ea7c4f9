// Stand-in for the Tapjoy SDK (com.tapjoy.TJActionRequest), not served: a purchase or reward request (none is made).
package com.tapjoy;

public interface TJActionRequest {
}
