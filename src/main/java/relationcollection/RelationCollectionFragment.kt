/*
 * Shows the relation collections tab. The fragment's view model feeds LiveData for the row list, a
 * coming-soon flag and a one-shot progress event, which observeViewModel turns into visibility
 * changes and adapter submissions. setupViews computes the grid spacing and then wires the
 * RecyclerView, whose scroll listener reports the first visible row to the view model for paging.
 * loadData and the guide header's help button both call refresh. onResume logs the tab to
 * Analytics, either as a plain view or, when the activity-scoped view model holds a selected
 * relation, with that relation's position and title.
 */
package relationcollection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.GridSpacingDecorator
import com.evnetra.hellobot.R
import com.evnetra.hellobot.relation_reports.model.RelationCollection
import com.evnetra.hellobot.relation_reports.model.RelationResultMore
import com.evnetra.hellobot.relation_reports.model.RelationResultTab
import com.evnetra.hellobot.relation_reports.viewmodel.RelationCollectionViewModel
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import network.handleActivityError
import paging.CollectionPagingConfig
import app.ui.lifecycle.EventObserver
import app.relation.ui.CollectionViewTypes
import app.relation.ui.GuideHeaderRegistry
import app.relationreports.RelationCollectionViewModel as RelationCollectionViewModel2
import failure.FailHandler
import adapter.AdapterBuilder
import app.databinding.RelationCollectionFragmentBinding
import analytics.Analytics

class RelationCollectionFragment :
    HiltRelationCollectionFragment<
            RelationCollectionViewModel,
            RelationCollectionFragmentBinding
            >(), FailHandler {

    // Fragment-scoped and built through the Hilt factory of the base; sharedViewModel lives in the
    // activity and is shared with the other fragments there.
    override val viewModel: RelationCollectionViewModel by viewModels()
    private val sharedViewModel: RelationCollectionViewModel2 by activityViewModels()

    // Lazy, so the adapter is built against the fragment-scoped view model on first use rather
    // than at construction.
    private val collectionAdapter by lazy {
        // Built once per fragment instance, not once per view, so it outlives view recreation and
        // stays on the same view model.
        CollectionAdapter(viewModel)
    }

    // All three row types share one collectionAdapter as delegate, so clicks and retries from the
    // list, the footer and the header reach the same view model.
    private val pagingAdapter by lazy {
        // Rows are matched to their view type by class; the footer row's view is built by
        // CollectionPagingConfig.creator.
        AdapterBuilder()
            .add(
                RelationCollection::class,
                CollectionViewTypes.diffCallback,
                collectionAdapter,
                CollectionViewTypes.factory
            )
            .add(
                RelationResultMore::class,
                CollectionPagingConfig.diffCallback,
                collectionAdapter,
                CollectionPagingConfig.creator(
                    -1,
                    paddingDp = 8.0f,
                    progressStyle = android.R.attr.progressBarStyleSmall,
                    gravity = 1
                )
            )
            .add(
                ListItemGuideHeader::class,
                GuideHeaderRegistry.diffCallback,
                collectionAdapter,
                GuideHeaderRegistry.factory
            )
            .build()
    }

    // Lazy because requireContext throws before the fragment is attached.
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    // attachToParent is false because the fragment manager adds the returned root to the
    // container.
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RelationCollectionFragmentBinding =
        RelationCollectionFragmentBinding.inflate(
            inflater,
            container,
            false
        )

    override fun setupViews() {
        setupGridSpacing(context)
    }

    override fun observeViewModel() {
        with(viewModel) {
            comingSoon.observe(viewLifecycleOwner) { isComingSoon ->
                binding.comingSoonLayout.isVisible = isComingSoon
            }

            // Example: a header, two collections and a footer show the list, hide the empty image
            // and submit all four rows.
            collectionList.observe(viewLifecycleOwner) { list ->
                val resultList = list.filterIsInstance<RelationCollection>()

                // Empty state depends only on RelationCollection rows, so a list holding just the
                // guide header or the paging footer still shows the empty image.
                binding.emptyImageLayout.isVisible = resultList.isEmpty()
                binding.collectionList.isVisible = resultList.isNotEmpty()

                // The full list, footer and header included, is still submitted so those rows
                // render beside the collections.
                pagingAdapter.submitList(list)
            }


            // EventObserver delivers each progress event once, so a recreated view does not replay
            // an old spinner state.
            progress.observe(viewLifecycleOwner, EventObserver {
                binding.progressBar.isVisible = it
            })
        }
    }

    override fun onFail(msg: String) {
        // Failures reported to this FailHandler go to the hosting activity; when no activity is
        // attached, the message is dropped.
        activity?.handleActivityError(msg)
    }


    override fun loadData() {
        // Loading is left entirely to the view model's refresh, the same call the guide header's
        // help button makes.
        viewModel.refresh()
    }


    private fun initializeRecyclerView() = with(binding) {
        // Each call installs a new LinearLayoutManager and adds one more scroll listener, so each
        // call adds another onScrolled report per scroll event.
        collectionList.layoutManager = LinearLayoutManager(requireContext())
        collectionList.adapter = pagingAdapter
        collectionList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The first visible position goes to the view model on every scroll event,
                    // including small moves, so paging must tolerate repeated calls with the same
                    // position.
                    val fistVisible =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // The position is RecyclerView.NO_POSITION (-1) when no row is laid out, and
                    // the view model receives it as is; the cast holds because
                    // initializeRecyclerView installs a LinearLayoutManager.
                    viewModel.onScrolled(fistVisible)
                }
            })
    }

    private fun setupGridSpacing(context: Context?) {
        // Before attach or after detach there is no context, so no spacing is set up and the list
        // gets no adapter.
        context ?: return

        // Dimension resources give whole pixels; for example, 100 dp at density 3 gives 300.
        val gridSize = context.resources.getDimensionPixelSize(R.dimen.grid_image_width)
        val padding = context.resources.getDimensionPixelSize(R.dimen.recyclerview_root_padding_size)

        // Stores the span count in the shared GridSpacingDecorator, replacing whatever value an
        // earlier screen set.
        GridSpacingDecorator.setup(context, gridSize, padding)

        // The RecyclerView is wired only after the grid spacing is set up, and is skipped entirely
        // when the context is null.
        initializeRecyclerView()
    }

    override fun onResume() {
        super.onResume()

        // Read once for the check. The destructuring below takes the second and third components
        // as position and title.
        val current = sharedViewModel.relation.value

        // Without a selected relation only the tab view is logged
        if (current?.second == null) {
            Analytics.logTabView(RelationResultTab.Collection)
        } else {
            // Relation is read again here; if it became null since the check above, nothing is
            // logged.
            sharedViewModel.relation.value?.let { (_, position, title) ->
                Analytics.logTabSelection(
                    RelationResultTab.Collection,
                    position,
                    title
                )
            }
        }
    }
}
