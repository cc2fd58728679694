/*
 * Built by FixedMenuAdapter for header rows and unknown view types. Each setData passes the header
 * to this holder's view model, whose callback rebuilds headerText for the binding.
 */
package com.evnetra.hellobot.friend_profile.adapter.viewholder;

import com.evnetra.hellobot.databinding.FixedMenuHeaderBinding;
import com.evnetra.hellobot.friend_profile.model.FixedMenuHeader;
import com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel;

/**
 * This holder shows a FixedMenuHeader row through one view model that is reused on every bind.
 */
public class FixedMenuHeaderViewHolder extends FixedMenuBaseViewHolder<FixedMenuHeader> {

    private final FixedMenuHeaderBinding binding;
    private final FixedMenuHeaderViewModel viewModel = new FixedMenuHeaderViewModel();

    public FixedMenuHeaderViewHolder(FixedMenuHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void setData(FixedMenuHeader data) {
        this.viewModel.setMenuHeader(data);
        // Setting the same view model again on every bind is harmless, and it makes the first bind
        // attach it.
        this.binding.setViewModel(this.viewModel);
        // Pending bindings are executed immediately so that a recycled row shows the new header in
        // the same frame.
        this.binding.executePendingBindings();
    }
}
