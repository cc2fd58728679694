/*
 * Vertical skill banner row for CategoryUiItem.Skill that extends BaseSkillViewHolder. This class
 * supplies SkillBannerVerticalItemBinding through getBinding, together with the companion's
 * creator and diff callback.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SkillBannerVerticalItemBinding
import listener.ItemEventListener
import com.evnetra.hellobot.home_section.model.CategoryUiItem

class SkillViewHolder(private val binding: SkillBannerVerticalItemBinding, event: ItemEventListener) : BaseSkillViewHolder(binding, event) {

    override fun getBinding(): SkillBannerVerticalItemBinding = binding

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryUiItem.Skill>() {
            // Identity is fixedMenu's seq, read through safe calls. When both skills have a null
            // fixedMenu, the comparison is null == null, so the two count as the same item.
            override fun areItemsTheSame(oldItem: CategoryUiItem.Skill, newItem: CategoryUiItem.Skill): Boolean =
                oldItem.fixedMenu?.seq == newItem.fixedMenu?.seq


            override fun areContentsTheSame(oldItem: CategoryUiItem.Skill, newItem: CategoryUiItem.Skill): Boolean =
                oldItem == newItem
        }


        /**
         * Inflates the vertical banner layout into the parent without attaching it; the pool
         * argument is ignored.
         */
        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillViewHolder = { parent, event, _ ->
            SkillViewHolder(
                SkillBannerVerticalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), event
            )
        }

        fun getCreator(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillViewHolder = CREATOR
        fun getDiffCallback(): DiffUtil.ItemCallback<CategoryUiItem.Skill> = DIFF_CALLBACK
    }
}
