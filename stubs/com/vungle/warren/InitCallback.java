// Stand-in for the Vungle SDK 6.12 (com.vungle.warren.InitCallback), not served.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
