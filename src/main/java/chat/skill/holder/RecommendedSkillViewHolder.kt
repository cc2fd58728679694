/*
 * Renders the recommended-skill card with a nested, horizontal, paged list of skill history rows
 * and a title toggle that switches those rows between use and detail mode. Each holder owns one
 * ToggleState and one multi-type adapter, and that adapter's normal and premium creators receive
 * the same ToggleState. A title tap therefore flips binding.expanded, sets the flag, and reaches
 * every row through its subscription. bind refreshes the card, attaches the nested list once and
 * stores the item's page token. A scroll near the list end then spends that token on one
 * onLoadMore call after appending a Loading placeholder.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.PurchaseEvent
import app.databinding.SkillHistoryListBinding
import app.flag.ToggleState
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel.ListItem.RecommendedSkillItem
import com.evnetra.hellobot.skill.model.FixedMenu
import adapter.AdapterBuilder
import adapter.AdapterFactory
import listener.ItemEventListener
import paging.CollectionPagingConfig

class RecommendedSkillViewHolder(
    private val binding: SkillHistoryListBinding,
    event: ItemEventListener
) : AutoBindViewHolder<RecommendedSkillItem>(binding.root, event) {

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> RecommendedSkillViewHolder =
            { parent, event, _ ->
                RecommendedSkillViewHolder(
                    SkillHistoryListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    event
                )
            }
        val diffCallback: DiffUtil.ItemCallback<RecommendedSkillItem> =
            object : DiffUtil.ItemCallback<RecommendedSkillItem>() {
                override fun areItemsTheSame(
                    oldItem: RecommendedSkillItem,
                    newItem: RecommendedSkillItem
                ) =
                    oldItem.key == newItem.key

                // Always rebinds so the nested list picks up the latest state
                override fun areContentsTheSame(
                    oldItem: RecommendedSkillItem,
                    newItem: RecommendedSkillItem
                ) =
                    false
            }

        private fun onMoreClick(
            normalCount: Int,
            premiumCount: Int,
            holder: RecommendedSkillViewHolder,
            view: View
        ) {
            Analytics.RelationAnalytics.logMoreClick(normalCount, premiumCount)
            (holder.eventListener as RecommendedSkillListener).onSkillsMore()
        }

        private fun onToggleClick(
            binding: SkillHistoryListBinding,
            normalCount: Int,
            premiumCount: Int,
            holder: RecommendedSkillViewHolder,
            view: View
        ) {
            // A null expanded counts as collapsed, so the first tap expands. Only expanding is
            // logged: null to true logs, true to false does not.
            val toggle = !(binding.expanded ?: false)
            if (toggle) {
                Analytics.RelationAnalytics.logToggle(normalCount, premiumCount)
            }
            binding.expanded = toggle
            // Pushing the new value into the shared ToggleState is what flips selected on every
            // nested normal and premium row.
            holder.dataHolder.setFlag(toggle)
        }

        private fun onRecommendedSkillClick(
            item: RecommendedSkillItem,
            holder: RecommendedSkillViewHolder,
            view: View
        ) {
            // Nothing happens, not even logging, unless both info and its menu are present.
            item.info?.menu?.let { skillMenu ->
                Analytics.RelationAnalytics.logRecommendedSkillClick(
                    skillMenu = skillMenu,
                    chatbot = item.info.chatbot
                )
                (holder.eventListener as RecommendedSkillListener).onRecommendedSkillSelected(
                        skillMenu,
                        PurchaseEvent.HistoryRecommendedSkill.eventName()
                )
            }
        }
    }

    /**
     * These callbacks are fired by the nested normal and premium rows. Since the same event
     * listener is handed to the rows, it must implement this and RecommendedSkillListener.
     */
    interface SkillHistoryListener : ItemEventListener {
        fun onNormalSkillDetail(normal: SkillHistory.Normal)
        fun onPremiumSkillDetail(premium: SkillHistory.Premium)
        fun onPremiumSkillUse(seq: Int)
    }

    interface RecommendedSkillListener : ItemEventListener {
        fun onRecommendedSkillSelected(skillMenu: FixedMenu, eventName: String?)
        fun onSkillsMore()
        fun onLoadMore(pageToken: String)
    }

    private val layoutManager = LinearLayoutManager(
        context,
        LinearLayoutManager.HORIZONTAL,
        false
    )
    /**
     * There is one toggle per card, shared by every row its adapter creates, so two cards keep
     * separate expanded states.
     */
    private val dataHolder = ToggleState()
    private val adapter = AdapterFactory.create(
        AdapterBuilder()
            .add(
                itemClass = SkillHistory.Normal::class,
                diffCallback = NormalSkillViewHolder.diffCallback,
                eventListener = event,
                creator = NormalSkillViewHolder.createFactory(dataHolder)
            )
            .add(
                itemClass = SkillHistory.Premium::class,
                diffCallback = PremiumSkillViewHolder.diffCallback,
                eventListener = event,
                creator = PremiumSkillViewHolder.createFactory(dataHolder)
            )
            .add(
                itemClass = SkillHistory.Divider::class,
                diffCallback = DividerViewHolder.DIFF_CALLBACK,
                eventListener = event,
                creator = DividerViewHolder.CREATOR
            )
            .add(
                itemClass = SkillHistory.Loading::class,
                diffCallback = CollectionPagingConfig.diffCallback,
                eventListener = event,
                creator = CollectionPagingConfig.creator(
                    width = -1,
                    paddingDp = 8f,
                    progressStyle = android.R.attr.progressBarStyleSmall,
                    gravity = 1
                )
            )
    )
    /**
     * Set whenever a new non-null token arrives and cleared before each request, so one token triggers
     * at most one onLoadMore however many scroll events follow.
     */
    private var hasPendingLoad = false

    // A new page token allows the next page to be requested
    var pageToken: String? = null
        set(value) {
            // Only a non-null token different from the current one arms a load. Receiving token A
            // arms it, rebinding with A again does not, and null just clears the token.
            if (value != null && value != field) {
                hasPendingLoad = true
            }
            field = value
        }

    // Requests the next page once the list is scrolled close to its end
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Both conditions are needed: without the pending flag, every scroll near the end
            // would request the same page again.
            if (hasPendingLoad && isNearListEnd) {
                pageToken?.let { token ->
                    hasPendingLoad = false
                    addLoadingItem()
                    (eventListener as RecommendedSkillListener).onLoadMore(token)
                }
            }
        }
    }

    val isNearListEnd: Boolean
        get() = layoutManager.findLastVisibleItemPosition() >= adapter.currentList.size - 2

    override fun bind(item: RecommendedSkillItem) {
        bindViews(item)
        // The token is assigned through the setter on every bind. Because areContentsTheSame
        // always rebinds, the equality check there keeps an unchanged token from arming another
        // load.
        pageToken = item.pageToken
    }

    private fun addLoadingItem() {
        // Builds a new list from currentList plus one Loading entry at the end, so the placeholder
        // appears after the last row without mutating the list the adapter is showing.
        adapter.submitList(mutableListOf<Any>().apply {
            addAll(adapter.currentList)
            add(SkillHistory.Loading)
        })
    }

    private fun bindViews(item: RecommendedSkillItem) {
        // Restores expanded from the shared toggle value so a rebind keeps the current mode.
        binding.expanded = dataHolder.state.value
        binding.setSkills(item.skills)
        binding.setSkillInfo(item.info)
        if (item.scrollToTop) {
            binding.skillRecycler.scrollToPosition(0)
        }

        // The counts are taken on each bind and captured by the click listeners below for
        // analytics.
        val normalCount = item.skills.count { it is SkillHistory.Normal }
        val premiumCount = item.skills.count { it is SkillHistory.Premium }

        // Attaching only once keeps rebinds from stacking extra scroll listeners, each of which
        // would run the load check on every scroll.
        if (binding.skillRecycler.adapter == null) {
            binding.skillRecycler.layoutManager = layoutManager
            binding.skillRecycler.adapter = adapter
            binding.skillRecycler.addOnScrollListener(scrollListener)
        }

        // The listeners are reset on every bind so they capture the current item and counts.
        binding.emptyText.setOnClickListener { view ->
            onMoreClick(normalCount, premiumCount, this, view)
        }
        binding.titleText.setOnClickListener { view ->
            onToggleClick(binding, normalCount, premiumCount, this, view)
        }
        binding.rootLayout.setOnClickListener { view -> onRecommendedSkillClick(item, this, view) }
    }

    object RecommendedSkillTitleBinder {

        @JvmStatic
        fun bindTitle(textView: TextView, skillTitle: String?) {
            // A null title leaves the text untouched; otherwise the title fills the
            // recommended-skill string resource.
            skillTitle ?: return
            val context = textView.context ?: return
            textView.text =
                context.getString(R.string.chatting_screen_title_recommended_skill, skillTitle)
        }
    }
}
