/*
 * Draws a list of EarnedHeartHistory rows. Each ViewHolder owns one EarnedHeartHistoryViewModel,
 * which is bound to its layout once and pointed at a new item on every bind.
 */
package com.evnetra.hellobot.heart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import app.databinding.EarnedHeartHistoryItemBinding
import app.heartstore.viewmodel.EarnedHeartHistoryViewModel
import com.evnetra.hellobot.heart.model.EarnedHeartHistory

/** The rows of the hearts earned (earned_heart_history_item), each on its EarnedHeartHistoryViewModel. */
class EarnedHeartHistoryAdapter : BaseListAdapter<EarnedHeartHistory, EarnedHeartHistoryAdapter.Holder>(DIFF) {

    class Holder(val binding: EarnedHeartHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created with the holder and set on the binding once; later binds only change its item.
         */
        val item = EarnedHeartHistoryViewModel().also { binding.setItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(EarnedHeartHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.item.setItem(getItem(position))
        // Applies the new item at once so a recycled row does not briefly show its previous item.
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<EarnedHeartHistory>() {
            // Rows are matched by seq and redrawn only when the whole item differs.
            override fun areItemsTheSame(oldItem: EarnedHeartHistory, newItem: EarnedHeartHistory) = oldItem.seq == newItem.seq
            override fun areContentsTheSame(oldItem: EarnedHeartHistory, newItem: EarnedHeartHistory) = oldItem == newItem
        }
    }
}
