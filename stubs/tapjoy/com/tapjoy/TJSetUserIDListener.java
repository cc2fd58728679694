/* Stand-in for the Tapjoy SDK (com.tapjoy, not served here): connected, but placements report no content. */
package com.tapjoy;

public interface TJSetUserIDListener {
    void onSetUserIDSuccess();

    void onSetUserIDFailure(String error);
}
