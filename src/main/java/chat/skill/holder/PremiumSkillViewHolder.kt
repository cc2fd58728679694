/*
 * Shows one premium skill in the horizontal skill-history list, using the same selected-flag
 * scheme as the normal row but also reporting progress. Its init subscription copies each distinct
 * value of the shared ToggleState into binding.selected. bind sets the item and rebinds the two
 * click listeners. With selected true, the remove button logs a subscription skill use carrying
 * the item's progress and reports the premium skill seq; with it false or null, a tap on the row
 * opens the premium detail. Both handlers cast eventListener to SkillHistoryListener, which throws
 * if the listener does not implement it.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.common.util.subscribeObservable
import app.databinding.PremiumSkillBaseBinding
import app.flag.ToggleState
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import listener.ItemEventListener
import schedulers.AppSchedulers

class PremiumSkillViewHolder(
    private val binding: PremiumSkillBaseBinding,
    private val dataHolder: ToggleState,
    event: ItemEventListener
) : AutoBindViewHolder<SkillHistory.Premium>(binding.root, event) {

    init {
        // Each holder subscribes to the shared state once, and distinctUntilChanged only
        // forwards actual changes. Updates reach the binding on the main thread.
        dataHolder.state
            .distinctUntilChanged()
            .observeOn(AppSchedulers.main())
            .subscribeObservable {
                binding.selected = it
            }
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<SkillHistory.Premium> =
            object : DiffUtil.ItemCallback<SkillHistory.Premium>() {
                override fun areItemsTheSame(
                    oldItem: SkillHistory.Premium,
                    newItem: SkillHistory.Premium
                ): Boolean =
                    oldItem.chatbot?.seq == newItem.chatbot?.seq &&
                            oldItem.premiumSkill.seq == newItem.premiumSkill.seq

                // Beyond identity, a change in isUsable or progress counts as new content. For
                // example, progress moving from 0.4 to 0.6 rebinds the row so the shown progress
                // updates.
                override fun areContentsTheSame(
                    oldItem: SkillHistory.Premium,
                    newItem: SkillHistory.Premium
                ): Boolean =
                    oldItem.isUsable == newItem.isUsable &&
                            oldItem.progress == newItem.progress &&
                            areItemsTheSame(oldItem, newItem)
            }

        /**
         * Inflates through the generated binding's own inflate without attaching to parent, since
         * the RecyclerView adds the view itself. The pool argument is unused.
         */
        fun createFactory(
            dataHolder: ToggleState
        ): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PremiumSkillViewHolder =
            { parent, event, _ ->
                PremiumSkillViewHolder(
                    PremiumSkillBaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dataHolder,
                    event
                )
            }

        private fun onUseClick(
            binding: PremiumSkillBaseBinding,
            item: SkillHistory.Premium,
            holder: PremiumSkillViewHolder,
            view: View
        ) {
            // Reads selected from the binding passed in, which is this holder's own binding, so
            // the guard sees the latest value pushed by the subscription.
            if (binding.selected != true) return
            Analytics.RelationAnalytics.logSkillUse(
                chatbot = item.chatbot,
                skillMenu = item.premiumSkill,
                isPremium = item.isUsable,
                isSubscription = true,
                progressRatio = item.progress
            )
            (holder.eventListener as RecommendedSkillViewHolder.SkillHistoryListener)
                .onPremiumSkillUse(item.premiumSkill.seq)
        }

        private fun onDetailClick(
            binding: PremiumSkillBaseBinding,
            holder: PremiumSkillViewHolder,
            item: SkillHistory.Premium,
            view: View
        ) {
            // Detail only opens while not selected, so a row tap in selected mode does nothing.
            if (binding.selected == true) return
            (holder.eventListener as RecommendedSkillViewHolder.SkillHistoryListener)
                .onPremiumSkillDetail(item)
        }
    }

    override fun bind(item: SkillHistory.Premium) {
        binding.item = item
        bindClickListeners(item)
    }

    private fun bindClickListeners(skill: SkillHistory.Premium) {
        binding.removeButton.setOnClickListener { view ->
            onUseClick(binding, skill, this, view)
        }
        binding.rootLayout.setOnClickListener { view -> onDetailClick(binding, this, skill, view) }
    }
}
