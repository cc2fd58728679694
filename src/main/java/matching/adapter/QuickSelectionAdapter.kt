/*
 * Shows matching selections in one row layout. Every holder gets the QuickMatchingStore passed to
 * the constructor, so they all share it. Binding hands the MatchingSelection at the position to
 * the holder. The holder's reset runs after the base attach handling, and its unbind runs before
 * the base detach handling, so the two mirror each other.
 */
package matching.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuickMatchingSelectionItemBinding
import app.ui.adapter.BaseRecyclerViewAdapter

import chat.holder.MatchingSelectionViewHolder

import com.evnetra.hellobot.matching.model.MatchingSelection

import matching.store.QuickMatchingStore

class QuickSelectionAdapter(private val quickSelectedDataHolder: QuickMatchingStore) :
    BaseRecyclerViewAdapter() {

    fun bindSelection(target: MatchingSelectionViewHolder, position: Int) {
        // A position outside the list returns early and leaves the holder as it was.
        target.bind(items.getOrNull(position) as MatchingSelection? ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchingSelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MatchingSelectionViewHolder(
            QuickMatchingSelectionItemBinding.inflate(inflater, parent, false),
            quickSelectedDataHolder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds for every holder from this adapter, since onCreateViewHolder builds
        // only MatchingSelectionViewHolder.
        val target = holder as MatchingSelectionViewHolder
        bindSelection(target, position)
    }

    fun attachHolder(holder: MatchingSelectionViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.reset()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as MatchingSelectionViewHolder)
    }

    fun detachHolder(holder: MatchingSelectionViewHolder) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as MatchingSelectionViewHolder)
    }
}
