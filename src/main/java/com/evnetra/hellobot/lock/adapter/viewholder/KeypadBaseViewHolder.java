/*
 * Abstract base for the keypad view holders, giving them a shared constructor that takes a click
 * listener and a position-based setData hook.
 */
package com.evnetra.hellobot.lock.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.lock.adapter.KeypadAdapter;

/**
 * 10키 패드 화면의 기본 클래스
 *
 */

public abstract class KeypadBaseViewHolder extends RecyclerView.ViewHolder {

    public KeypadBaseViewHolder(View itemView, KeypadAdapter.KeypadClickListener listener) {
        super(itemView);
    }

    /**
     * Does nothing by default. Holders whose content depends on their position, such as the digit
     * key, override it.
     */
    public void setData(int position) {
    }
}
