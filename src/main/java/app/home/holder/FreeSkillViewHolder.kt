/*
 * Binds a home section of chatbot skills into a nested vertical list and picks one of two item
 * layouts on each bind. bindFreeSkill records whether the item is a TodayFreeSkill, then
 * bindSkills sets the title. For AppFree items, it shows the section, keeps three entries and
 * wires the more link to FreeSkillClickListener. Other variants show every menu with the section
 * flag off. On every bind the list gets a fresh layout manager, the matching lazily built
 * presenter and the shared view pool.
 */
package app.home.holder

import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import app.databinding.HomeSkillSectionBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common.util.subscribeObservable
import app.home.viewholder.ChatbotItemTypes
import java.util.concurrent.TimeUnit

class FreeSkillViewHolder(
    private val binding: HomeSkillSectionBinding,
    event: ItemEventListener,
    private val viewPool: RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, event) {
    /**
     * The holder's listener must implement this whenever AppFree items are bound, since the more
     * click casts to it.
     */
    interface FreeSkillClickListener : ItemEventListener {
        fun onMoreClick(item: NewHomeUIItem.FreeSkill)
    }

    /**
     * Set by each bind; selects which presenter, and so which item layout, the skill list uses.
     */
    private var isTodayFree = false

    /**
     * Built on first use with createFactory(false) for items that are not TodayFreeSkill;
     * todayFreePresenter differs only by passing true.
     */
    private val presenter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                ChatbotWithSkill::class,
                ChatbotItemTypes.diffCallback,
                event,
                ChatbotItemTypes.createFactory(false)
            )
        )
    }

    private val todayFreePresenter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                ChatbotWithSkill::class,
                ChatbotItemTypes.diffCallback,
                event,
                ChatbotItemTypes.createFactory(true)
            )
        )
    }

    private fun bindSkills(freeSkill: NewHomeUIItem.FreeSkill) {
        val sectionBinding = binding

        sectionBinding.sectionName = freeSkill.title

        if (freeSkill is NewHomeUIItem.FreeSkill.AppFree) {
            sectionBinding.sectionVisible = true
            // At most the first three menus; a shorter list is shown whole.
            sectionBinding.skillItems = freeSkill.freeMenus.take(3)

            // Only the first click in each 300 ms window reaches onMoreClick.
            sectionBinding.sectionMore.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribeObservable {
                (eventListener as FreeSkillClickListener).onMoreClick(freeSkill)
            }
        } else {
            sectionBinding.skillItems = freeSkill.freeMenus
            sectionBinding.sectionVisible = false
        }

        sectionBinding.skillList.run {
            // A new layout manager and the shared view pool are set on every bind; the adapter
            // instance stays the same for each variant.
            layoutManager = LinearLayoutManager(context)
            adapter = if (isTodayFree) todayFreePresenter else presenter
            setRecycledViewPool(viewPool)
        }
    }

    fun bindFreeSkill(item: NewHomeUIItem.FreeSkill) {
        // Set before bindSkills because that call picks the presenter from this flag.
        this.isTodayFree = item is NewHomeUIItem.FreeSkill.TodayFreeSkill
        bindSkills(item)
    }

    override fun bind(item: Any?) {
        // Only NewHomeUIItem.FreeSkill may arrive here; any other type fails the cast.
        bindFreeSkill(item as NewHomeUIItem.FreeSkill)
    }

    companion object {
        /**
         * Inflates the section layout without attaching it to parent and hands the shared pool to
         * the holder.
         */
        val creator: (ViewGroup, ItemEventListener, RecycledViewPool) -> FreeSkillViewHolder =
            { parent, event, viewPool ->
                val binding = HomeSkillSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                FreeSkillViewHolder(
                    binding,
                    event,
                    viewPool
                )
            }
        /**
         * Items match only when equal, and their contents count as the same whenever the titles
         * match, whatever the menus hold.
         */
        val diffCallback = object : DiffUtil.ItemCallback<NewHomeUIItem.FreeSkill>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.FreeSkill,
                newItem: NewHomeUIItem.FreeSkill
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.FreeSkill,
                newItem: NewHomeUIItem.FreeSkill
            ): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }
}
