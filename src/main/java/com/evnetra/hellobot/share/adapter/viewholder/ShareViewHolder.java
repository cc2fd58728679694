/*
 * Binds one share item to a button and forwards each tap on it as the channel of the bound item.
 */
package com.evnetra.hellobot.share.adapter.viewholder;

import android.view.View;
import android.widget.Button;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.share.adapter.ShareAdapter;
import com.evnetra.hellobot.share.model.ShareItem;
import com.evnetra.hellobot.utils.custom.ViewHolder;

public class ShareViewHolder extends ViewHolder<ShareItem> {

    private final Button shareBtn;
    public ShareViewHolder(final View itemView, final ShareAdapter.ShareClickListener listener) {
        super(itemView);

        shareBtn = itemView.findViewById(R.id.btn_share);
        // The listener is installed once per holder and reads the tag at click time, so a recycled
        // holder reports whichever item was bound last.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInstance is also false for a null tag, so a tap before binding, or with no
                // listener, does nothing.
                if (listener != null && ShareItem.class.isInstance(itemView.getTag())){
                    ShareItem item = (ShareItem) itemView.getTag();
                    listener.onClickShare(item.getChannel());
                }
            }
        });
    }

    @Override
    public void setData(ShareItem data) {
        shareBtn.setText(data.getTitleResource());
        shareBtn.setTextColor(data.getTextColor());
        // The icon goes in the left slot only; zero means no drawable for the top, right and
        // bottom slots.
        shareBtn.setCompoundDrawablesWithIntrinsicBounds(data.getIconImage(), 0, 0, 0);
        shareBtn.setBackgroundResource(data.getBackground());
    }
}
