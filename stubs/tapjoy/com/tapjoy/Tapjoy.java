/* Stand-in for the Tapjoy SDK (com.tapjoy, not served here): connected, but placements report no content. */
package com.tapjoy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tapjoy {
    private static String userId;

    private Tapjoy() {}

    /**
     * Always true here, where the SDK reports true only after its connect call has succeeded.
     */
    public static boolean isConnected() {
        return true;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void setUserID(String id, TJSetUserIDListener listener) {
        userId = id;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSetUserIDSuccess);
        }
    }

    public static String getUserID() {
        return userId;
    }

    public static void onActivityStart(Activity activity) {}

    public static void onActivityStop(Activity activity) {}
}
