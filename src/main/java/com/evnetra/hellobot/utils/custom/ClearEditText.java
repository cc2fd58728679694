/*
 * Text field that shows a tinted clear icon at its right end while it has focus and contains text,
 * and empties the field when that icon is tapped. init registers the view as its own touch, focus
 * and text listener. The public listener setters are overridden to only store the caller's
 * listener, which the view's handlers then call, so outside listeners add to the built-in
 * behaviour instead of replacing it. Focus changes and text edits both go through
 * setClearIconVisible, which keeps the drawable's visible flag and the right compound drawable in
 * step. onTouch reads that flag to decide whether a touch hits the icon.
 */
package com.evnetra.hellobot.utils.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evnetra.hellobot.R;

public class ClearEditText extends androidx.appcompat.widget.AppCompatEditText implements TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {
    private Drawable clearDrawable;
    private OnFocusChangeListener onFocusChangeListener;
    private OnTouchListener onTouchListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public ClearEditText(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    /**
     * Stores the listener instead of registering it. onFocusChange forwards to it after updating
     * the icon.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.onTouchListener = l;
    }

    /**
     * Returns a newly loaded rounded gray drawable on every call, not the view's current
     * background object.
     */
    @Override
    public Drawable getBackground() {
        return ContextCompat.getDrawable(getContext(), R.drawable.rounded_box_gray_100);
    }

    private void init() {
        Drawable tempClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel_white_24dp);
        if (tempClearDrawable != null) {
            clearDrawable = DrawableCompat.wrap(tempClearDrawable);
            DrawableCompat.setTintList(clearDrawable,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray_500)));
            // setCompoundDrawables uses the drawable's existing bounds, unlike the
            // WithIntrinsicBounds variant. Without these bounds the icon would have zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);

        // Calls the superclass setters because this class's overrides only store the listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        // The hit zone is everything right of width minus right padding minus icon width. For
        // example, width 600, padding 24 and icon 48 make x > 528 a hit. Hits are consumed on
        // every action, but the text and error are cleared only on ACTION_UP.
        if (clearDrawable.isVisible() && x > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText(null);
            }

            return true;
        }

        // Other touches go to the caller's listener. Returning false lets the EditText handle them
        // normally.
        if (onTouchListener != null && onTouchListener.onTouch(v, event)) {
            return true;
        }

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The focus check matches onFocusChange, so text set while the field is unfocused does not
        // show the icon.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * clearDrawable is null if the icon resource failed to load, and then the icon is never shown.
     */
    private void setClearIconVisible(boolean visible) {
        if (clearDrawable == null) {
            return;
        }

        clearDrawable.setVisible(visible, false);
        setCompoundDrawables(null, null, visible ? clearDrawable : null, null);
    }
}
