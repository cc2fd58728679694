/*
 * Binds one scrapped-skill row of the list and forwards its two taps to the screen through the
 * SkillItemEvent listener. The holder keeps no selection state of its own. On each bind it asks
 * the listener for the highlighted position and compares that with its own adapterPosition.
 * CREATOR inflates the row layout, and DIFF_CALLBACK matches rows by seq and redraws a row when
 * any field differs.
 */
package scrapskill.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FixedMenuItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem
import listener.ItemEventListener

class SkillItemViewHolder(
    private val binding: FixedMenuItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<SkillInfoWithChatbotUiItem.SkillItem>(binding.root, event) {

    /**
     * The screen implements this; each callback gets the row's position at tap time together with
     * the row's chatbot and seq.
     */
    interface SkillItemEvent : ItemEventListener {
        fun onSkillSelected(position: Int, chatbot: ChatbotData, seq: Int)
        fun onSkillUnscrapped(position: Int, chatbot: ChatbotData, seq: Int)

        /** The position of the highlighted row; no row by default. */
        fun selectedPosition(): Int = RecyclerView.NO_POSITION
    }

    private fun selectedPosition(): Int = getEvent<SkillItemEvent>().selectedPosition()

    override fun bind(item: SkillInfoWithChatbotUiItem.SkillItem) {
        bindItem(item)
    }

    private fun bindItem(skillItem: SkillInfoWithChatbotUiItem.SkillItem) {
        binding.skillItem = skillItem
        // The flag is computed only here, so a moved highlight shows once the affected rows are
        // rebound; with selectedPosition 3, only the row at adapter position 3 gets selected true.
        binding.selected = selectedPosition() == adapterPosition
        binding.root.setOnClickListener {
            val event = getEvent() as SkillItemEvent
            // adapterPosition is read when the tap happens, not at bind time, so the callback gets
            // the row's current position even after rows above it moved.
            event.onSkillSelected(adapterPosition, skillItem.chatbotData, skillItem.seq)
        }
        binding.favoriteButton.setOnClickListener {
            val event = getEvent() as SkillItemEvent
            event.onSkillUnscrapped(adapterPosition, skillItem.chatbotData, skillItem.seq)
        }
    }

    companion object {
        // The third factory argument is not needed to build this holder
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillItemViewHolder = { parent, event, _ ->
            val binding = FixedMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SkillItemViewHolder(binding, event)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SkillInfoWithChatbotUiItem.SkillItem>() {
            override fun areItemsTheSame(oldItem: SkillInfoWithChatbotUiItem.SkillItem, newItem: SkillInfoWithChatbotUiItem.SkillItem): Boolean {
                // Rows with the same seq count as the same item, so a changed field updates that
                // row in place.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(oldItem: SkillInfoWithChatbotUiItem.SkillItem, newItem: SkillInfoWithChatbotUiItem.SkillItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
