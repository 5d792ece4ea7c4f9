// Stand-in for the Vungle SDK 6.12 (com.vungle.warren.AdConfig), not served: the play settings (none are used).
package com.vungle.warren;

public class AdConfig {
}
