/*
 * Shows one normal skill in the horizontal skill-history list and routes its clicks according to a
 * toggle flag shared with the enclosing card. On creation the holder subscribes to the shared
 * ToggleState and copies each new value into binding.selected. bind sets the item and reattaches
 * both click listeners for that item. When selected is true only the remove button acts, logging a
 * skill use and reporting the menu seq; otherwise only a tap on the row acts, opening the detail.
 * The handlers cast eventListener to SkillHistoryListener, so the listener passed in must
 * implement it or the cast throws.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.common.util.subscribeObservable
import androidx.databinding.DataBindingUtil
import app.databinding.NormalSkillBinding
import app.flag.ToggleState
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import listener.ItemEventListener
import schedulers.AppSchedulers

class NormalSkillViewHolder(
    private val binding: NormalSkillBinding,
    private val dataHolder: ToggleState,
    event: ItemEventListener
) : AutoBindViewHolder<SkillHistory.Normal>(binding.root, event) {

    init {
        // Each holder subscribes to the shared toggle state once; updates are applied on the main
        // thread and only when the value changes.
        dataHolder.state.distinctUntilChanged().observeOn(AppSchedulers.main())
            .subscribeObservable {
                binding.selected = it
            }
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<SkillHistory.Normal> =
            object : DiffUtil.ItemCallback<SkillHistory.Normal>() {
                // Two entries are the same item when both the chatbot seq and the menu seq match.
                // A null chatbot on both sides counts as a match, so such items are told apart
                // only by menu seq.
                override fun areItemsTheSame(
                    oldItem: SkillHistory.Normal,
                    newItem: SkillHistory.Normal
                ): Boolean =
                    oldItem.chatbot?.seq == newItem.chatbot?.seq &&
                            oldItem.menu.seq == newItem.menu.seq

                // An item with the same identity whose isUsable changed, e.g. from false to true,
                // reports changed contents and gets rebound.
                override fun areContentsTheSame(
                    oldItem: SkillHistory.Normal,
                    newItem: SkillHistory.Normal
                ): Boolean =
                    oldItem.isUsable == newItem.isUsable && areItemsTheSame(oldItem, newItem)
            }

        /**
         * The returned creator ignores the view pool argument. Every holder it builds receives the
         * same ToggleState, which is how one toggle reaches every row.
         */
        fun createFactory(
            dataHolder: ToggleState
        ): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> NormalSkillViewHolder =
            { parent, event, _ ->
                NormalSkillViewHolder(
                    // The layout's binding (the mapper's NormalSkillBindingImpl) is a NormalSkillBinding.
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.skill_history_item,
                        parent,
                        false
                    ),
                    dataHolder,
                    event
                )
            }

        private fun onUseClick(holder: NormalSkillViewHolder, item: SkillHistory.Normal, view: View) {
            // A null selected counts as not selected, so use is ignored until the shared flag has
            // emitted true.
            if (holder.binding.selected != true) return
            // Normal skills are logged as non-subscription with a fixed progress ratio of 1.0.
            Analytics.RelationAnalytics.logSkillUse(
                chatbot = item.chatbot,
                skillMenu = item.menu,
                isPremium = item.isUsable,
                isSubscription = false,
                progressRatio = 1.0
            )
            (holder.eventListener as RecommendedSkillViewHolder.SkillHistoryListener)
                .onPremiumSkillUse(item.menu.seq)
        }

        private fun onDetailClick(holder: NormalSkillViewHolder, item: SkillHistory.Normal, view: View) {
            // This is the reverse of the use guard: detail opens only while not selected, so each
            // tap triggers at most one of the two actions.
            if (holder.binding.selected == true) return
            (holder.eventListener as RecommendedSkillViewHolder.SkillHistoryListener)
                .onNormalSkillDetail(item)
        }
    }

    override fun bind(item: SkillHistory.Normal) {
        binding.setItem(item)
        bindClickListeners(item)
    }

    private fun bindClickListeners(skill: SkillHistory.Normal) {
        binding.removeButton.setOnClickListener { view -> onUseClick(this, skill, view) }
        binding.rootLayout.setOnClickListener { view -> onDetailClick(this, skill, view) }
    }
}
