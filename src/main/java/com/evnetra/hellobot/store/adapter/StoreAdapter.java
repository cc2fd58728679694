/*
 * Renders a mixed store list in one RecyclerView. getItemViewType maps each StoreItem subclass to
 * an int code, onCreateViewHolder turns that code into a layout and a matching StoreBaseViewHolder
 * subclass, and onBindViewHolder hands the item to that holder's setData. The item is also stored
 * as the row view's tag, which is how StoreHeartViewHolder's click handler finds the tapped heart
 * and forwards it to the HeartClickListener passed in here.
 */
package com.evnetra.hellobot.store.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.store.adapter.viewholder.StoreBaseViewHolder;
import com.evnetra.hellobot.store.adapter.viewholder.StoreHeaderViewHolder;
import com.evnetra.hellobot.store.adapter.viewholder.StoreHeartViewHolder;
import com.evnetra.hellobot.store.adapter.viewholder.StoreSkillSlotFooterViewHolder;
import com.evnetra.hellobot.store.adapter.viewholder.StoreSkillSlotHeaderViewHolder;
import com.evnetra.hellobot.store.adapter.viewholder.StoreSkillSlotViewHolder;
import com.evnetra.hellobot.store.model.StoreHeader;
import com.evnetra.hellobot.store.model.StoreHeart;
import com.evnetra.hellobot.heart_store.model.StoreItem;
import com.evnetra.hellobot.heart_store.model.StoreLeftSkillSlot;
import com.evnetra.hellobot.heart_store.model.StoreRightSkillSlot;
import com.evnetra.hellobot.store.model.StoreSkillSlotFooter;
import com.evnetra.hellobot.heart_store.model.StoreSkillSlotHeader;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<StoreBaseViewHolder>  {

    /**
     * View-type codes must stay distinct from each other; TYPE_HEADER also shares its branch with
     * the default case in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_HEART = 2;
    private static final int TYPE_SKILLSLOT_HEADER = 3;
    private static final int TYPE_SKILLSLOT_FOOTER = 4;
    private static final int TYPE_SKILLSLOT_LEFT = 5;
    private static final int TYPE_SKILLSLOT_RIGHT = 6;

    /**
     * Shared with the caller by reference, so changes made outside need a notify call to keep
     * counts and view types in step.
     */
    private final ArrayList<StoreItem> mItems;
    private final HeartClickListener heartClickListener;

    public interface FreeChargeClickListener {
        void onClickFreeCharge();
    }
    public interface HeartClickListener {
        void onClickHeartItem(StoreHeart item);
    }

    public StoreAdapter(ArrayList<StoreItem> items, HeartClickListener listener) {
        super();
        mItems = items;
        heartClickListener = listener;
    }

    @NonNull
    @Override
    public StoreBaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each branch inflates with attachToRoot false because RecyclerView attaches the row
        // itself; left and right skill slots share StoreSkillSlotViewHolder and differ only in
        // layout.
        switch (viewType) {
            case TYPE_HEART:
                View viewHeart = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_heart_item, viewGroup, false);
                return new StoreHeartViewHolder(viewHeart, heartClickListener);
            case TYPE_SKILLSLOT_HEADER:
                View vwSkillHeader = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skillslot_header, viewGroup, false);
                return new StoreSkillSlotHeaderViewHolder(vwSkillHeader);
            case TYPE_SKILLSLOT_FOOTER:
                View vwSkillFooter = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skillslot_footer, viewGroup, false);
                return new StoreSkillSlotFooterViewHolder(vwSkillFooter);
            case TYPE_SKILLSLOT_LEFT:
                View vwInflateLeft = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skillslot_item_left, viewGroup, false);
                return new StoreSkillSlotViewHolder(vwInflateLeft);
            case TYPE_SKILLSLOT_RIGHT:
                View vwInflateRight = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skillslot_item_right, viewGroup, false);
                return new StoreSkillSlotViewHolder(vwInflateRight);
            case TYPE_HEADER:
            // Any unknown code, including the 0 returned by super.getItemViewType, gets the header
            // layout and holder.
            default:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_header, viewGroup, false);
                return new StoreHeaderViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the list end returns the default type instead of reaching
        // mItems.get and throwing.
        if(mItems.size() <= position) {
            return super.getItemViewType(position);
        }
        StoreItem item = mItems.get(position);
        // The first matching instanceof wins, so order only matters if one model class extends
        // another; left and right slots are tested separately so each gets its own layout.
        if(item instanceof StoreHeader) {
            return TYPE_HEADER;
        } else if(item instanceof StoreHeart) {
            return TYPE_HEART;
        } else if(item instanceof StoreSkillSlotHeader) {
            return TYPE_SKILLSLOT_HEADER;
        } else if(item instanceof StoreSkillSlotFooter) {
            return TYPE_SKILLSLOT_FOOTER;
        } else if(item instanceof StoreLeftSkillSlot) {
            return TYPE_SKILLSLOT_LEFT;
        } else if(item instanceof StoreRightSkillSlot) {
            return TYPE_SKILLSLOT_RIGHT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreBaseViewHolder viewHolder, int i) {
        // The tag is reset on every bind because a recycled view would otherwise keep the previous
        // row's item, and a heart click would report the wrong product.
        viewHolder.itemView.setTag(mItems.get(i));
        // The holder is raw-typed here, so it is the view type chosen in getItemViewType that
        // makes the item match the holder's setData parameter.
        viewHolder.setData(mItems.get(i));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
