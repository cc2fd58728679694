/*
 * Shows a row of face-down tarot cards, padded on each side by invisible placeholder items, and
 * lets the user pick one. getValidPosition maps adapter positions to card indexes and returns -1
 * for padding. A tap on a card that sits lowered raises it by moving its 16dp margin from top to
 * bottom and scrolls to it, with selectedItem tracking the raised holder and deselectItem lowering
 * it again. A tap on the raised card sends its 1-based number through the ChatroomActivity, so the
 * context must be that activity.
 */
package com.evnetra.hellobot.chatroom.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.database.PreferenceManager;

public class TarotAdapter extends RecyclerView.Adapter<TarotAdapter.ViewHolder> {
    /**
     * Card holder; the tap listener sits on the card image, not on the whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView tarotBack;
        final TextView tarotIndex;

        public ViewHolder(View itemView) {
            super(itemView);

            tarotBack = itemView.findViewById(R.id.tarot_back);
            tarotIndex = itemView.findViewById(R.id.tarot_index);
            tarotBack.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on padding positions map to -1 and are ignored.
            int index = getValidPosition(getAdapterPosition());
            if (index < 0) {
                return;
            }

            // A lowered card's top edge is pushed down by its 16dp top margin, so a positive top
            // means the card is not raised yet; once raised, its top is 0 and a tap sends it.
            if (v.getTop() > 0) {
                // The previously raised card is lowered first, so only one card is raised at a
                // time.
                deselectItem();
                tarotView.smoothScrollToPosition(getAdapterPosition());

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tarotBack.getLayoutParams();
                params.setMargins(0, 0, 0, (int)Manager.convertDpToPixel(16, context));
                tarotBack.setLayoutParams(params);

                // The holder is looked up by position; if that position is not laid out the result
                // is null and a later deselectItem does nothing.
                selectedItem = (ViewHolder) tarotView.findViewHolderForAdapterPosition(getAdapterPosition());
            } else {
                // Cards are numbered from 1 for the user, so card index 0 is sent as "1".
                FAManager.sendMsgByUser(context, "tarot", Integer.toString(index + 1));
                UserMessageData userMessageData = new UserMessageData(MessageData.Type.Tarot, Integer.toString(index + 1));
                ((ChatroomActivity) context).loadLastUserMessage(userMessageData);
                ((ChatroomActivity) context).sendMessage(Integer.toString(index + 1));

                ((ChatroomActivity) context).hearts = 0;
            }
        }
    }

    private final Context context;
    /**
     * Number of real cards; extraCount placeholder items are added on each side.
     */
    private int count;
    private int extraCount = 0;

    private final RecyclerView tarotView;

    public TarotAdapter(Context context, RecyclerView tarotView, int count) {
        this.tarotView = tarotView;
        this.context = context;
        this.count = count;
    }

    /**
     * Changing the padding shifts every card's position, so the whole list is rebound.
     */
    public void setExtraCount(int count) {
        extraCount = count;
        notifyDataSetChanged();
    }

    private int getValidPosition(int position) {
        // Example with count 22 and extraCount 2: there are 26 items, positions 0-1 and 24-25 give
        // -1, position 2 gives card 0 and position 23 gives card 21.
        if (position < extraCount || position >= (count + extraCount)) {
            return -1;
        }

        return position - extraCount;
    }

    private ViewHolder selectedItem = null;

    public void deselectItem() {
        if (selectedItem == null) {
            return;
        }

        // Returns the 16dp margin to the top, which also makes the card's top positive again for
        // the check in onClick.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) selectedItem.tarotBack.getLayoutParams();
        params.setMargins(0, (int)Manager.convertDpToPixel(16, context), 0, 0);
        selectedItem.tarotBack.setLayoutParams(params);
        selectedItem = null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tarot_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int index = getValidPosition(position);

        // Every bind resets the card to the lowered margin, because a recycled holder may still
        // carry the raised one.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.tarotBack.getLayoutParams();
        params.setMargins(0, (int) Manager.convertDpToPixel(16, context), 0, 0);
        holder.tarotBack.setLayoutParams(params);

        if (index < 0) {
            // INVISIBLE rather than GONE keeps the placeholder's space, so the padding still takes
            // up width.
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            PreferenceManager manager = PreferenceManager.getInstance(context);
            // Numbers are hidden only when the preference object exists and turns them off; a null
            // manager leaves them visible.
            if (manager != null && !manager.isShowNumberOfTarot()) {
                holder.tarotIndex.setVisibility(View.GONE);
            } else {
                holder.tarotIndex.setVisibility(View.VISIBLE);
            }

            holder.itemView.setVisibility(View.VISIBLE);
            holder.tarotIndex.setText(Integer.toString(index + 1));
        }
    }

    @Override
    public int getItemCount() {
        // The real cards plus extraCount placeholders on each side.
        return count + extraCount * 2;
    }
}
