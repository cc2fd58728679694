/*
 * Lists relation-report bridge cards in a two-column grid that pages in more as the user scrolls.
 * The view model publishes a list of Item rows; while more pages remain, the list ends in one
 * Loading row. The activity submits that list to a two-type adapter and asks the view model to
 * load more on every scroll. While resumed, it also tracks impressions of the visible Items.
 * Clicks travel from the listener adapter through the view model's click event back here, where
 * they are logged and, when the item has a link, open the web screen.
 */
package com.evnetra.hellobot.home_section

import app.home.viewholder.RelationReportBridgesContract
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.SpacingItemDecoration
import app.home.listeners.RelationReportBridgesListenerAdapter
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem
import com.evnetra.hellobot.home_section.viewmodel.RelationReportBridgesViewModel
import com.evnetra.hellobot.relation_reports.RelationReportWebActivity
import impression.ImpressionTracker
import paging.CollectionPagingConfig
import app.ui.lifecycle.EventObserver
import adapter.AdapterBuilder
import adapter.ItemAdapter
import app.databinding.AllRelationReportBridgesBinding
import analytics.Analytics

class RelationReportBridgesActivity : BindingActivity<AllRelationReportBridgesBinding>() {

    companion object {
        /**
         * The deep link uri is not read; it opens the screen with no section title or tab data.
         */
        fun startFromDeepLink(activity: FragmentActivity, deepLinkUri: Uri) =
            activity.startActivity(Intent(activity, RelationReportBridgesActivity::class.java))

        /**
         * Both extras are optional; they are read back lazily and used only in click analytics.
         */
        fun start(activity: FragmentActivity, sectionTitle: String?, tabData: HomeTab?) =
            activity.startActivity(Intent(activity, RelationReportBridgesActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("section_title", sectionTitle)
                    putParcelable("tabData", tabData)
                })
            })
    }

    /**
     * Two column grid.
     */
    private val layoutManager = GridLayoutManager(this@RelationReportBridgesActivity, 2)
    /**
     * Null until the first onResume, so scroll events before then send no range.
     */
    private var bridge: ImpressionTracker? = null

    private val tabData by lazy { intent.getParcelableExtra<HomeTab?>("tabData") }
    private val sectionTitle by lazy { intent.getStringExtra("section_title") }
    /**
     * Shared by both passes of updateItems; it holds Item rows only.
     */
    private val items = arrayListOf<RelationReportBridgeUiItem>()
    private val itemDecoration = SpacingItemDecoration()
    override val viewModel: RelationReportBridgesViewModel by ViewModelLazy(
        RelationReportBridgesViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * Forwards row clicks to the view model; the same instance serves both row types.
     */
    private val stateAdapter: RelationReportBridgesListenerAdapter by lazy {
        RelationReportBridgesListenerAdapter(viewModel)
    }

    /**
     * Rows are told apart by class. The Loading row is built by the paging config's creator with a
     * small progress bar style and 8dp padding.
     */
    private val listAdapter: ItemAdapter by lazy {
        AdapterBuilder()
            .add(
                RelationReportBridgeUiItem.Item::class,
                RelationReportBridgesContract.diffCallback,
                stateAdapter,
                RelationReportBridgesContract.createFactory(HomeSection.RelationReportBridges.referral)
            )
            .add(
                RelationReportBridgeUiItem.Loading::class,
                CollectionPagingConfig.diffCallback,
                stateAdapter,
                CollectionPagingConfig.creator(
                    width = -1,
                    paddingDp = 8.0F,
                    progressStyle = android.R.attr.progressBarStyleSmall,
                    gravity = 1
                )
            )
            .build()
    }

    // Tracks the bridge items shown in the visible range; the list resets when the range's last index is reached
    private fun updateItems(range: ImpressionTracker.ImpressionRange) {
        // First pass: clears the tracked list when the range's last index is reached, whether or
        // not that item is already tracked.
        for (index in range.first..range.last) {
            // Indexes past the end of the current list, or a null list, are skipped.
            val item = viewModel.getBridges().value?.getOrNull(index) ?: continue
            if (items.contains(item)) {
                if (index == range.last) {
                    items.clear()
                }
                continue
            }
            if (index == range.last) {
                items.clear()
            }
        }
        // Second pass: adds only Item entries in the range, so Loading rows are never tracked.
        for (index in range.first..range.last) {
            // Example: for range 4..7 where rows 4-6 are Items and row 7 is Loading, the first
            // pass clears at index 7, then rows 4, 5 and 6 are added and 7 is skipped.
            val item = viewModel.getBridges().value?.getOrNull(index) as? RelationReportBridgeUiItem.Item ?: continue
            items.add(item)
        }
    }

    override fun setupRecyclerView() {
        binding.run {
            toolbarBinding.setTitle(getString(R.string.home_screen_label_popular_relationshipmap))
            skillList.layoutManager = layoutManager
            skillList.adapter = listAdapter
            // Removed before adding so a repeated setup doesn't stack the same spacing twice.
            skillList.removeItemDecoration(itemDecoration)
            skillList.addItemDecoration(itemDecoration)
            skillList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val last = layoutManager.findLastVisibleItemPosition()
                    val first = layoutManager.findFirstVisibleItemPosition()
                    // Runs on every scroll event; the view model gets the last visible position to
                    // decide whether to load more.
                    viewModel.loadNextPage(last)
                    // Both positions are -1 when nothing is laid out, so no range is sent to the
                    // tracker then.
                    if (first > -1 && last > -1) bridge?.track(ImpressionTracker.ImpressionRange(first, last))
                }
            })
        }
    }

    override fun createBinding() = AllRelationReportBridgesBinding.inflate(layoutInflater)

    /**
     * Loads only the first page; later pages come from loadNextPage in the scroll listener.
     */
    override fun loadData() {
        viewModel.loadBridges()
    }

    override fun observeViewModel() {
        viewModel.run {
            // Each submitted list replaces the previous one, diffed with the per-type callbacks
            // given to the adapter builder.
            getBridges().observe(this@RelationReportBridgesActivity) { listAdapter.submitList(it) }
            // toUiItem always fills both chat bot and fixed menu data, so analytics receives 0 and
            // empty names when the server omitted them.
            getItemClickEvents().observe(
                this@RelationReportBridgesActivity,
                EventObserver<RelationReportBridgeUiItem.Item> { item ->
                    Analytics.RelationAnalytics.trackBridgeClick(
                        item.chatBotData?.seq,
                        item.chatBotData?.name,
                        item.fixedMenu?.seq,
                        item.fixedMenu?.name,
                        sectionTitle,
                        tabData
                    )
                    // A click with no link url is tracked but opens nothing.
                    item.linkUrl?.let { url ->
                        RelationReportWebActivity.start(this@RelationReportBridgesActivity, url)
                    }
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The tracker is paused here and a new one is built on resume, so impressions aren't
        // counted while the screen is in the background.
        bridge?.release()
    }

    override fun onResume() {
        super.onResume()
        // A fresh tracker on each resume; the previous one was released in onPause.
        bridge = ImpressionTracker { updateItems(it) }
    }
}
