/*
 * Image view that reports its own animation start and end to an optional
 * Animation.AnimationListener, passing the animation currently attached. An inner OvalShape
 * subclass, OvalShadow, paints a shadow circle filled with a radial gradient, then a fill circle
 * inset by the shadow radius, both centered on this view. Building an OvalShadow writes the shadow
 * radius into the outer view's mShadowRadius. Both the gradient and the inset read that field.
 */
package com.evnetra.hellobot.utils.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;

public class RefreshIndicatorView extends AppCompatImageView {

    private static final int SHADOW_ELEVATION = 4;
    private static final float SHADOW_RADIUS = 3.5f;
    private static final float X_OFFSET = 0f;
    private static final float Y_OFFSET = 1.75f;
    private static final int KEY_SHADOW_COLOR = 0x1E000000;
    private static final int FILL_SHADOW_COLOR = 0x3D000000;

    /**
     * Set by the OvalShadow constructor. It is the gradient's radius and also the ring width
     * between the shadow circle and the fill circle.
     */
    int mShadowRadius;

    private Animation.AnimationListener mListener;

    public RefreshIndicatorView(Context context) {
        super(context);
    }

    public RefreshIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RefreshIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        mListener = listener;
    }

    /**
     * The framework calls this when an animation starts on the view. The override forwards the
     * event after the superclass handling.
     */
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (mListener != null) {
            mListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (mListener != null) {
            mListener.onAnimationEnd(getAnimation());
        }
    }

    private class OvalShadow extends OvalShape {
        private RadialGradient mRadialGradient;
        private Paint mShadowPaint;

        OvalShadow(int shadowRadius) {
            mShadowPaint = new Paint();
            mShadowRadius = shadowRadius;
            // The shape's rect is empty until its first resize, so the first gradient is centered
            // at 0. onResize rebuilds it from the real width.
            updateRadialGradient((int) rect().width());
        }

        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            updateRadialGradient((int) width);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = RefreshIndicatorView.this.getWidth();
            final int viewHeight = RefreshIndicatorView.this.getHeight();

            // Sizes come from the view, not the shape bounds. For example, width 80 and shadow
            // radius 7 give a shadow circle of radius 40 and a fill circle of radius 33.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2, mShadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2) - mShadowRadius, paint);
        }

        private void updateRadialGradient(int diameter) {
            int centerX = diameter / 2;
            int centerY = diameter / 2;
            // Fades from the fill shadow color at the center to transparent at mShadowRadius.
            // CLAMP keeps everything farther out transparent.
            mRadialGradient = new RadialGradient(centerX, centerY, mShadowRadius,
                    new int[] { FILL_SHADOW_COLOR, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
            mShadowPaint.setShader(mRadialGradient);
        }
    }
}
