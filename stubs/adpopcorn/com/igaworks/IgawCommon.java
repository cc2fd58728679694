/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks;

import android.content.Context;

public final class IgawCommon {
    private static String userId;

    private IgawCommon() {}

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
