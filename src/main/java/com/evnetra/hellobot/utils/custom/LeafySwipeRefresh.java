/*
 * A SwipeRefreshLayout with constructors for code and XML inflation; the colour changes only when
 * a screen calls initialize, so until then the spinner keeps the default colours.
 */
package com.evnetra.hellobot.utils.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout.
 */
public class LeafySwipeRefresh extends SwipeRefreshLayout {
    public LeafySwipeRefresh(Context context) {
        super(context);
    }

    public LeafySwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the spinner the app's main colour. */
    public void initialize() {
        setColorSchemeResources(com.evnetra.hellobot.R.color.colorPrimary);
    }
}
