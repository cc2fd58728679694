/*
 * Supplies a RecyclerView with one PuzzleItemBinding row per EventPuzzle and binds each row
 * through PuzzleItemViewHolder. setPuzzles swaps in a whole new list and redraws every row.
 */
package com.evnetra.hellobot.event.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evnetra.hellobot.databinding.PuzzleItemBinding;
import com.evnetra.hellobot.event.adapter.viewholder.PuzzleItemViewHolder;
import com.evnetra.hellobot.event.model.EventPuzzle;

import java.util.ArrayList;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleItemViewHolder> {

    private ArrayList<EventPuzzle> puzzles = new ArrayList<>();

    /**
     * The list is kept by reference and must not be null, because getItemCount calls size on it.
     */
    public void setPuzzles(ArrayList<EventPuzzle> puzzles) {
        this.puzzles = puzzles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PuzzleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PuzzleItemBinding binding = PuzzleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new PuzzleItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleItemViewHolder holder, int position) {
        EventPuzzle puzzle = puzzles.get(position);
        // A null entry still takes up a row, but the holder is not rebound, so a reused holder
        // keeps the puzzle it last showed.
        if (puzzle == null) { return; }

        holder.setData(puzzle);
    }

    @Override
    public int getItemCount() {
        return puzzles.size();
    }
}
