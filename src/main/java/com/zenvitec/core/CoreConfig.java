package com.zenvitec.core;

import com.zenvitec.buzzad.ui.BuzzWebActivity;

/** Settings of the ad SDK's core. */
public final class CoreConfig {
    private CoreConfig() {
    }

    /** The activity web landings open in. */
    public static Class<?> getWebActivityClass() {
        return BuzzWebActivity.class;
    }
}
