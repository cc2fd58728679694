/*
 * Binds the keypad's delete key: a click calls the listener's onClickDelete, and if the view is an
 * ImageView it gets the delete icon.
 */
package com.evnetra.hellobot.lock.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.lock.adapter.KeypadAdapter;

/**
 * 10키 패드 화면의 삭제 키
 *
 */

public class KeypadDeleteViewHolder extends KeypadBaseViewHolder {

    public KeypadDeleteViewHolder(View itemView, final KeypadAdapter.KeypadClickListener listener) {
        super(itemView, listener);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the click a no-op rather than a crash.
                if(listener == null) {
                    return;
                }

                listener.onClickDelete();
            }
        });

        // Any other view type keeps the image from its layout.
        if(itemView instanceof ImageView) {
            ((ImageView)itemView).setImageResource(R.drawable.icon_keyboard_delete);
        }
    }
}
