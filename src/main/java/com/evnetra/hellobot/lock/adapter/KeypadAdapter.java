/*
 * Builds the PIN keypad's twelve keys in code, with no layout files: the position picks the key
 * type, and the matching holder gets the listener to report presses. Positions 0 to 8 and 10 are
 * digit keys, 9 is cancel and 11 is delete. In a three-column grid this gives four rows, with
 * cancel, a digit and delete on the last one.
 */
package com.evnetra.hellobot.lock.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.lock.adapter.viewholder.KeypadBaseViewHolder;
import com.evnetra.hellobot.lock.adapter.viewholder.KeypadCancelViewHolder;
import com.evnetra.hellobot.lock.adapter.viewholder.KeypadDeleteViewHolder;
import com.evnetra.hellobot.lock.adapter.viewholder.KeypadItemViewHolder;

/**
 * 10키 패드: 1 to 9, then cancel, 0 and delete (a 3-column grid of 12 keys).
 */
public class KeypadAdapter extends RecyclerView.Adapter<KeypadBaseViewHolder> {

    public interface KeypadClickListener {
        void onClickKeypad(int number);

        void onClickCancel();

        void onClickDelete();
    }

    /**
     * The grid's column count; LockActivity gives it to the GridLayoutManager, so the twelve keys
     * fall into four rows.
     */
    public static final int COLUMNS = 3;

    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_CANCEL = 1;
    private static final int TYPE_DELETE = 2;

    private static final int POSITION_CANCEL = 9;
    private static final int POSITION_DELETE = 11;

    /**
     * Passed only to the cancel key's holder; the digit and delete keys don't take it.
     */
    private final boolean cancelable;
    private final KeypadClickListener listener;

    public KeypadAdapter(boolean cancelable, KeypadClickListener listener) {
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == POSITION_CANCEL) {
            return TYPE_CANCEL;
        }
        if (position == POSITION_DELETE) {
            return TYPE_DELETE;
        }
        // Position 10 falls through to here, so it is a digit key like positions 0 to 8.
        return TYPE_NUMBER;
    }

    @NonNull
    @Override
    public KeypadBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DELETE) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(keyLayoutParams());
            view.setScaleType(ImageView.ScaleType.CENTER);
            return new KeypadDeleteViewHolder(view, listener);
        }
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(keyLayoutParams());
        view.setGravity(Gravity.CENTER);
        if (viewType == TYPE_CANCEL) {
            return new KeypadCancelViewHolder(view, cancelable, listener);
        }
        // The size is 24 sp, since setTextSize with one argument uses sp; the cancel key keeps the
        // default size.
        view.setTextSize(24);
        return new KeypadItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull KeypadBaseViewHolder holder, int position) {
        // The zero key sits after cancel, so its digit comes from position 10.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return 12;
    }

    private static RecyclerView.LayoutParams keyLayoutParams() {
        // Each key fills its grid cell's width and is 160 pixels tall, since RecyclerView layout
        // params take pixels.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160);
    }
}
