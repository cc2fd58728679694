/*
 * Vertical skill banner view holder. It adds nothing to BaseSkillViewHolder except exposing its
 * binding with the concrete SkillBannerVerticalItemBinding type. Its companion object gives a view
 * factory and a DiffUtil callback that work the same way as the horizontal chatbot holder's.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SkillBannerVerticalItemBinding
import listener.ItemEventListener
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill

class SkillViewHolder3(binding: SkillBannerVerticalItemBinding, event: ItemEventListener) :
    BaseSkillViewHolder(binding, event) {

    private val binding: SkillBannerVerticalItemBinding = binding

    override fun getBinding(): SkillBannerVerticalItemBinding { return binding }

    companion object {
        /**
         * The layout is inflated against the parent without attaching it, so RecyclerView can add
         * the view itself. The recycled pool argument is ignored.
         */
        val ViewHolderFactory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillViewHolder3 =
            { parent, event, _ ->
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding = SkillBannerVerticalItemBinding.inflate(
                    inflater,
                    parent, false
                )
                SkillViewHolder3(binding, event)
            }

        val itemCallback = object : DiffUtil.ItemCallback<ChatbotWithSkill>() {
            override fun areItemsTheSame(oldItem: ChatbotWithSkill, newItem: ChatbotWithSkill): Boolean {
                // Identity is the fixedMenu seq, so two items with no fixedMenu count as the same
                // item. Content uses equals.
                return oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            }

            override fun areContentsTheSame(oldItem: ChatbotWithSkill, newItem: ChatbotWithSkill): Boolean {
                return oldItem == newItem
            }
        }
    }
}
