package com.evnetra.hellobot.friend_profile.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.databinding.TordaVelItemBinding;
import com.evnetra.hellobot.friend_profile.adapter.TordaVelAdapter;
import com.evnetra.hellobot.friend_profile.model.TordaVelData;
import com.evnetra.hellobot.friend_profile.viewmodel.TordaVelItemViewModel;
import com.evnetra.hellobot.utils.Manager;

public class TordaVelItemViewHolder extends TordaVelBaseViewHolder<TordaVelData> {

    private final TordaVelItemBinding binding;
    private final TordaVelItemViewModel viewModel;

    public TordaVelItemViewHolder(TordaVelItemBinding binding, TordaVelAdapter.ProfileMenuClickListener listener) {
        super(binding.getRoot());

        // Each item row is forced to the full screen width rather than the parent's width. Its
        // height wraps the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Manager.getScreenWidth(binding.getRoot().getContext()), RecyclerView.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(layoutParams);

        this.binding = binding;
        // The view model is created once per holder and re-pointed at new data on each bind. The
        // listener may be null.
        this.viewModel = new TordaVelItemViewModel(listener);
    }

    @Override
    public void setData(TordaVelData data) {
        this.viewModel.setMenu(data);
        this.binding.setViewModel(this.viewModel);
        this.binding.executePendingBindings();
    }
}
