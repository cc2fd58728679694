/*
 * Supplies a RecyclerView with one DailygiftItemBinding row per DailyGift and binds each row
 * through DailyGiftItemViewHolder. setDailyGifts swaps in a whole new list and redraws every row.
 */
package com.evnetra.hellobot.event.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evnetra.hellobot.databinding.DailygiftItemBinding;
import com.evnetra.hellobot.event.adapter.viewholder.DailyGiftItemViewHolder;
import com.evnetra.hellobot.event.model.DailyGift;

import java.util.ArrayList;

public class DailyGiftAdapter extends RecyclerView.Adapter<DailyGiftItemViewHolder> {

    private ArrayList<DailyGift> dailyGifts = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, so later changes by the caller only show after
     * another notify. It must not be null, because getItemCount calls size on it.
     */
    public void setDailyGifts(ArrayList<DailyGift> dailyGifts) {
        this.dailyGifts = dailyGifts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DailyGiftItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DailygiftItemBinding binding = DailygiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new DailyGiftItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyGiftItemViewHolder holder, int position) {
        DailyGift dailyGift = dailyGifts.get(position);
        // A null entry still counts as a row but gets no data, so its view keeps whatever it
        // already shows.
        if (dailyGift == null) { return; }

        holder.setData(dailyGift);
    }

    @Override
    public int getItemCount() {
        return dailyGifts.size();
    }
}
