/*
 * Acts as a Glide target that, once a bitmap arrives, crops it to a target size. It then shows the
 * result in the ImageView as a RoundedBitmapDrawable with the given radius and corner flags.
 */
package app.image;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class RoundedImageTarget extends SimpleTarget<Bitmap> {
    private final ImageView imageView;
    /**
     * Not final: a value of zero or less is replaced on the first load, and later loads reuse that
     * derived width.
     */
    private float targetWidth;
    private final float targetHeight;
    private final float cornerRadius;
    private final boolean topLeftSquare;
    private final boolean topRightSquare;
    private final boolean bottomLeftSquare;
    private final boolean bottomRightSquare;

    public RoundedImageTarget(ImageView imageView, float targetWidth, float targetHeight, float cornerRadius, boolean topLeftSquare, boolean topRightSquare, boolean bottomLeftSquare, boolean bottomRightSquare) {
        this.imageView = imageView;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.cornerRadius = cornerRadius;
        this.topLeftSquare = topLeftSquare;
        this.topRightSquare = topRightSquare;
        this.bottomLeftSquare = bottomLeftSquare;
        this.bottomRightSquare = bottomRightSquare;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        applyBitmap(obj, transition);
    }

    public void applyBitmap(Bitmap bitmap, Transition transition) {
        Bitmap extractedBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: with targetHeight 100 and a 400 by 200 bitmap, the width becomes 400 * 100 /
        // 200 = 200.
        if (this.targetWidth <= 0.0f) {
            // Derive the width from the bitmap's aspect ratio
            this.targetWidth = ((float) width) * this.targetHeight / ((float) height);
        }
        // When the bitmap already matches the target size, it is used as is and no thumbnail is
        // made.
        if (((float) width) == this.targetWidth && height == this.targetHeight) {
            extractedBitmap = bitmap;
        } else {
            // Scales and center-crops to the target size; the int casts drop fractions, so a width
            // of 133.7 becomes 133.
            extractedBitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) this.targetWidth, (int) this.targetHeight);
        }
        this.imageView.setImageDrawable(new RoundedBitmapDrawable(extractedBitmap, cornerRadius, topLeftSquare, topRightSquare, bottomLeftSquare, bottomRightSquare));
    }
}
