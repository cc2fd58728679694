package com.evnetra.hellobot.utils.listener;

import android.view.View;

/**
 * Check current position and view when view is long clicked.
 * */
public interface ItemLongClickListener {
    /**
     * Returns whether the long click was consumed by the listener.
     */
    boolean onItemLongClick(View view, int position);
}
