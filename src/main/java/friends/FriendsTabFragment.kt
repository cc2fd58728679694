/*
 * Shows one chatbot category as a list that can be refreshed by swiping, and reads its category
 * and tab index back from the arguments that newInstance stores. The view model drives the screen
 * through observed LiveData. Sort changes reload the category, item lists go to an adapter that
 * handles several row types, and one-shot events open the chatroom, a bot profile or the push
 * settings. Paging comes from a scroll listener that clears the view model's load flag before it
 * asks for the next key. Analytics are logged on sort selection, clicks, category views and every
 * resume.
 */
package friends

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import tracking.AnalyticsHub
import analytics.PurchaseEvent
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.friend_profile.FriendProfileLauncher
import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.friends.model.FriendTabUiItem
import com.evnetra.hellobot.friends.viewmodel.FriendsTabViewModel
import com.evnetra.hellobot.main.MainActivity
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.push.PushSettingActivity
import com.evnetra.hellobot.push.model.PushServiceType
import com.evnetra.hellobot.util.recyclerview.WrapContentLinearLayoutManager
import app.databinding.FragmentTabFriendsBinding
import app.analytics.ChatbotTrackingEvent
import app.friends.tab.FriendsTabListener
import app.friends.holder.AdmobAdViewHolder
import app.friends.holder.FriendAdbotViewHolder
import app.friends.holder.FriendHellobotViewHolder
import app.friends.holder.SnsbotViewHolder
import app.friends.holder.HeaderViewHolder
import app.friends.holder.PushSettingViewHolder
import app.friends.holder.RecommendedChatbotsViewHolder
import app.ui.lifecycle.EventObserver
import paging.CollectionPagingConfig
import app.chatlog.AppPreferences
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import scroll.ScrollListener

class FriendsTabFragment : HiltViewBindingFragment<FriendsTabViewModel, FragmentTabFriendsBinding>() {

    companion object {

        /**
         * The bundle keys here must match the ones the lazy category and tabPosition properties
         * read back.
         */
        fun newInstance(category: ChatbotCategory, tabPosition: Int): FriendsTabFragment =
            FriendsTabFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putParcelable("chatbotCategory", category)
                    bundle.putInt("tabPosition", tabPosition)
                    arguments = bundle
                }
    }

    override val viewModel: FriendsTabViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabFriendsBinding =
        FragmentTabFriendsBinding.inflate(layoutInflater)

    private val scrollHelper = ScrollListener()

    /**
     * This one listener wraps the view model and is given to every row type below, so all row
     * events reach the view model through it.
     */
    private val headerAdapter by lazy {
        FriendsTabListener(viewModel)
    }

    /**
     * The category is read once, on first use. API 33 and later use the typed getParcelable, and
     * older versions use the deprecated form. If there are no arguments it is null, and then
     * applyCategory, loadSortOptions and the onResume update do nothing.
     */
    private val category: ChatbotCategory? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("chatbotCategory", ChatbotCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ChatbotCategory>("chatbotCategory")
        }
    }

    /**
     * The value is -1 only when arguments is null. A bundle that lacks the key gives 0 from
     * getInt.
     */
    private val tabPosition: Int by lazy {
        arguments?.getInt("tabPosition") ?: -1
    }

    /**
     * This is lazy because it needs a context. isLastItemVisible reads this same instance, so it
     * must stay the manager set on the list.
     */
    private val layoutManager by lazy { WrapContentLinearLayoutManager(requireContext()) }

    /**
     * Each item class is mapped to its diff callback and view holder creator. The Loading row
     * reuses the paging config's shared diff callback and a creator with 26dp padding and the
     * platform's small progress bar style.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    itemClass = FriendTabUiItem.Header::class,
                    diffCallback = HeaderViewHolder.diffCallback,
                    eventListener = headerAdapter,
                    creator = HeaderViewHolder.creator
                )
                .add(
                    itemClass = FriendTabUiItem.RecommendedChatbots::class,
                    diffCallback = RecommendedChatbotsViewHolder.getDiffCallback(),
                    eventListener = headerAdapter,
                    creator = RecommendedChatbotsViewHolder.getCreator()
                )
                .add(
                    itemClass = ChatbotUiItem.FriendHellobot::class,
                    diffCallback = FriendHellobotViewHolder.getDiffCallback(),
                    eventListener = headerAdapter,
                    creator = FriendHellobotViewHolder.getCreator()
                )
                .add(
                    itemClass = ChatbotUiItem.FriendAdbot::class,
                    diffCallback = FriendAdbotViewHolder.diffCallback,
                    eventListener = headerAdapter,
                    creator = FriendAdbotViewHolder.creator
                )
                .add(
                    itemClass = ChatbotUiItem.FriendSnsbot::class,
                    diffCallback = SnsbotViewHolder.getDiffCallback(),
                    eventListener = headerAdapter,
                    creator = SnsbotViewHolder.getCreator()
                )
                .add(
                    itemClass = FriendTabUiItem.AdmobAd::class,
                    diffCallback = AdmobAdViewHolder.diffCallback,
                    eventListener = headerAdapter,
                    creator = AdmobAdViewHolder.creator
                )
                .add(
                    itemClass = FriendTabUiItem.PushSetting::class,
                    diffCallback = PushSettingViewHolder.getDiffCallback(),
                    eventListener = headerAdapter,
                    creator = PushSettingViewHolder.getCreator()
                )
                .add(
                    itemClass = FriendTabUiItem.Loading::class,
                    diffCallback = CollectionPagingConfig.diffCallback,
                    eventListener = headerAdapter,
                    creator = CollectionPagingConfig.creator(
                        -1,
                        paddingDp = 26f,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1
                    )
                )
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again with a new view.
     */
    override fun observeViewModel() {
        viewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefresh.isRefreshing = isRefreshing
        }

        // Loading is driven from here. Every sort type value delivered, including the first, logs
        // the sort and reloads the current category.
        viewModel.sortType.observe(viewLifecycleOwner) { sortType ->
            Analytics.logSortTypeSelected(sortType.key)
            applyCategory()
        }

        // isRecommended is reported only for the "all" category and is null everywhere else.
        viewModel.chatbotClickEvent.observe(viewLifecycleOwner, EventObserver { (position, uiItem, isRecommended) ->
            Analytics.logChatbotClick(
                position = position,
                uiItem = uiItem,
                sourceType = "tab",
                category = category,
                tabIndex = tabPosition,
                sortType = viewModel.sortType.value?.key,
                isRecommended = if (category?.key == "all") isRecommended else null
            )
            // An ad bot switches the main screen to the chat tab when hosted in MainActivity, then
            // opens its chatroom with the AdBot id, its seq and the friends tab position. Every
            // other chatbot item opens its profile instead.
            if (uiItem is ChatbotUiItem.FriendAdbot) {
                (activity as? MainActivity)?.selectTab(MainTab.CHAT)
                ChatroomActivity.start(
                    requireActivity(),
                    ChatroomParams(
                        PurchaseEvent.AdBot.id,
                        uiItem.seq,
                        tabPosition = MainTab.FRIENDS.position
                    )
                )
            } else {
                FriendProfileLauncher.start(requireActivity(), uiItem.seq)
            }
        })

        viewModel.categoryViewEvent.observe(viewLifecycleOwner, EventObserver {
            category?.let {
                Analytics.logCategoryView(it)
            }
        })

        viewModel.pushSettingClickEvent.observe(viewLifecycleOwner, EventObserver {
            PushSettingActivity.start(requireContext(), PushServiceType.Follow, "set_mybot_alarm")
        })

        // Posting defers a rebind of every row until after this callback, so rows that the diff
        // calls unchanged still redraw.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            binding.friendsList.post {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }

        // Each inserted position is notified one at a time.
        viewModel.insertedPositions.observe(viewLifecycleOwner, EventObserver { positions ->
            positions.forEach {
                adapter.notifyItemInserted(it)
                // The list scrolls to the top only when the single insert is at 0, so a lone new
                // top row comes into view. Batches of inserts keep the scroll position.
                if (it == 0 && positions.size == 1) {
                    binding.friendsList.scrollToPosition(0)
                }
            }
        })
    }

    override fun setupRecyclerView() {
        binding.swipeRefresh.initialize()
        binding.swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }

        // Requests the next page once the last item is visible.
        binding.friendsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For example, with totalCount 20 and the last visible position 19, the check is
                // 19 >= 19 and passes. If nextKey is null there is no further page, and the flag
                // is left alone.
                if (viewModel.canLoadMore() && isLastItemVisible()) {
                    val keyAt = viewModel.nextKey
                    if (keyAt != null) {
                        // The flag is cleared before the request so that later onScrolled calls
                        // during the load don't ask for the same key again. Loading resumes only
                        // once the view model sets the flag back.
                        viewModel.setCanLoadMore(false)
                        viewModel.loadMore(keyAt)
                    }
                }
            }
        })

        binding.friendsList.adapter = adapter
        // With no animator, the full-range notify after each submit and the per-position inserts
        // redraw without change animations.
        binding.friendsList.itemAnimator = null
        binding.friendsList.layoutManager = layoutManager

        // The same helper receives both touch and scroll callbacks.
        binding.friendsList.addOnItemTouchListener(scrollHelper)
        binding.friendsList.addOnScrollListener(scrollHelper)
    }

    override fun onResume() {
        super.onResume()
        // The following mode is on only for the "following" category and is passed along with the
        // stored follow-push preference.
        category?.let { viewModel.updateFollowing(it.key == "following", AppPreferences.isFollowPush()) }
        // A page rebuilt while off screen (from its saved state) can hold rows it never laid out.
        binding.friendsList.requestLayout()

        // This event is logged on every resume, not just the first.
        AnalyticsHub.instance().log(ChatbotTrackingEvent.ViewChatbotMain)
    }

    override fun loadSortOptions() {
        category?.let { viewModel.setSortTypes(it.sorts) }
    }

    /**
     * The threshold comes from the view model's totalCount, not the adapter's itemCount, so any
     * extra rows the adapter holds don't shift it.
     */
    private fun isLastItemVisible(): Boolean {
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val adapterItemCount = viewModel.totalCount

        // With a null count the threshold is 0, and findLastVisibleItemPosition returns -1 when
        // nothing is shown, so -1 >= 0 is false. With a count of 0 the threshold is -1, so the
        // check passes even when the list is empty.
        return lastVisiblePosition >= (adapterItemCount?.minus(1) ?: 0)
    }

    /**
     * For the "all" category the recommended chatbots are requested before the category's own
     * list.
     */
    private fun applyCategory() {
        category?.let {
            if (it.key == "all") {
                viewModel.loadRecommended()
            }

            viewModel.loadChatbots(it.key)
        }
    }

    /**
     * A refresh does the same reload as a sort change and doesn't reset the paging flag itself.
     */
    private fun onRefreshRequested() {
        applyCategory()
    }
}
