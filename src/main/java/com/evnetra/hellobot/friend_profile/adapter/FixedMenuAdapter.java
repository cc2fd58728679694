/*
 * setFixedMenus hands over the list and refreshes every row. getItemViewType then sorts each
 * entry, sending FixedMenuData to an item holder and everything else to a header holder, and
 * onBindViewHolder passes the entry to that holder's setData. Item holders share the adapter's
 * click listener, which their view models call with the tapped FixedMenuData.
 */
package com.evnetra.hellobot.friend_profile.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evnetra.hellobot.databinding.FixedMenuHeaderBinding;
import com.evnetra.hellobot.databinding.FixedMenuItemBinding;
import com.evnetra.hellobot.friend_profile.adapter.viewholder.FixedMenuBaseViewHolder;
import com.evnetra.hellobot.friend_profile.adapter.viewholder.FixedMenuHeaderViewHolder;
import com.evnetra.hellobot.friend_profile.adapter.viewholder.FixedMenuItemViewHolder;
import com.evnetra.hellobot.friend_profile.model.FixedMenuData;
import com.evnetra.hellobot.friend_profile.model.FixedMenuItem;

import java.util.ArrayList;

/**
 * This adapter shows a flat list of fixed menus in which header rows and item rows are mixed
 * together.
 */
public class FixedMenuAdapter extends RecyclerView.Adapter<FixedMenuBaseViewHolder> {

    /**
     * setFixedMenus replaces this list by reference, not by copy, so passing null would make
     * getItemCount throw.
     */
    private ArrayList<FixedMenuItem> fixedMenus = new ArrayList<>();

    /**
     * May be null, and it is handed to every item holder created later.
     */
    private final ProfileMenuClickListener listener;

    /**
     * With this constructor, item holders receive a null click listener.
     */
    public FixedMenuAdapter() {
        this.listener = null;
    }

    public FixedMenuAdapter(ProfileMenuClickListener listener) {
        this.listener = listener;
    }

    public void setFixedMenus(ArrayList<FixedMenuItem> fixedMenus) {
        this.fixedMenus = fixedMenus;
        // Rebinds every row with no per-row animation; a caller that edits the same list
        // afterwards must call this setter or a notify method again to show the change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FixedMenuBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FixedMenuBaseViewHolder viewHolder;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ITEM:
                FixedMenuItemBinding itemBinding = FixedMenuItemBinding.inflate(inflater, parent, false);
                // Every item holder gets the same listener.
                viewHolder = new FixedMenuItemViewHolder(itemBinding, this.listener);
                break;
            // Unknown view types also fall back to the header layout.
            case TYPE_HEADER:
            default:
                FixedMenuHeaderBinding headerBinding = FixedMenuHeaderBinding.inflate(inflater, parent, false);
                viewHolder = new FixedMenuHeaderViewHolder(headerBinding);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FixedMenuBaseViewHolder holder, int position) {
        FixedMenuItem item = this.fixedMenus.get(position);
        // A null entry leaves the recycled holder showing its previous data.
        if(item == null) {
            return;
        }

        // The raw holder type accepts any entry, so this relies on getItemViewType having matched
        // FixedMenuData entries with item holders.
        holder.setData(item);
    }

    @Override
    public int getItemViewType(int position) {
        FixedMenuItem menu = this.fixedMenus.get(position);

        // Only FixedMenuData rows are rendered as items. Every other FixedMenuItem subtype,
        // including null, gets a header.
        if (menu instanceof FixedMenuData) {
            return TYPE_ITEM;
        }

        return TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return this.fixedMenus.size();
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct, and any other value gets a header.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    /**
     * FixedMenuItemViewModel.onClickMenu calls this with its row's data, and only when a menu is
     * set.
     */
    public interface ProfileMenuClickListener {
        void onClickMenu(FixedMenuData data);
    }
}
