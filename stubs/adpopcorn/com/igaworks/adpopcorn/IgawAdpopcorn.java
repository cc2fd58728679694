/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks.adpopcorn;

import android.content.Context;

public final class IgawAdpopcorn {
    private IgawAdpopcorn() {}

    /** The offerwall is AdPopcorn's own screen, which the stand-in does not have: nothing opens. */
    public static void openOfferWall(Context context) {}
}
