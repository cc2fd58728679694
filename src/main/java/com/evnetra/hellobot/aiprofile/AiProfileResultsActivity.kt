/*
 * Displays a view model's AI profile results as a three-column grid, with a guide header item
 * spanning the full width, an empty-state image when the list is empty, and a progress bar. The
 * view model's `results` LiveData feeds one list adapter holding both profiles and guide headers,
 * `isLoading` toggles the progress bar, and `selectedResult` opens AiProfileImageActivity for the
 * chosen item. The grid's span lookup reads the same list the adapter holds, so both must stay in
 * step.
 */
package com.evnetra.hellobot.aiprofile

import analytics.Analytics
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.AiProfileListBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.aiprofile.model.AiProfile
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileResultsViewModel
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import app.ui.lifecycle.EventObserver
import adapter.AdapterBuilder
import adapter.AdapterFactory
import app.profile.holder.AiProfileAdapterConfig
import app.profile.holder.ListItemGuideAdapterConfig
import aiprofile.LiveDataObserverWrapper
import profileadapter.AiProfileAdapter

class AiProfileResultsActivity  : AiProfileResultsBaseActivity("aiprofileResults") {
    override val viewModel by viewModels<AiProfileResultsViewModel>()

    /**
     * A single AiProfileAdapter built from the view model is passed to both item-type
     * registrations below, so profiles and guide headers share one handler.
     */
    private val adapter by lazy { AiProfileAdapter(viewModel) }

    /**
     * Lazy, so it is built on first use; both the results observer and the span lookup read from
     * this one instance.
     */
    private val concatAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    AiProfile::class,
                    AiProfileAdapterConfig.diffCallback,
                    adapter,
                    AiProfileAdapterConfig.creator
                )
                .add(
                    ListItemGuideHeader::class,
                    ListItemGuideAdapterConfig.diffCallback,
                    adapter,
                    ListItemGuideAdapterConfig.creator
                )
        )
    }

    override fun loadResults() {
        viewModel.loadFirstPage()
    }

    override fun observeViewModel() {
        with(viewModel) {
            // An empty list is never submitted: the adapter keeps its previous items, and only the
            // visibilities change to show the empty image instead of the grid.
            results.observe(this@AiProfileResultsActivity, LiveDataObserverWrapper { profiles ->
                with(binding as AiProfileListBinding) {
                    llEmptyImage.visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
                    rvAiProfile.visibility = if (profiles.isEmpty()) View.GONE else View.VISIBLE
                    if (profiles.isNotEmpty()) {
                        concatAdapter.submitList(profiles)
                    }
                }
            })
            isLoading.observe(this@AiProfileResultsActivity, EventObserver {
                (binding as AiProfileListBinding).progressBar.visibility = if (it) View.VISIBLE else View.GONE
            })

            // Each selected-result event starts the image screen with the chosen item as its
            // argument.
            selectedResult.observe(this@AiProfileResultsActivity, EventObserver {
                AiProfileImageActivity.start(this@AiProfileResultsActivity, it)
            })
        }
    }

    override fun setupViews() {
        Analytics.RelationAnalytics.logAiProfileResultsScreen()

        with(binding as AiProfileListBinding) {
            with(toolbarAiProfile) {
                setTitle(getString(R.string.ai_profile_screen_title))
            }

            val manager = GridLayoutManager(this@AiProfileResultsActivity, 3)
            // The guide header takes the full row, profiles one column each
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With three columns, a header at position 0 returns 3 and fills its row,
                    // while each profile returns 1, so profiles fill the following rows three at a
                    // time.
                    return if (concatAdapter.currentList[position] is ListItemGuideHeader)
                        3
                    else
                        1
                }
            }
            with(rvAiProfile) {
                layoutManager = manager
                adapter = concatAdapter
            }
        }
    }

    /**
     * The other methods cast `binding` to AiProfileListBinding, which holds only because this
     * method inflates that type.
     */
    override fun initViewBinding(): AiProfileListBinding {
        return AiProfileListBinding.inflate(layoutInflater)
    }
}
