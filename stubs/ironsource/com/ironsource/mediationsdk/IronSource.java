/* Stand-in for the IronSource mediation SDK (not served here): no ads; lifecycle calls do nothing. */
package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * Both lifecycle calls do nothing in this stub; the IronSource SDK uses them to follow the
 * activity's lifecycle.
 */
public final class IronSource {
    private IronSource() {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}
}
