package com.evnetra.hellobot.friend_profile.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evnetra.hellobot.databinding.TordaVelHeaderBinding;
import com.evnetra.hellobot.databinding.TordaVelItemBinding;
import com.evnetra.hellobot.friend_profile.adapter.viewholder.TordaVelBaseViewHolder;
import com.evnetra.hellobot.friend_profile.adapter.viewholder.TordaVelHeaderViewHolder;
import com.evnetra.hellobot.friend_profile.adapter.viewholder.TordaVelItemViewHolder;
import com.evnetra.hellobot.friend_profile.model.TordaVelData;
import com.evnetra.hellobot.friend_profile.model.TordaVelItem;

import java.util.ArrayList;

/**
 * This adapter shows a flat list of fixed menus in which header rows and item rows are mixed
 * together.
 */
public class TordaVelAdapter extends RecyclerView.Adapter<TordaVelBaseViewHolder> {

    /**
     * setFixedMenus replaces this list by reference, not by copy, so passing null would make
     * getItemCount throw.
     */
    private ArrayList<TordaVelItem> fixedMenus = new ArrayList<>();

    private final ProfileMenuClickListener listener;

    /**
     * With this constructor, item holders receive a null click listener.
     */
    public TordaVelAdapter() {
        this.listener = null;
    }

    public TordaVelAdapter(ProfileMenuClickListener listener) {
        this.listener = listener;
    }

    public void setFixedMenus(ArrayList<TordaVelItem> fixedMenus) {
        this.fixedMenus = fixedMenus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TordaVelBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TordaVelBaseViewHolder viewHolder;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_ITEM:
                TordaVelItemBinding itemBinding = TordaVelItemBinding.inflate(inflater, parent, false);
                viewHolder = new TordaVelItemViewHolder(itemBinding, this.listener);
                break;
            // Unknown view types also fall back to the header layout.
            case TYPE_HEADER:
            default:
                TordaVelHeaderBinding headerBinding = TordaVelHeaderBinding.inflate(inflater, parent, false);
                viewHolder = new TordaVelHeaderViewHolder(headerBinding);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TordaVelBaseViewHolder holder, int position) {
        TordaVelItem item = this.fixedMenus.get(position);
        // A null entry leaves the recycled holder showing its previous data.
        if(item == null) {
            return;
        }

        holder.setData(item);
    }

    @Override
    public int getItemViewType(int position) {
        TordaVelItem menu = this.fixedMenus.get(position);

        // Only TordaVelData rows are rendered as items. Every other TordaVelItem subtype,
        // including null, gets a header.
        if (menu instanceof TordaVelData) {
            return TYPE_ITEM;
        }

        return TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return this.fixedMenus.size();
    }

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    public interface ProfileMenuClickListener {
        void onClickMenu(TordaVelData data);
    }
}
