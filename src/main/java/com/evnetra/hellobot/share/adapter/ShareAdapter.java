/*
 * Supplies a RecyclerView with a fixed list of four share channels, each shown by a
 * ShareViewHolder as one button. The constructor builds every item up front and resolves text
 * colors from the given context. Binding tags each row with its item, so the holder's click
 * handler can read the item back and report its channel to the listener.
 */
package com.evnetra.hellobot.share.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.share.adapter.viewholder.ShareViewHolder;
import com.evnetra.hellobot.share.model.ShareItem;

import java.util.ArrayList;

public class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {

    /**
     * Receives the channel of the tapped row; the adapter passes this one listener to every holder
     * it creates.
     */
    public interface ShareClickListener{
        void onClickShare(ShareItem.Channel channel);
    }

    private final ShareClickListener listener;
    private final ArrayList<ShareItem> shareList;

    public ShareAdapter(final Context context, final ShareClickListener listener) {
        this.listener = listener;
        // Anonymous ArrayList subclass filled by its instance initializer; the order of the adds
        // is the order on screen, and the context is used only here to turn color resources into
        // color values.
        this.shareList = new ArrayList<ShareItem>() {{
            add(new ShareItem(ShareItem.Channel.KakaoTalk, R.string.share_channel_kakao, R.drawable.icon_share_kakaotalk, R.drawable.rounded_box_kakao, ContextCompat.getColor(context, R.color.kakao_text)));
            add(new ShareItem(ShareItem.Channel.Facebook, R.string.share_channel_facebook, R.drawable.icon_share_facebook, R.drawable.rounded_box_fb, ContextCompat.getColor(context, R.color.facebook_text)));
            add(new ShareItem(ShareItem.Channel.Twitter, R.string.share_channel_twitter, R.drawable.icon_share_twitter, R.drawable.rounded_box_twitter, ContextCompat.getColor(context, R.color.twitter_text)));
            add(new ShareItem(ShareItem.Channel.More, R.string.share_channel_more, R.drawable.icon_share_more, R.drawable.rounded_box_gray_200, ContextCompat.getColor(context, R.color.share_text_more)));
        }};
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false);
        return new ShareViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so get stays in
        // range; a null entry is skipped and leaves the row unbound.
        ShareItem item = shareList.get(position);
        if (item == null) {
            return;
        }

        // The tag must be set before any click, because ShareViewHolder reads the item back from
        // the tag rather than keeping its own copy.
        holder.itemView.setTag(item);
        holder.setData(item);
    }

    @Override
    public int getItemCount() {
        return shareList.size();
    }
}
