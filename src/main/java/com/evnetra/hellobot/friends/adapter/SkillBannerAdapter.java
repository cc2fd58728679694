/*
 * Shows skill banners in a horizontal RecyclerView with a fixed-width blank spacer before and
 * after them. setSkillBanners rebuilds the internal list as spacer, banners, spacer.
 * getItemViewType picks the banner layout for BannerData and the spacer for everything else.
 * onBindViewHolder forwards each entry to the holder's setData.
 */
package com.evnetra.hellobot.friends.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnetra.hellobot.databinding.LayoutBannerItemBinding;
import com.evnetra.hellobot.friends.adapter.viewholder.SkillBannerBaseViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.SkillBannerHeaderViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.SkillBannerItemViewHolder;
import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.model.BannerHeader;
import com.evnetra.hellobot.friends.model.BannerItem;
import com.evnetra.hellobot.utils.Manager;

import java.util.ArrayList;

public class SkillBannerAdapter extends RecyclerView.Adapter<SkillBannerBaseViewHolder> {

    private ArrayList<BannerItem> skillBanners = new ArrayList<>();

    private final int SKILL_HEADER = 0;
    private final int SKILL_ITEM = 1;

    /**
     * For example, three banners give five entries, with spacers at positions 0 and 4. No notify
     * call is made, so rows that are already laid out are not refreshed by this method.
     */
    public void setSkillBanners(ArrayList<BannerData> list) {
        // Banners are wrapped by spacer entries at both ends
        skillBanners.clear();
        skillBanners.add(new BannerHeader());
        skillBanners.addAll(list);
        skillBanners.add(new BannerHeader());
    }

    @NonNull
    @Override
    public SkillBannerBaseViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case SKILL_ITEM: {
                LayoutBannerItemBinding binding = LayoutBannerItemBinding.inflate(inflater, parent, false);

                return new SkillBannerItemViewHolder(binding);
            }
            // Default falls through to the header case, so any unknown view type also gets a
            // spacer.
            default:
            case SKILL_HEADER: {
                View view = new View(parent.getContext());
                // The spacer is 12 dp wide in pixels and as tall as the parent, giving horizontal
                // padding at each end of the row.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) Manager.convertDpToPixel(12, parent.getContext()), FrameLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(params);
                return new SkillBannerHeaderViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SkillBannerBaseViewHolder holder, int position) {
        final BannerItem banner = getItem(position);

        if(banner == null) return;

        holder.setData(banner);

    }

    @Override
    public int getItemCount() {
        return skillBanners.size();
    }

    @Override
    public int getItemViewType(int position) {
        final BannerItem item = getItem(position);

        // Null, from a position past the end, and BannerHeader entries both map to the spacer
        // type.
        if(item == null) return SKILL_HEADER;
        else {
            if(item instanceof BannerData) return SKILL_ITEM;
            else return SKILL_HEADER;
        }
    }

    @Nullable
    public BannerItem getItem(int position) {
        // Positions at or past the end return null, which onBindViewHolder skips.
        if(skillBanners != null && skillBanners.size() > position) {
            return skillBanners.get(position);
        } else return null;
    }
}
