package com.evnetra.hellobot.utils.listener;

import android.view.View;

/**
 * Check current position and view when view is clicked.
 * */
public interface ItemClickListener {
    /**
     * Receives the clicked view and its position in the list.
     */
    void onItemClick(View view, int position);
}
