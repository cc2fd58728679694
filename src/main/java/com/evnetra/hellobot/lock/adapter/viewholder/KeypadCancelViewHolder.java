/*
 * Binds the keypad's cancel key: a click calls the listener's onClickCancel, a TextView gets the
 * cancel label, and the visible flag decides whether the key takes space in the grid.
 */
package com.evnetra.hellobot.lock.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.lock.adapter.KeypadAdapter;

/**
 * 키패드의 취소 버튼
 */

public class KeypadCancelViewHolder extends KeypadBaseViewHolder {

    public KeypadCancelViewHolder(View itemView, boolean visible, final KeypadAdapter.KeypadClickListener listener) {
        super(itemView, listener);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click is silently ignored.
                if(listener == null) {
                    return;
                }

                listener.onClickCancel();
            }
        });

        // Only a TextView gets the label, so another view type keeps whatever the layout gave it.
        if(itemView instanceof TextView) {
            ((TextView)itemView).setText(R.string.label_cancel);
        }

        if(visible) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the key from layout entirely instead of leaving an empty gap.
            itemView.setVisibility(View.GONE);
        }
    }
}
