/*
 * Static lookups of the ad core: the activity class that opens web landings and the fallback
 * AdChoices drawable, both fixed at compile time.
 */
package com.zenvitec.core;

import com.zenvitec.buzzad.ui.BuzzWebActivity;

/** Settings of the ad SDK's core. */
public final class CoreConfig {
    /**
     * Private, so the class is only used through its static methods.
     */
    private CoreConfig() {
    }

    /** The activity web landings open in. */
    public static Class<?> getWebActivityClass() {
        return BuzzWebActivity.class;
    }

    /** The AdChoices badge drawn when the ad's own icon cannot be loaded. */
    public static int getDefaultAdchoiceIcon() {
        return com.evnetra.hellobot.R.drawable.icn_adchoices;
    }
}
