/* Stand-in for the Tapjoy SDK (com.tapjoy, not served here): connected, but placements report no content. */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    /** The request succeeds with no content available, so onContentReady never follows. */
    public void requestContent() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRequestSuccess(this));
        }
    }

    /** With no content, showing does nothing, as in the real SDK. */
    public void showContent() {}

    /**
     * Fixed false here, so callers never see ready content; the SDK gives true once content has
     * loaded.
     */
    public boolean isContentReady() {
        return false;
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }
}
