/* Stand-in for Firebase Dynamic Links (firebase-dynamic-links, not served here): the short link is the long link itself. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
