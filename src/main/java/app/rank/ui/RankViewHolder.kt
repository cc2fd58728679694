/*
 * Binds a rank detail row through a single RankDetailViewModel that is attached to the binding
 * once and receives each Rank bound to this holder. bindItem must receive a Rank or the cast
 * throws. The DiffUtil callback matches rows by seq and compares contents with equals.
 */
package app.rank.ui

import androidx.recyclerview.widget.DiffUtil
import app.databinding.RankInfoItemBinding
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.rank.model.Rank
import rank.RankDetailViewModel

class RankViewHolder(binding: RankInfoItemBinding) : BindingViewHolder<RankInfoItemBinding>(binding) {
    private val model = RankDetailViewModel()

    init {
        binding.setItem(model)
    }

    fun bindRank(item: Rank) {
        model.setRank(item)
        // Flushes bindings immediately so the row reflects the new rank in this frame.
        binding.executePendingBindings()
    }

    override fun bindItem(item: Any) {
        bindRank(item as Rank)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Rank>() {
            override fun areItemsTheSame(oldItem: Rank, newItem: Rank): Boolean {
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(oldItem: Rank, newItem: Rank): Boolean {
                return oldItem == newItem
            }
        }
    }
}
