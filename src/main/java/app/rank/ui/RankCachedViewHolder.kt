/*
 * Binds a rank row through one RankItemViewModel per holder, built with the given
 * AccountCacheStore and attached to the binding at construction. bindRank pushes a Rank into that
 * model and flushes the bindings. onRecycled restarts the model's account-level observation and
 * onDetached clears its disposables. The holder is reused, so the same model instance receives
 * every rank bound to this row.
 */
package app.rank.ui

import androidx.recyclerview.widget.DiffUtil
import app.databinding.RankItemBinding
import app.ui.viewholder.BindingViewHolder
import cache.AccountCacheStore
import com.evnetra.hellobot.rank.model.Rank
import rank.RankItemViewModel

//RankItemViewModel, RankItemBinding.viewModel을 통해 접근
//생성자에 AccountCacheStore 필요
class RankCachedViewHolder(binding: RankItemBinding, cache: AccountCacheStore) : BindingViewHolder<RankItemBinding>(binding) {
    private val viewModel = RankItemViewModel(cache)
    init {
        binding.setViewModel(viewModel)
    }

    fun bindRank(item: Rank) {
        viewModel.setRank(item)
        // Applies pending binding updates now, so the row shows the new rank before it is drawn.
        binding.executePendingBindings()
    }

    override fun bindItem(item: Any) {
        bindRank(item as Rank)
    }

    override fun onRecycled() {
        viewModel.observeAccountLevel()
    }

    override fun onDetached() {
        viewModel.clearDisposables()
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
