// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBridgeIds), not served: the ids of an ad unit.
package com.mbridge.msdk.out;

public class MBridgeIds {
}
