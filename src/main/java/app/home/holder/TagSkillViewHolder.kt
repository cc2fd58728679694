/*
 * Shows the home screen's tag block as a vertical list whose rows are tag sections, each drawn
 * either vertically or horizontally. createAdapter picks the section holder by item class, and
 * each bind gives the inner list a new adapter plus the recycled view pool the holder got from its
 * creator.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTagsBinding
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.TagSkillUIItem

class TagSkillViewHolder(
    private val binding: HomeTagsBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool,
) : AutoBindViewHolder<NewHomeUIItem.TagSkill>(binding.root, event) {

    companion object {
        val creator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> TagSkillViewHolder =
            { parent, event, viewPool ->
                HomeTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    TagSkillViewHolder(this, event, viewPool)
                }
            }

        /**
         * Identity is full equality; for matched items only the title is compared as content.
         */
        val diffCallback = object : DiffUtil.ItemCallback<NewHomeUIItem.TagSkill>() {
            override fun areItemsTheSame(oldItem: NewHomeUIItem.TagSkill, newItem: NewHomeUIItem.TagSkill): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: NewHomeUIItem.TagSkill, newItem: NewHomeUIItem.TagSkill): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    /**
     * Makes a fresh adapter on each call. It maps VerticalUIItem and HorizontalUIItem each to its
     * own holder's creator and diff callback, and both use this holder's event listener.
     */
    private fun createAdapter(): ItemAdapter {
        return AdapterFactory.create(
            AdapterBuilder()
                .add(
                    TagSkillUIItem.VerticalUIItem::class,
                    VerticalTagSkillViewHolder.diffCallback,
                    event,
                    VerticalTagSkillViewHolder.creator
                )
                .add(
                    TagSkillUIItem.HorizontalUIItem::class,
                    HorizontalTagSkillViewHolder.diffCallback,
                    event,
                    HorizontalTagSkillViewHolder.creator
                )
        )
    }

    private fun bindSkills(skill: NewHomeUIItem.TagSkill) {
        val tagSkillList = skill.tagSkills

        // The tag sections are set only on the layout's binding variable; the adapter is not given
        // them here.
        binding.tags = tagSkillList
        binding.tagList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
            // Uses the pool passed in at creation, so holders of one view type can be reused among
            // lists that get the same pool.
            setRecycledViewPool(viewPool)
        }
    }

    override fun bind(item: NewHomeUIItem.TagSkill) {
        bindSkills(item)
    }
}
