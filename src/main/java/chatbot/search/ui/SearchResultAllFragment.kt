/*
 * Shows the combined search results tab. Results from the activity-scoped chatbot view model are
 * passed to this tab's view model, and the list it exposes is submitted to an adapter built from
 * six row-type registrations. Every row type shares one listener, which is wired to both the
 * parent's search view model and this tab's view model.
 */
package chatbot.search.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchResultAllFragmentBinding
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.search.model.SearchResultItem
import com.evnetra.hellobot.search.model.SkillSearchResult
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel
import com.evnetra.hellobot.search.viewmodel.SearchResultAllViewModel
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel
import app.friends.holder.FriendAdbotViewHolder
import app.friends.holder.FriendHellobotViewHolder
import app.friends.holder.SnsbotViewHolder
import search.adapter.SearchHeaderViewHolder
import search.adapter.SearchMoreButtonViewHolder
import search.adapter.SkillResultViewHolder
import app.search.listener.SearchTabListener
import adapter.AdapterBuilder
import adapter.AdapterFactory

/**
 * Passes the binding's inflate function to the base class, which creates the binding that
 * setupRecyclerView reads.
 */
class SearchResultAllFragment :
    BaseSearchFragment<SearchResultAllFragmentBinding>(SearchResultAllFragmentBinding::inflate) {
    /**
     * Scoped to this fragment, so it holds the list this tab actually displays.
     */
    override val tabViewModel by viewModels<SearchResultAllViewModel>()

    // Scoped to the parent fragment so it is shared with the surrounding search screen
    private val searchViewModel by viewModels<SearchResultViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the activity, so every fragment in it observes the same chatbotResults.
     */
    private val chatbotViewModel by activityViewModels<ChatbotSearchScreenViewModel>()

    /**
     * Lazy, so searchViewModel, and with it the parent fragment lookup, is first resolved on first
     * use rather than at construction, when requireParentFragment would throw.
     */
    private val searchAdapter by lazy {
        SearchTabListener(
            searchViewModel,
            tabViewModel,
        )
    }
    /**
     * Each add pairs a row class with its diff callback, the shared listener and a view holder
     * creator.
     */
    private val concatAdapter by lazy {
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
                    SearchResultItem.SearchHeader::class,
                    SearchHeaderViewHolder.diffCallback,
                    searchAdapter,
                    SearchHeaderViewHolder.ViewHolderFactory,
                )
                .add(
                    SearchResultItem.SearchMoreButton::class,
                    SearchMoreButtonViewHolder.diffCallback,
                    searchAdapter,
                    SearchMoreButtonViewHolder.ViewHolderFactory,
                )
        )
    }

    override fun onInitView() {}

    override fun observeViewModels() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        chatbotViewModel.chatbotResults.observe(viewLifecycleOwner) {
            tabViewModel.setItems(
                it,
            )
        }
        // The adapter reads only tabViewModel's list, so incoming results reach the screen only
        // after setItems.
        tabViewModel.getItems().observe(viewLifecycleOwner) { concatAdapter.submitList(it) }
    }

    override fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Attaching the adapter here first builds it through the lazy chain above.
        binding.recyclerView.adapter = concatAdapter
    }

    companion object {
        /**
         * Takes no arguments, so the tab needs no bundle to start.
         */
        fun create() = SearchResultAllFragment()
    }
}
