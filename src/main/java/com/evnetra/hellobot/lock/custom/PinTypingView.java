/*
 * Shows PIN entry progress as a horizontal row of images, one per digit, where the first
 * typedCount images use the typed drawable and the rest use the placeholder drawable. The
 * constructor reads styled attributes for the drawables, the image size and spacing, the image
 * count and the starting typed count, then builds the image views from those values. setTypedCount
 * later swaps the drawables in place, or rebuilds the row when the stored image list no longer
 * matches imageCount. When no attributes are supplied, no images are built until the first
 * setTypedCount call.
 */
package com.evnetra.hellobot.lock.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.evnetra.hellobot.R;

import java.util.ArrayList;

public class PinTypingView extends LinearLayout {
    private final Context context;
    private final ArrayList<AppCompatImageView> imageViews;
    private Drawable placeholderDrawable;
    private Drawable typedDrawable;
    private int imageSpacing = 0;
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * Stays 4 unless the layout attributes supply another count; the attribute read also defaults
     * to 4.
     */
    private int imageCount = 4;
    private int typedCount = 0;


    public PinTypingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinTypingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.imageViews = new ArrayList<>();
        readAttributes(attrs, defStyle);
    }

    private AppCompatImageView createImageView(int index) {
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        LayoutParams layoutParams = new LayoutParams(imageWidth, imageHeight);
        // The spacing goes only before the second and later images, so it separates images without
        // padding the start; with 4 images and 8px spacing the row holds three 8px gaps.
        if (index > 0) {
            layoutParams.leftMargin = imageSpacing;
        }
        appCompatImageView.setLayoutParams(layoutParams);
        // The drawable is chosen before insertion, and the explicit index keeps the images in
        // left-to-right order.
        updateImageView(appCompatImageView, index);
        addView(appCompatImageView, index);
        return appCompatImageView;
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs == null || context == null) return;
        // The returned TypedArray must be recycled, which happens only after every value has been
        // read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PinTypingView, defStyle, 0);

        // attribute indices within the PinTypingView styleable
        placeholderDrawable = typedArray.getDrawable(0);
        typedDrawable = typedArray.getDrawable(6);

        // Either drawable falls back to a bundled image when the attribute is absent, so
        // updateImageView never sets a null drawable from this path.
        if (placeholderDrawable == null) {
            placeholderDrawable = context.getResources().getDrawable(R.drawable.img_password_empty);
        }
        if (typedDrawable == null) {
            typedDrawable = context.getResources().getDrawable(R.drawable.img_password_typed);
        }

        // Each size falls back to a dimension resource when the attribute is not set.
        imageSpacing = typedArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.pin_typing_image_spacing));
        imageWidth = typedArray.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.pin_typing_image_width));
        imageHeight = typedArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.pin_typing_image_height));
        imageCount = typedArray.getInt(4, 4);
        typedCount = typedArray.getInt(5, 0);

        // Runs after every field is read, because createImageView uses the width, height, spacing
        // and typedCount.
        addImageViews();
        typedArray.recycle();
    }

    private void addImageViews() {
        for (int i =0; i<imageCount; i++) {
            imageViews.add(createImageView(i));
        }
    }

    private void updateImageView(AppCompatImageView appCompatImageView, int index) {
        // With typedCount 2 and imageCount 4, indices 0 and 1 get the typed drawable and indices 2
        // and 3 the placeholder.
        if (index < typedCount) {
            appCompatImageView.setImageDrawable(typedDrawable);
        } else {
            appCompatImageView.setImageDrawable(placeholderDrawable);
        }
    }

    public void setTypedCount(int count) {
        // Counts above imageCount are ignored; a negative count passes and shows every image as a
        // placeholder.
        if (count > imageCount) return;
        typedCount = count;

        // A size mismatch, such as an empty list when no attributes were given, triggers a full
        // rebuild that already applies the new typedCount, so the update loop is skipped.
        if (imageViews.size() != imageCount) {
            imageViews.clear();
            removeAllViews();
            addImageViews();
            return;
        }

        for (int i=0; i<imageCount; i++) {
            updateImageView(imageViews.get(i), i);
        }
    }
}
