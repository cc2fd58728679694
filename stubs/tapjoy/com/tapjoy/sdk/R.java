/* Stand-in for the Tapjoy SDK's R class (com.tapjoy, not served here): its app_name is the app's, as resource merging makes it. */
package com.tapjoy.sdk;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = com.evnetra.hellobot.R.string.app_name;

        private string() {}
    }
}
