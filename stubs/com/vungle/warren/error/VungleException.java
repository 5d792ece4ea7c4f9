// Stand-in for the Vungle SDK 6.12 (com.vungle.warren.error.VungleException), not served: an error with its code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(int code) {
        super("Vungle error " + code);
    }
}
