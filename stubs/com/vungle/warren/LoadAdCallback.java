// Stand-in for the Vungle SDK 6.12 (com.vungle.warren.LoadAdCallback), not served.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, VungleException exception);
}
