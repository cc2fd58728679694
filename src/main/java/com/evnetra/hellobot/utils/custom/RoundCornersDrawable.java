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
 * A bitmap drawn with rounded corners (radius in pixels), inset by margin on every side; with
 * topOnly the bottom corners stay square.
 */
public class RoundCornersDrawable extends Drawable {
    private final float radius;
    private final int margin;
    private final boolean topOnly;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundCornersDrawable(Bitmap bitmap, float radius, int margin, boolean topOnly) {
        this.radius = radius;
        this.margin = margin;
        this.topOnly = topOnly;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (topOnly) {
            canvas.drawRect(rect.left, rect.centerY(), rect.right, rect.bottom, paint);
        }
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
        return PixelFormat.TRANSLUCENT;
    }
}
