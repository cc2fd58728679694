/*
 * Shows one tab of search results in a RecyclerView, choosing which results to take from the tab
 * key stored in the fragment's arguments. The activity-scoped ChatbotSearchScreenViewModel
 * publishes skill and chatbot results, and each tab forwards only the stream that matches its own
 * key into its own SearchResultTabViewModel. The SearchResultViewModel is scoped to the parent
 * fragment, so sibling tabs share it; it carries scroll-to-top events and item clicks. Scrolling
 * past a threshold position asks the tab view model for the next key and starts loadMore, and it
 * turns off further loads first.
 */
package chatbot.search.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.friends.holder.FriendAdbotViewHolder
import app.friends.holder.FriendHellobotViewHolder
import app.friends.holder.SnsbotViewHolder
import app.search.listener.SearchTabListener
import app.databinding.FragmentSearchResultTabBinding
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.search.model.SearchResultItem
import com.evnetra.hellobot.search.model.SkillSearchResult
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel
import com.evnetra.hellobot.search.viewmodel.SearchResultTabViewModel
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel
import search.adapter.SkillResultViewHolder
import app.ui.lifecycle.Event
import app.ui.lifecycle.EventObserver
import adapter.AdapterBuilder
import adapter.ItemAdapter
import adapter.AdapterFactory
import paging.CollectionPagingConfig

class SearchResultTabFragment :
    BaseSearchFragment<FragmentSearchResultTabBinding>(
        FragmentSearchResultTabBinding::inflate,
    ) {
    /**
     * Read once from the arguments that newInstance writes; null if the arguments carry no
     * "tabName", and then it matches neither result stream.
     */
    private val tabName by lazy { arguments?.getString("tabName") }

    override val tabViewModel by viewModels<SearchResultTabViewModel>()

    /**
     * Scoped to the parent fragment, so every tab in the same parent gets the same instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val searchResultViewModel by viewModels<SearchResultViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    private val chatbotSearchViewModel by activityViewModels<ChatbotSearchScreenViewModel>()

    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * One listener instance, built on the shared view model, handles every view type registered
     * below.
     */
    private val searchAdapter by lazy { SearchTabListener(searchResultViewModel) }

    /**
     * Each add ties one item class to its diff callback, the shared listener and a view holder
     * creator, so an item's class decides which holder draws it; Loading items draw a small
     * progress bar with 8dp padding.
     */
    private val concatAdapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ChatbotUiItem.FriendHellobot::class,
                    FriendHellobotViewHolder.getDiffCallback(),
                    searchAdapter,
                    FriendHellobotViewHolder.getCreator(),
                )
                .add(
                    ChatbotUiItem.FriendAdbot::class,
                    FriendAdbotViewHolder.diffCallback,
                    searchAdapter,
                    FriendAdbotViewHolder.creator,
                )
                .add(
                    ChatbotUiItem.FriendSnsbot::class,
                    SnsbotViewHolder.getDiffCallback(),
                    searchAdapter,
                    SnsbotViewHolder.getCreator(),
                )
                .add(
                    SkillSearchResult::class,
                    SkillResultViewHolder.diffCallback,
                    searchAdapter,
                    SkillResultViewHolder.ViewHolderFactory,
                )
                .add(
                    SearchResultItem.Loading::class,
                    CollectionPagingConfig.diffCallback,
                    searchAdapter,
                    CollectionPagingConfig.creator(
                        -1,
                        paddingDp = 8.0f,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1,
                    ),
                ),
        )
    }

    override fun onInitView() = Unit

    override fun observeViewModels() {
        with(chatbotSearchViewModel) {
            // Resends the screen-wide reset as the shared scroll event, so each tab observing it
            // below scrolls its own list to the top.
            resetScrollEvent().observe(viewLifecycleOwner, EventObserver {
                searchResultViewModel.scrollToTopEvent().setValue(Event(Unit))
            })
            // Every tab observes both result streams; the key check makes sure each tab takes only
            // its own results.
            skillSearchResult().observe(viewLifecycleOwner) { (list, query) ->
                if (tabName == SearchResultViewModel.SearchTab.Skill.key()) {
                    tabViewModel.setTabName(tabName)
                    tabViewModel.setSearchResult(list, query)
                }
            }

            chatbotSearchResult().observe(viewLifecycleOwner) { (list, query) ->
                if (tabName == SearchResultViewModel.SearchTab.Chatbot.key()) {
                    tabViewModel.setTabName(tabName)
                    tabViewModel.setSearchResult(list, query)
                }
            }
        }

        searchResultViewModel.scrollToTopEvent().observe(viewLifecycleOwner, EventObserver {
            binding.resultList.scrollToPosition(0)
        })
    }

    override fun setupRecyclerView() {
        binding.resultList.apply {
            layoutManager = this@SearchResultTabFragment.layoutManager
            adapter = concatAdapter
            // Runs on every scroll callback. Turning the flag off before loadMore keeps later
            // callbacks in the same scroll from asking for the same page again; if nextKey is
            // null, nothing happens and the flag stays on.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    with(tabViewModel) {
                        if (isLoadMoreEnabled() && isLastItemVisible()) {
                            val query = nextKey() ?: return
                            setLoadMoreEnabled(false)
                            loadMore(query)
                        }
                    }
                }
            })
        }
    }

    /**
     * Compares against an absolute position, not the list size: with a threshold of 17, it is true
     * once position 17 or any later one is on screen.
     */
    private fun isLastItemVisible(): Boolean {
        return layoutManager.findLastVisibleItemPosition() >= chatbotSearchViewModel.loadMoreThreshold()
    }

    companion object {
        /**
         * The key goes into the arguments Bundle, which the fragment framework restores when it
         * recreates the fragment, so the tab keeps its identity.
         */
        fun newInstance(tab: SearchResultViewModel.SearchTab): SearchResultTabFragment =
            SearchResultTabFragment().apply {
                arguments = Bundle().apply {
                    putString("tabName", tab.key())
                }
            }
    }
}
