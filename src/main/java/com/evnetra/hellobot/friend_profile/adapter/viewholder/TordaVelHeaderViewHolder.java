package com.evnetra.hellobot.friend_profile.adapter.viewholder;

import com.evnetra.hellobot.databinding.TordaVelHeaderBinding;
import com.evnetra.hellobot.friend_profile.model.TordaVelHeader;
import com.evnetra.hellobot.friend_profile.viewmodel.TordaVelHeaderViewModel;

/**
 * This holder shows a TordaVelHeader row through one view model that is reused on every bind.
 */
public class TordaVelHeaderViewHolder extends TordaVelBaseViewHolder<TordaVelHeader> {

    private final TordaVelHeaderBinding binding;
    private final TordaVelHeaderViewModel viewModel = new TordaVelHeaderViewModel();

    public TordaVelHeaderViewHolder(TordaVelHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void setData(TordaVelHeader data) {
        this.viewModel.setMenuHeader(data);
        this.binding.setViewModel(this.viewModel);
        // Pending bindings are executed immediately so that a recycled row shows the new header in
        // the same frame.
        this.binding.executePendingBindings();
    }
}
