/*
 * Adds equal horizontal space on the left and right of every RecyclerView item.
 */
package com.igaworks.adpopcorn.nativead.card;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Only left and right are set, in the pixel units Rect uses; top and bottom stay as
        // RecyclerView passed them in.
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
