/*
 * Holds a divider row in the skill history list. The divider carries no data, so bind does
 * nothing.
 */
package chat.skill.holder

import androidx.recyclerview.widget.DiffUtil
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import app.databinding.SkillHistoryDividerBinding
import listener.ItemEventListener

class DividerViewHolder(
    binding: SkillHistoryDividerBinding,
    event: ItemEventListener
) : AutoBindViewHolder<SkillHistory.Divider>(binding.root, event) {

    companion object {
        val CREATOR = DividerViewHolderCreator
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SkillHistory.Divider>() {
            // Every divider matches every other divider in both checks, so diffing treats dividers
            // as interchangeable and never reports a divider as changed.
            override fun areItemsTheSame(oldItem: SkillHistory.Divider, newItem: SkillHistory.Divider): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: SkillHistory.Divider, newItem: SkillHistory.Divider): Boolean {
                return true
            }

        }
    }

    override fun bind(item: SkillHistory.Divider) {
    }
}
