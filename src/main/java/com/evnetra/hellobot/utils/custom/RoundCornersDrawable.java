/*
 * Paints the bitmap through a shader instead of drawing it directly, so the rounded shape clips
 * it. onBoundsChange fits the whole bitmap into the inset rectangle, and draw fills that
 * rectangle's shape. The rectangle and the shader's matrix are the state the two methods share.
 * Until bounds are set the rectangle is empty, so draw paints nothing.
 */
package com.evnetra.hellobot.utils.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn with rounded corners of the given radius, inset by margin on each side; with
 * onlyTop the bottom corners stay square.
 */
public class RoundCornersDrawable extends Drawable {
    private final Bitmap bitmap;
    private final float radius;
    private final int margin;
    private final boolean onlyTop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundCornersDrawable(Bitmap bitmap, float radius, int margin, boolean onlyTop) {
        this.bitmap = bitmap;
        this.radius = radius;
        this.margin = margin;
        this.onlyTop = onlyTop;
        // The shader is made once; only its local matrix changes when the bounds do.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Built from the bounds' size alone, measured from the origin: with 100 by 60 bounds and
        // margin 4, the rectangle runs from (4,4) to (96,56).
        rect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // FILL scales each axis on its own, so a 200 by 100 bitmap in that 92 by 52 rectangle is
        // scaled by 0.46 across and 0.52 down.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, android.graphics.Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (onlyTop) {
            // A plain rectangle, one radius high, painted over the bottom strip covers the two
            // lower rounded corners and squares them.
            canvas.drawRect(rect.left, rect.bottom - radius, rect.right, rect.bottom, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
