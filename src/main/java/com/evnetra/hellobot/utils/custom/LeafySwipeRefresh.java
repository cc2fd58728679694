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
}
