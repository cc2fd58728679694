package com.zenvitec.core.browser;

import android.content.Context;

import com.zenvitec.core.model.LandingType;

/** Stand-in for the BuzzAd SDK (not served by any registry): opens a link in the default browser. */
public final class BrowserUtils {
    private BrowserUtils() {
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(LandingType.DEFAULT_BROWSER.buildIntent(context, url, null));
    }
}
