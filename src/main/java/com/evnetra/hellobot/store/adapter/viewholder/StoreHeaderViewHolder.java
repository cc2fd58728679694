/*
 * Binds the store's top row, showing the heart count from a StoreHeader as text.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.store.model.StoreHeader;

public class StoreHeaderViewHolder extends StoreBaseViewHolder<StoreHeader> {
    private final TextView tvHeartCount;

    public StoreHeaderViewHolder(View view) {
        super(view);

        tvHeartCount = (TextView) view.findViewById(R.id.tv_heart_count);
    }

    @Override
    public void setData(StoreHeader item) {
        // Converted to a String first, since setText with an int looks up a string resource
        // instead of showing the number.
        tvHeartCount.setText(String.valueOf(item.getHeartCount()));
    }
}
