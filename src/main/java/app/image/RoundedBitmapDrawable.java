/*
 * Draws a bitmap clipped to a rounded rectangle, with selected corners filled back to square. The
 * bitmap is painted through a clamped BitmapShader, so every shape drawn with the paint shows the
 * image at the same canvas position. onBoundsChange sizes the full rectangle and four quarter
 * rectangles, and draw paints the rounded rectangle first. It then covers each corner whose flag
 * is false with its filled quarter, which squares that corner. Until bounds are set, every
 * rectangle is empty and nothing visible is drawn.
 */
package app.image;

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

public class RoundedBitmapDrawable extends Drawable {
    private final RectF bounds;
    private final BitmapShader shader;
    private final Paint paint;
    private final float cornerRadius;
    private final int alpha = 0;
    /**
     * A false flag makes draw fill this corner's quarter, turning it square; a true flag leaves it
     * rounded.
     */
    private final boolean topLeftSquare;
    private final boolean topRightSquare;
    private final boolean bottomLeftSquare;
    private final boolean bottomRightSquare;
    /**
     * Quarter rectangles are filled only for corners whose flag is false; the others stay empty.
     */
    private final RectF topLeftRect;
    private final RectF topRightRect;
    private final RectF bottomLeftRect;
    private final RectF bottomRightRect;

    public RoundedBitmapDrawable(Bitmap bitmap, float cornerRadius, boolean topLeftSquare, boolean topRightSquare, boolean bottomLeftSquare, boolean bottomRightSquare) {
        super();
        this.bounds = new RectF();
        this.topLeftRect = new RectF();
        this.topRightRect = new RectF();
        this.bottomLeftRect = new RectF();
        this.bottomRightRect = new RectF();
        this.topLeftSquare = topLeftSquare;
        this.topRightSquare = topRightSquare;
        this.bottomLeftSquare = bottomLeftSquare;
        this.bottomRightSquare = bottomRightSquare;
        this.cornerRadius = cornerRadius;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // No shader matrix is set, so the image is not scaled and its top-left sits at the canvas
        // origin; CLAMP repeats edge pixels past the bitmap's size.
        this.shader = new BitmapShader(bitmap, tileMode, tileMode);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setShader(this.shader);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn first, so the quarter rectangles that follow cover its rounded corners wherever a
        // corner must be square.
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        if (!this.topLeftSquare) {
            canvas.drawRect(this.topLeftRect, this.paint);
        }
        if (!this.topRightSquare) {
            canvas.drawRect(this.topRightRect, this.paint);
        }
        if (!this.bottomLeftSquare) {
            canvas.drawRect(this.bottomLeftRect, this.paint);
        }
        if (!this.bottomRightSquare) {
            canvas.drawRect(this.bottomRightRect, this.paint);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Coordinates start at 0,0 rather than at the bounds' left and top, matching the shader's
        // origin.
        this.bounds.set((float) 0, (float) 0, (float) (0 + rect.width()), (float) (0 + rect.height()));
        if (!this.topLeftSquare) {
            // Halves use integer division before the float cast; for a 101 by 61 bounds this gives
            // (0,0,50,30).
            this.topLeftRect.set(0.0f, 0.0f, (float) ((0 + rect.width()) / 2), (float) ((0 + rect.height()) / 2));
        }
        if (!this.topRightSquare) {
            // Starts at the same truncated midpoint as the left quarters, so for width 101 it
            // spans 50 to 101 and leaves no gap.
            this.topRightRect.set((float) ((0 + rect.width()) / 2), 0.0f, (float) (0 + rect.width()), (float) ((0 + rect.height()) / 2));
        }
        if (!this.bottomLeftSquare) {
            this.bottomLeftRect.set(0.0f, (float) ((0 + rect.height()) / 2), (float) ((0 + rect.width()) / 2), (float) (0 + rect.height()));
        }
        if (!this.bottomRightSquare) {
            this.bottomRightRect.set((float) ((0 + rect.width()) / 2), (float) ((0 + rect.height()) / 2), (float) (0 + rect.width()), (float) (0 + rect.height()));
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter go to the shared paint, so they affect the rounded body and
        // the corner fills alike.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
