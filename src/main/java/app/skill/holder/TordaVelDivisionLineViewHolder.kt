package app.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener
import app.databinding.ChatbotMenuDivisionLineBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.skill.model.TordaVelDivisionLine

class TordaVelDivisionLineViewHolder(private val binding: ChatbotMenuDivisionLineBinding,
                             event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * The third argument is ignored. The view is inflated unattached for RecyclerView to
         * attach.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> TordaVelDivisionLineViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = ChatbotMenuDivisionLineBinding.inflate(inflater, parent, false)
            TordaVelDivisionLineViewHolder(itemBinding, event)
        }

        val diffCallback: DiffUtil.ItemCallback<TordaVelDivisionLine> = object : DiffUtil.ItemCallback<TordaVelDivisionLine>() {
            override fun areItemsTheSame(oldItem: TordaVelDivisionLine, newItem: TordaVelDivisionLine): Boolean {
                // Division lines are identified by seq, so a line keeping its seq but changing
                // fields is redrawn in place, not reinserted.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(oldItem: TordaVelDivisionLine, newItem: TordaVelDivisionLine): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The item must be a TordaVelDivisionLine; null or another type throws.
     */
    override fun bind(o: Any?) {
        this.bind(o as TordaVelDivisionLine)
    }

    fun bind(item: TordaVelDivisionLine) {
        binding.divisionLine = item
    }
}
