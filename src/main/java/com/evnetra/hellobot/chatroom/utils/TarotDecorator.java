/*
 * An item decoration that sets a left offset on every card after the first.
 */
package com.evnetra.hellobot.chatroom.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts {@code offset} pixels between neighbouring tarot cards; a negative offset makes them
 * overlap. The first card keeps its place.
 */
public class TarotDecorator extends RecyclerView.ItemDecoration {
    private final int offset;

    public TarotDecorator(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed reports NO_POSITION (-1), so it gets no offset either. Only the
        // left edge changes, even in a reversed or vertical layout.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = offset;
        }
    }
}
