/*
 * Shows one skill search result row with a selection state and two click targets. DiffUtil treats
 * rows with the same seq as the same item and compares everything else for content. On bind, the
 * row sets the item and an initial selected flag, then registers with the listener by adapter
 * position for later selection changes, and finally attaches its click handlers. A row click opens
 * the skill directly only if it is both in a package and free today; otherwise it opens the detail
 * view.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FixedMenuItemWithChatbotBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.search.model.SkillSearchResult
import listener.ItemEventListener

class SkillResultViewHolder(
    private val binding: FixedMenuItemWithChatbotBinding,
    event: ItemEventListener) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SkillSearchResult>() {
            override fun areContentsTheSame(oldItem: SkillSearchResult, newItem: SkillSearchResult): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: SkillSearchResult, newItem: SkillSearchResult): Boolean {
                // When seq matches but other fields differ, DiffUtil runs a change on the same row
                // rather than a remove and insert.
                return oldItem.seq == newItem.seq
            }
        }

        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillResultViewHolder = ViewHolderFactory
    }

    /** No row counts as the selected one when it is bound; requestStatusUpdate reports the real state. */
    private val selectedPosition = RecyclerView.NO_POSITION

    override fun bind(item: Any?) {
        bind(item as SkillSearchResult)
    }

    fun bind(item: SkillSearchResult) {
        bindResult(item)
    }

    private fun bindResult(result: SkillSearchResult) {
        with(binding) {
            setItem(result)
            // During a bind, adapterPosition is normally a real index of 0 or more, which never
            // equals NO_POSITION (-1), so this starts out false.
            setSelected(adapterPosition == selectedPosition)
            // The listener reports later changes of the selected state for this position.
            (eventListener as Listener).requestStatusUpdate(adapterPosition) { selected -> setSelected(selected) }
            // Both click handlers are set again on each bind, so they always act on the result
            // bound most recently.
            root.setOnClickListener { view -> onItemClick(result, this@SkillResultViewHolder, view) }
            closeButton.setOnClickListener { view -> onActionClick(this@SkillResultViewHolder, result, view) }
        }
    }

    private fun onItemClick(item: SkillSearchResult, holder: SkillResultViewHolder, view: View) {
        // A null flag counts as false. For example, isInPackage true with isFreeToday null goes to
        // onDetailClick.
        val isInPackage: Boolean = item.isInPackage ?: false
        val isFreeToday: Boolean = item.isFreeToday ?: false

        if (isInPackage && isFreeToday) {
            (holder.eventListener as Listener).onSkillClick(item)
        } else {
            (holder.eventListener as Listener).onDetailClick(item)
        }
    }

    /**
     * The close button always calls onSkillClick, whatever the package or free-today flags say.
     */
    private fun onActionClick(holder: SkillResultViewHolder, item: SkillSearchResult, view: View) {
        (holder.eventListener as Listener).onSkillClick(item)
    }

    object ViewHolderFactory : (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillResultViewHolder {

        override fun invoke(parent: ViewGroup, event: ItemEventListener, viewHolder: RecyclerView.RecycledViewPool): SkillResultViewHolder {
            val context: Context = parent.context
            val inflater = LayoutInflater.from(context)
            val binding = FixedMenuItemWithChatbotBinding.inflate(inflater, parent, false)
            return SkillResultViewHolder(binding, event)
        }
    }

    interface Listener : ItemEventListener {
        fun onSkillClick(item: SkillSearchResult)
        fun onDetailClick(item: SkillSearchResult)
        /**
         * The callback receives the new selected state for the given position and writes it into
         * the binding.
         */
        fun requestStatusUpdate(position: Int, callback: (Boolean) -> Unit)
    }
}
