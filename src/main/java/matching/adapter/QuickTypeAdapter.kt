/*
 * Shows matching types in one row layout and passes the shared QuickMatchingStore to each holder
 * it builds. RecyclerView creates holders through onCreateViewHolder and binds them via bindType
 * with the MatchingType at the position. On attach and detach it calls the holder's reset and
 * unbind around the base handling.
 */
package matching.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuickMatchingTypeItemBinding
import app.ui.adapter.BaseRecyclerViewAdapter

import chat.holder.MatchingTypeViewHolder

import com.evnetra.hellobot.matching.model.MatchingType

import matching.store.QuickMatchingStore

class QuickTypeAdapter(private val quickSelectedDataHolder: QuickMatchingStore) :
    BaseRecyclerViewAdapter() {

    fun bindType(target: MatchingTypeViewHolder, position: Int) {
        // Null from getOrNull on a bad position ends the call with no bind, while an element of
        // the wrong type throws on the cast.
        target.bind(items.getOrNull(position) as MatchingType? ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchingTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MatchingTypeViewHolder(
            QuickMatchingTypeItemBinding.inflate(inflater, parent, false),
            quickSelectedDataHolder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val target = holder as MatchingTypeViewHolder
        bindType(target, position)
    }

    fun attachHolder(holder: MatchingTypeViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.reset()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as MatchingTypeViewHolder)
    }

    fun detachHolder(holder: MatchingTypeViewHolder) {
        // unbind comes before the base detach call, which is the reverse of the order in
        // attachHolder.
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as MatchingTypeViewHolder)
    }
}
