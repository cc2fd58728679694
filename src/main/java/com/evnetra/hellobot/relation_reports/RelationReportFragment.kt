/*
 * Shows the relation reports tab. A fragment-scoped RelationReportsViewModel supplies the report
 * list, the loading state and one-shot events. The activity-scoped RelationCollectionViewModel
 * supplies the selected relation, which is forwarded to the report model on every change. Opening
 * a report launches RelationReportWebActivity with its list position, and the result refreshes
 * that report or the whole relation. Scrolling sends the last visible position to the model, and a
 * confirm event asks the user before confirmRelation runs.
 */
package com.evnetra.hellobot.relation_reports

import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import analytics.RelationAnalytics
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import failure.FailHandler
import app.databinding.FragmentRelationReportsBinding
import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.evnetra.hellobot.relation_reports.model.RelationResultMore
import com.evnetra.hellobot.relation_reports.model.RelationResultTab
import com.evnetra.hellobot.relation_reports.viewmodel.RelationReportsViewModel
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import app.common.util.createAppDialog
import app.ui.lifecycle.EventObserver
import network.handleActivityError
import paging.CollectionPagingConfig
import relationcollection.RelationReportListener
import relationcollection.RelationResultsFragment
import app.relationreports.RelationCollectionViewModel
import app.relation.ui.CollectionItemViewTypes
import app.relation.ui.GuideHeaderRegistry

/**
 * Tab content that plugs into the base fragment through setupViews, observeData and createBinding,
 * and routes failures to the host activity.
 */
class RelationReportFragment :
    RelationResultsFragment<RelationReportsViewModel, FragmentRelationReportsBinding>(),
    FailHandler {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    override val viewModel: RelationReportsViewModel by viewModels()
    /**
     * Scoped to the host activity, so it outlives this fragment's views and is the instance the
     * activity's own viewModels() delegate returns for the same class.
     */
    private val relationCollectionViewModel: RelationCollectionViewModel by activityViewModels()

    /**
     * Lazy so viewModel is resolved only after the fragment is attached.
     */
    private val relationReportListener: RelationReportListener by lazy {
        RelationReportListener(viewModel)
    }

    /**
     * All three item types share one listener; an item class not registered here cannot be bound
     * by this adapter.
     */
    private val adapter: ItemAdapter by lazy {
        // Items are matched to views by their class, so one submitted list may mix reports, a
        // paging footer and a guide header.
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    itemClass  = RelationReport::class,
                    diffCallback  = CollectionItemViewTypes.diffCallback,
                    eventListener  = relationReportListener,
                    creator = CollectionItemViewTypes.factory,
                ).add(
                    itemClass = RelationResultMore::class,
                    diffCallback = CollectionPagingConfig.diffCallback,
                    eventListener = relationReportListener,
                    creator = CollectionPagingConfig.creator(
                        width = -1,
                        paddingDp = 8f,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1,
                    ),
                ).add(
                    itemClass = ListItemGuideHeader::class,
                    diffCallback = GuideHeaderRegistry.diffCallback,
                    eventListener = relationReportListener,
                    creator = GuideHeaderRegistry.factory,
                ),
        )
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is started,
     * as the Activity Result API requires.
     */
    private val reportResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Any other result code, including cancel, leaves the list unchanged.
            Activity.RESULT_OK -> {
                // A true "key_update_list" takes precedence: the whole relation is refreshed and
                // any "key_update_report" position is ignored.
                if (result.data?.getBooleanExtra("key_update_list", false) == true) {
                    // Reloads at the relation level instead of updating one report.
                    relationCollectionViewModel.refreshRelation()
                } else {
                    // -1 is the default when the extra is absent, so only a non-negative position
                    // updates a single report; a missing intent yields no update.
                    result.data?.getIntExtra("key_update_report", -1)?.let { position ->
                        if (position >= 0) viewModel.updateReport(position)
                    }
                }
            }
        }
    }

    override fun setupListeners() {
    }

    override fun observeData() {
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
        })
        viewModel.reports.observe(viewLifecycleOwner) {
            // The list may also hold paging and header items, so emptiness is judged on
            // RelationReport entries only; a list of just a header still shows the empty image.
            val reports = it.filterIsInstance<RelationReport>()
            // The empty image and the list are never visible together.
            binding.llEmptyImage.isVisible = reports.isEmpty()
            binding.rvReports.isVisible = reports.isNotEmpty()
            // The first report is read from the adapter before submitList replaces it, so the
            // comparison is old first item versus new first item.
            val previousReport = adapter.currentList.filterIsInstance<RelationReport>().getOrNull(0)
            // Scroll back to the top only when the first report has changed
            val onlyMoveToFirst = previousReport != reports.getOrNull(0)
            // The scroll runs in the commit callback so it targets the list after the diff is
            // applied; scrolling earlier would use the stale list.
            adapter.submitList(it) {
                if (onlyMoveToFirst) {
                    // smoothScrollToPosition animates, so a long list scrolls visibly back to the
                    // top.
                    binding.rvReports.smoothScrollToPosition(0)
                }
            }
        }
        // Each loading event's value sets the progress bar directly; a true with no later false
        // leaves it showing.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            binding.progressBar.isVisible = it
        })
        viewModel.webLinkEvent.observe(viewLifecycleOwner, EventObserver {
            // position is the report's place in the list. It travels through the web activity's
            // extras and comes back as key_update_report.
            val (webLink, position) = it
            reportResultLauncher.launch(
                RelationReportWebActivity.newIntent(requireContext(), webLink, position)
            )
        })
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            // nickName fills the confirmation text, while position and reportId stay in the
            // closure until OK is pressed.
            val (nickName, position, reportId) = it
            // If the fragment is detached, activity is null and no dialog is shown.
            activity?.createAppDialog(
                message = requireContext().getString(
                    com.evnetra.hellobot.R.string.skill_relationshipmap_screen_popup_check,
                    nickName
                )
            )?.apply {
                // The confirmation only goes to the view model when OK is pressed; cancel just
                // dismisses.
                setPositiveButton(com.evnetra.hellobot.R.string.common_label_ok) { _, _ ->
                    viewModel.confirmRelation(position, reportId)
                }
                setNegativeButton(com.evnetra.hellobot.R.string.common_label_cancel) { _, _ ->
                }
                show()
            }
        })
        relationCollectionViewModel.relation.observe(viewLifecycleOwner) {
            // Both parts are passed as nullable; a null relation forwards two nulls.
            viewModel.onRelationChanged(it?.first, it?.second)
        }
    }

    override fun setupViews() {
        initializeRecyclerView()
    }

    private fun initializeRecyclerView() {
        // The scroll listener below casts to LinearLayoutManager, so the manager set here must
        // stay of that type.
        binding.rvReports.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReports.adapter = adapter
        binding.rvReports.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pass the current visible position to the view model on every scroll
                val visiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                viewModel.onListScrolled(visiblePosition)
            }
        })
    }

    override fun onFail(message: String) {
        // When the fragment is detached, activity is null and the message is dropped.
        activity?.handleActivityError(message)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentRelationReportsBinding {
        // Not attached to the parent; the inflated view is returned for the caller to place.
        val binding =
            FragmentRelationReportsBinding.inflate(inflater, parent, false)
        return binding
    }

    companion object {
        /**
         * No arguments are set; everything the tab shows comes from its view models.
         */
        fun newInstance(): RelationReportFragment {
            val fragment = RelationReportFragment()
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // A relation with no second component is logged without an id; otherwise the id and name
        // from the same relation value are logged.
        if (relationCollectionViewModel.relation.value?.second == null) {
            RelationAnalytics.logTabView(RelationResultTab.Report)
        } else {
            relationCollectionViewModel.relation.value?.let { (_, relationId, relationName) ->
                RelationAnalytics.logTabViewWithId(
                    RelationResultTab.Report,
                    relationId,
                    relationName
                )
            }
        }
    }
}
