/*
 * Shows one FixedMenuData row: the binding reads the view model's observable fields, and each
 * setData repoints that view model so its callback copies the new entry into them before the
 * binding is executed.
 */
package com.evnetra.hellobot.friend_profile.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.databinding.FixedMenuItemBinding;
import com.evnetra.hellobot.friend_profile.adapter.FixedMenuAdapter;
import com.evnetra.hellobot.friend_profile.model.FixedMenuData;
import com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel;
import com.evnetra.hellobot.utils.Manager;

public class FixedMenuItemViewHolder extends FixedMenuBaseViewHolder<FixedMenuData> {

    private final FixedMenuItemBinding binding;
    private final FixedMenuItemViewModel viewModel;

    public FixedMenuItemViewHolder(FixedMenuItemBinding binding, FixedMenuAdapter.ProfileMenuClickListener listener) {
        super(binding.getRoot());

        // Each item row is forced to the full screen width rather than the parent's width. Its
        // height wraps the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Manager.getScreenWidth(binding.getRoot().getContext()), RecyclerView.LayoutParams.WRAP_CONTENT);
        // Replacing the params also drops any margins that the inflated layout declared on its
        // root.
        binding.getRoot().setLayoutParams(layoutParams);

        this.binding = binding;
        // The view model is created once per holder and re-pointed at new data on each bind. The
        // listener may be null.
        this.viewModel = new FixedMenuItemViewModel(listener);
    }

    @Override
    public void setData(FixedMenuData data) {
        // The view model is updated first, so the pending bindings executed below already read the
        // new entry's values.
        this.viewModel.setMenu(data);
        this.binding.setViewModel(this.viewModel);
        this.binding.executePendingBindings();
    }
}
