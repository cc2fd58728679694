/* Stand-in for AppLovin's R class (applovin-sdk, not served here): its textView id is the app's, as resource merging makes it. */
package com.applovin.mediation;

public final class R {
    private R() {}

    public static final class id {
        public static final int textView = com.evnetra.hellobot.R.id.textView;

        private id() {}
    }
}
