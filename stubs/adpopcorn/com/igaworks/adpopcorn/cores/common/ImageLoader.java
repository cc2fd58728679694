/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image URL off the main thread and sets it on the view (scaled when a size is given). */
public final class ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ImageLoader() {}

    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    public static void loadImage(Context context, String url, ImageView view, int width, int height,
                                 ImageLoadListener listener) {
        if (url == null || url.isEmpty()) {
            if (listener != null) listener.onFailed();
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null && view != null) view.setImageBitmap(result);
                if (listener != null) {
                    if (result != null) listener.onLoaded(result);
                    else listener.onFailed();
                }
            });
        });
    }
}
