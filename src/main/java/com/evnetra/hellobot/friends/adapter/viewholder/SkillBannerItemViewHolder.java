/*
 * Holder for one skill banner. It reuses a single SkillBannerItemViewModel, passes it the banner
 * together with the holder's position, and applies the binding at once.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import com.evnetra.hellobot.databinding.LayoutBannerItemBinding;
import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel;

public class SkillBannerItemViewHolder extends SkillBannerBaseViewHolder<BannerData> {

    private final LayoutBannerItemBinding binding;
    private final SkillBannerItemViewModel viewModel;

    public SkillBannerItemViewHolder(LayoutBannerItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.viewModel = new SkillBannerItemViewModel();
    }

    @Override
    public void setData(BannerData data) {
        // getAdapterPosition counts the leading spacer, so the first banner gets 1, not 0; it
        // returns RecyclerView.NO_POSITION (-1) if the holder is not attached to the adapter.
        viewModel.setBanner(data, getAdapterPosition());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
