/*
 * Vertical skill banner holder that adds open state for new-skill items and supplies the factory
 * and diff callback for its list. Binding runs through BaseSkillViewHolder first, then sets two
 * extra variables only when the item is a NewSkillUIItem.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.home.model.NewSkillUIItem
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import app.databinding.SkillBannerVerticalItemBinding
import listener.ItemEventListener

class NewSkillViewHolder(private val binding: SkillBannerVerticalItemBinding, event: ItemEventListener) : BaseSkillViewHolder(binding, event) {

    override fun getBinding(): SkillBannerVerticalItemBinding = binding

    override fun bind(item: SkillData) {
        super.bind(item)

        // For any other SkillData type, favorite and skillId stay as they already are on the
        // binding.
        if (item is NewSkillUIItem) {
            getBinding().apply {
                favorite = item.isOpen
                skillId = item.openTimeStamp
            }
        }
    }

    companion object {
        /**
         * The item view is inflated without attaching it to the parent, since RecyclerView adds
         * the item view itself.
         */
        val VIEW_HOLDER_FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> NewSkillViewHolder = { parent, event, _ ->
            val binding = SkillBannerVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewSkillViewHolder(binding, event)
        }

        val DIFF_CALLBACK: DiffUtil.ItemCallback<SkillData> = object : DiffUtil.ItemCallback<SkillData>() {
            override fun areItemsTheSame(oldItem: SkillData, newItem: SkillData): Boolean {
                // Row identity is fixedMenu's seq. When both items have no fixedMenu, null equals
                // null and the two count as the same item.
                return oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq
            }

            override fun areContentsTheSame(oldItem: SkillData, newItem: SkillData): Boolean {
                // Relies on SkillData's equals to decide whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
