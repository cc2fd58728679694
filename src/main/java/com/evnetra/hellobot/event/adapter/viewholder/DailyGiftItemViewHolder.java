/*
 * Holds one daily-gift row and binds a DailyGift into it through its own view model.
 */
package com.evnetra.hellobot.event.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.databinding.DailygiftItemBinding;
import com.evnetra.hellobot.event.model.DailyGift;
import com.evnetra.hellobot.event.viewmodel.DailyGiftItemViewModel;

public class DailyGiftItemViewHolder extends RecyclerView.ViewHolder {

    @NonNull  private final DailyGiftItemViewModel viewModel = new DailyGiftItemViewModel();
    private final DailygiftItemBinding binding;

    public DailyGiftItemViewHolder(DailygiftItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setData(@NonNull DailyGift dailyGift) {
        viewModel.setDailyGift(dailyGift);
        binding.setViewModel(viewModel);
        // Bindings are applied at once instead of on the next frame, so the row is already right
        // when it is measured.
        binding.executePendingBindings();
        // Once it has data, this holder is never reused by RecyclerView for another position; each
        // one keeps its first gift.
        setIsRecyclable(false);
    }
}
