/*
 * Binds one digit key: setData maps the adapter position to a digit, stores it as the view's tag
 * and shows it, and a click reads the tag back and passes the digit to onClickKeypad.
 */
package com.evnetra.hellobot.lock.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.lock.adapter.KeypadAdapter;

/**
 * 10키 패드 화면의 기본 아이템 뷰
 *
 */

public class KeypadItemViewHolder extends KeypadBaseViewHolder {

    public KeypadItemViewHolder(View itemView, final KeypadAdapter.KeypadClickListener listener) {
        super(itemView, listener);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener == null) {
                    return;
                }

                Object tag = v.getTag();
                // Before setData runs the tag is null, so a click on an unbound key reports
                // nothing.
                if(tag instanceof Integer) {
                    int num = (int) tag;
                    listener.onClickKeypad(num);
                }
            }
        });
    }

    public void setData(int position) {
        // Positions 0 to 8 become digits 1 to 9, and any later position becomes 0, e.g. position 4
        // gives 5 and position 9 gives 0.
        int index = position < 9 ? position + 1 : 0;
        // Stored as a boxed Integer, which the click handler's instanceof check expects.
        itemView.setTag(index);

        if(itemView instanceof TextView) {
            String str = Integer.toString(index);
            ((TextView)itemView).setText(str);
        }
    }
}
