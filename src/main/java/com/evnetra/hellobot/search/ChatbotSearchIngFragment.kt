/*
 * Shows five Compose sections of a search screen inside a view-binding fragment, and all of them
 * read from one view model shared with the host activity. Taps on tags in the recent, recommended
 * and popular sections save the keyword to history, then log a search with a tab name and a
 * source. A tap on a category opens a detail activity. Data loading starts when loadInitialData
 * calls the view model's load.
 */
package com.evnetra.hellobot.search

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.evnetra.hellobot.home_section.CategoryDetailActivity
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel
import binding.BaseBindingFragment
import chatbot.search.ui.CategorySectionScreen
import chatbot.search.ui.EmptySectionScreen
import chatbot.search.ui.PopularTagsSectionScreen
import chatbot.search.ui.RecentTagsSectionScreen
import chatbot.search.ui.RecommendTagsSectionScreen
import app.search.SearchSource
import app.databinding.FragmentSearchIngBinding
import analytics.PurchaseEvent

class ChatbotSearchIngFragment :
    BaseBindingFragment<FragmentSearchIngBinding>(FragmentSearchIngBinding::inflate) {
    companion object {
        fun create(): ChatbotSearchIngFragment {
            return ChatbotSearchIngFragment()
        }
    }

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments of that
     * activity share the same search state.
     */
    override val viewModel: ChatbotSearchScreenViewModel by activityViewModels()

    override fun setupUi() {
        with(binding) {
            // Each composition is disposed when the fragment's view lifecycle is destroyed, so a
            // re-created view starts fresh compositions.
            composeView3.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView3.setContent{
                RecentTagsSectionScreen(
                    model = viewModel,
                    onDeleteAll = { viewModel.clearSearch() },
                    onClick = { keyword ->
                        viewModel.historyDao.insert(keyword)
                        viewModel.logSearch(keyword, tabName = "result", source = SearchSource.Recent)
                    }
                )
            }
            composeView4.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView4.setContent {
                // Recommended taps log under the same "result" tab as recent ones, and only the
                // source tells them apart.
                RecommendTagsSectionScreen(
                    model = viewModel,
                    onClick = { keyword ->
                        viewModel.historyDao.insert(keyword)
                        viewModel.logSearch(keyword, tabName = "result", source = SearchSource.IssueTag)
                    }
                )
            }
            composeView5.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView5.setContent {
                // Popular items wrap the keyword in an item, and this is the only section that
                // logs under the "rank" tab.
                PopularTagsSectionScreen(
                    model = viewModel,
                    onClick = { item ->
                        viewModel.historyDao.insert(item.keyword)
                        viewModel.logSearch(item.keyword, tabName = "rank", source = SearchSource.Trading)
                    }
                )
            }

            composeView1.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView1.setContent {
                CategorySectionScreen(model = viewModel) {
                    // requireActivity throws if the click arrives after the fragment has detached.
                    CategoryDetailActivity.start(requireActivity(), PurchaseEvent.CategorySearch.eventName, it)
                }
            }

            composeView2.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView2.setContent{
                EmptySectionScreen(model = viewModel)
            }
        }
    }

    override fun loadInitialData() {
        viewModel.load()
    }
    /**
     * Left empty, so this fragment adds no preparation step.
     */
    override fun onPrepareView() {

    }
}
