// Stand-in for the Tapjoy SDK (com.tapjoy.TJPlacement), not served: a content request checks the placement name's
// form and reports on the main looper (request, then content ready); a show reports shown, then dismissed (the user
// closed it). No network.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean available, ready;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        name = placementName;
        this.listener = listener;
    }

    public boolean isContentAvailable() {
        return available;
    }

    public boolean isContentReady() {
        return ready;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name == null || name.trim().isEmpty()) {
                listener.onRequestFailure(this, new TJError(-1, "invalid placement name"));
                return;
            }
            available = true;
            listener.onRequestSuccess(this);
            ready = true;
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) return;
            ready = available = false;
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
