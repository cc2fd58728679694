package com.zenvitec.core;

/** Stand-in for the BuzzAd SDK (not served by any registry): the core's defaults. */
public final class CoreSettings {
    private CoreSettings() {
    }

    /** The button text of a campaign that names none. */
    public static String getDefaultCallToAction() {
        return "Learn more";
    }
}
