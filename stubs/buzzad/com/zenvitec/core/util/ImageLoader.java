package com.zenvitec.core.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for the BuzzAd SDK (not served by any registry): loads ad images. Without the network every load fails at once. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(String url, ImageView imageView, Callback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    public interface Callback {
        void onLoaded(Bitmap image);

        void onFailed();
    }
}
