/*
 * A list row that only hands its FixedMenuDivisionLine to the data binding. factory builds the
 * holder for the adapter, and diffCallback tells DiffUtil which lines are the same. The event
 * listener goes to the base holder, and no code here calls it.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener
import app.databinding.ChatbotMenuDivisionLineBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.skill.model.FixedMenuDivisionLine

class FixedMenuDivisionLineViewHolder(private val binding: ChatbotMenuDivisionLineBinding,
                             event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * The third argument is ignored. The view is inflated unattached for RecyclerView to
         * attach.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> FixedMenuDivisionLineViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = ChatbotMenuDivisionLineBinding.inflate(inflater, parent, false)
            FixedMenuDivisionLineViewHolder(itemBinding, event)
        }

        /**
         * Typed to FixedMenuDivisionLine while the holder is AutoBindViewHolder<Any>, so items
         * reach the holder untyped through bind(Any?).
         */
        val diffCallback: DiffUtil.ItemCallback<FixedMenuDivisionLine> = object : DiffUtil.ItemCallback<FixedMenuDivisionLine>() {
            override fun areItemsTheSame(oldItem: FixedMenuDivisionLine, newItem: FixedMenuDivisionLine): Boolean {
                // Division lines are identified by seq, so a line keeping its seq but changing
                // fields is redrawn in place, not reinserted.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(oldItem: FixedMenuDivisionLine, newItem: FixedMenuDivisionLine): Boolean {
                // Uses the item's equals, so unequal content at the same seq gets a rebind.
                return oldItem == newItem
            }
        }
    }

    /**
     * The item must be a FixedMenuDivisionLine; null or another type throws.
     */
    override fun bind(o: Any?) {
        // Example: a FixedMenu passed here fails the cast with ClassCastException. The cast result
        // picks the typed overload below.
        this.bind(o as FixedMenuDivisionLine)
    }

    fun bind(item: FixedMenuDivisionLine) {
        // Setting the binding variable leaves drawing to the layout's bindings. Nothing here
        // executes the pending bindings at once, so the view updates on the next frame.
        binding.divisionLine = item
    }
}
