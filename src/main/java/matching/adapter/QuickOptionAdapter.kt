/*
 * Shows matching options in a single row layout, and each holder shares the adapter's
 * QuickMatchingStore. Only creation and binding are overridden, so attach and detach are left to
 * the base adapter.
 */
package matching.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuickMatchingOptionItemBinding
import app.ui.adapter.BaseRecyclerViewAdapter

import chat.holder.MatchingOptionViewHolder

import com.evnetra.hellobot.matching.model.MatchingOption

import matching.store.QuickMatchingStore

class QuickOptionAdapter(private val quickSelectedDataHolder: QuickMatchingStore) :
    BaseRecyclerViewAdapter() {

    fun bindOption(target: MatchingOptionViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a no-op instead of an exception, but an
        // entry that is not a MatchingOption still throws on the cast.
        target.bind(items.getOrNull(position) as MatchingOption? ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchingOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MatchingOptionViewHolder(
            QuickMatchingOptionItemBinding.inflate(inflater, parent, false),
            quickSelectedDataHolder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val target = holder as MatchingOptionViewHolder
        bindOption(target, position)
    }
}
