package com.zenvitec.core.browser;

import android.content.Context;

/** Stand-in for the BuzzAd SDK (not served by any registry): opens a link in the default browser, as BrowserUtils. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        BrowserUtils.openUrl(context, url);
    }
}
