/*
 * Binds horizontal skill banner rows from a SkillData and formats open-date labels for them. bind
 * sets the menu item, chatbot and image variables on the binding that the subclass returns from
 * getBinding, and sets visible to false on every bind. No tap handling is set up here. The static
 * applyOpenLabel needs no holder instance and writes the date text, label and colour straight to
 * the TextView it is given.
 */
package app.home.viewholder

import android.widget.TextView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import app.databinding.SkillBannerHorizontalItemBinding
import listener.ItemEventListener
import app.common.util.formatDateWithPattern
import java.util.Date

abstract class HorizontalSkillViewHolder(
    private val binding: SkillBannerHorizontalItemBinding,
    event: ItemEventListener,
) : AutoBindViewHolder<SkillData>(binding.root, event){

    override fun bind(item: SkillData) {
        bindSkillData(item)
    }

    private fun bindSkillData(skill: SkillData){
        getBinding().run {
            menuItem = skill.fixedMenu
            chatbot = skill.chatbotData
            imageUrl = skill.imageUrl
            visible = false
        }
    }

    protected abstract fun getBinding(): SkillBannerHorizontalItemBinding

    companion object {
        // Shows the open date with an "opened" / "to be opened" label; upcoming skills are highlighted in purple.
        @JvmStatic
        fun applyOpenLabel(textView: TextView, timestamp: Long, opened: Boolean) {
            // Date reads timestamp as milliseconds since the epoch. Under the usual pattern
            // letters, the result is the month and day without leading zeros followed by the
            // weekday in parentheses.
            val dd = Date(timestamp).formatDateWithPattern("M/d(E)")
            val label = if (opened)
                textView.context.getString(R.string.home_screen_label_skill_opened)
            else
                textView.context.getString(R.string.home_screen_label_skill_be_opened)

            textView.setTextColor(
                if (!opened) textView.context.getColor(R.color.purple) else textView.context.getColor(
                    R.color.gray_600
                )
            )

            textView.text = textView.context.resources.getString(
                R.string.home_screen_skill_open_title, dd, label
            )
        }
    }

    interface SkillEventListener : ItemEventListener {
        fun onSkillAction(skill: SkillData, action: String)
    }
}
