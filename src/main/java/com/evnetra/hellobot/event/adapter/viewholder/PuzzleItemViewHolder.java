/*
 * Holds one puzzle row and binds an EventPuzzle into it through its own view model.
 */
package com.evnetra.hellobot.event.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.databinding.PuzzleItemBinding;
import com.evnetra.hellobot.event.model.EventPuzzle;
import com.evnetra.hellobot.event.viewmodel.PuzzleItemViewModel;

public class PuzzleItemViewHolder extends RecyclerView.ViewHolder {

    private final PuzzleItemViewModel viewModel = new PuzzleItemViewModel();
    private final PuzzleItemBinding binding;

    public PuzzleItemViewHolder(PuzzleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * This holder stays recyclable, so every bind overwrites the view model's puzzle and pushes
     * the change at once, letting a reused holder show its new item.
     */
    public void setData(EventPuzzle puzzle) {
        viewModel.setPuzzle(puzzle);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
