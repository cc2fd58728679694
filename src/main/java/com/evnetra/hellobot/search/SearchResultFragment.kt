/*
 * Shows search results as a tabbed pager and turns the click events from its own view model into
 * analytics calls and screen navigation. The tab list comes from the activity-scoped
 * ChatbotSearchScreenViewModel, and the fragment-scoped SearchResultViewModel emits the chatbot,
 * skill, info and tab-selection events. setupPager connects the adapter, the scroll listener and
 * the tab mediator. observeViewModel pushes each new tab list into the adapter and reacts to every
 * event.
 */
package com.evnetra.hellobot.search

import adapter.SearchResultAdapter
import analytics.Analytics
import analytics.PurchaseEvent
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import app.databinding.FragmentSearchResultBinding
import com.evnetra.hellobot.friend_profile.FriendProfileActivity
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.analytics.model.SkillTouchType
import app.ui.lifecycle.EventObserver
import fragment.BaseFragment
import ui.TabUtils
import ui.getRecyclerView
import scroll.ScrollListener
import session.AppSession

class SearchResultFragment :
    BaseFragment<FragmentSearchResultBinding>(FragmentSearchResultBinding::inflate) {
    override val viewModel: SearchResultViewModel by viewModels()
    /**
     * Scoped to the host activity, so the tabs, keyword state and popular keyword are the same
     * instance that other fragments of that activity use.
     */
    private val chatbotSearchViewModel: ChatbotSearchScreenViewModel by activityViewModels()
    private val scrollListener = ScrollListener()
    /**
     * The adapter is created on first access, not when the fragment is constructed.
     */
    private val adapter by lazy { SearchResultAdapter(this) }

    companion object {
        fun create() = SearchResultFragment()
    }

    override fun onPreload() = Unit

    override fun setupPager() = with(binding) {
        pager.adapter = adapter
        // One listener object is registered on the pager's inner RecyclerView both for touch
        // events and for scroll events.
        pager.getRecyclerView().addOnItemTouchListener(scrollListener)
        pager.getRecyclerView().addOnScrollListener(scrollListener)
        TabUtils.show(tabs)
        // attach() must run after pager.adapter is set, because the mediator throws if the
        // ViewPager2 has no adapter. It then calls configureTab for each pager position.
        TabLayoutMediator(
            tabs,
            pager,
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    // Sets the title of the tab at the given pager position.
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The tab is looked up by pager position, so the tab list must have an entry for every
        // position the pager shows.
        val searchTab = chatbotSearchViewModel.tabs.value[position]
        val tabView = TabUtils.getTabView(tab, requireContext(), false)
        // If the tab has no custom view, or the view has no title text view, the title is left
        // unset.
        tabView?.findViewById<TextView>(R.id.tv_title)?.run {
            text = requireContext().getString(searchTab.titleResId)
        }
    }

    override fun observeViewModel() {
        // Each new tab list replaces the adapter's items.
        chatbotSearchViewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            adapter.setItems(
                tabs
            )
        }
        viewModel.chatbot.observe(viewLifecycleOwner, EventObserver {
            // The event carries the clicked item's position in the list together with the item
            // itself.
            val (position, chatbot) = it
            Analytics.sendClickChatbotList(
                chatbot.seq,
                chatbot.name,
                chatbot.index,
                SkillTouchType.Chatbot
            )
            // The keyword state is logged as the category and falls back to "none" when it has no
            // value.
            Analytics.logClickProfile(
                index = position,
                chatbot = chatbot,
                screenName = "search",
                category = chatbotSearchViewModel.keywordState.value ?: "none",
                popularChatbot = chatbotSearchViewModel.popularKeyword.value
            )
            // Ad-bot items open a chatroom directly, on the friends tab. Every other chatbot type
            // opens its profile screen instead.
            if (chatbot is ChatbotUiItem.FriendAdbot) {
                ChatroomActivity.start(
                    requireActivity(),
                    ChatroomParams(
                        PurchaseEvent.AdBot.from,
                        chatbot.seq,
                        tabPosition = MainTab.FRIENDS.position,
                    )
                )
            } else {
                FriendProfileActivity.start(
                    requireActivity(),
                    chatbot.seq
                )
            }
        })
        viewModel.skill.observe(viewLifecycleOwner, EventObserver {
            Analytics.sendSkill(it, SkillTouchType.Skill)
            // The chatroom opens with the skill as its fixed menu only if the bot allows anonymous
            // chat or the user has signed up. Otherwise the signup screen opens with a login
            // prompt.
            if (it.chatbot.isChatAnonymous || AppSession.user.isSignup()) {
                ChatroomActivity.start(
                    requireActivity(),
                    ChatroomParams(
                        referral = PurchaseEvent.SearchResult.from,
                        chatbotSeq = it.chatbot.seq,
                        fixedMenuSeq = it.seq,
                        fixedMenuName = it.title,
                        tabPosition = MainTab.HOME.position,
                    )
                )
            } else SignupActivity.start(
                requireActivity(),
                message = getString(R.string.common_toast_plz_login),
                referrer = "touch_search_result"
            )
        })
        // A tap on a skill's info logs with the Info touch type and opens the description sheet
        // instead of a chatroom.
        viewModel.info.observe(viewLifecycleOwner, EventObserver {
            Analytics.sendSkill(it, SkillTouchType.Info)
            SkillDescriptionBottomSheet.show(
                requireActivity(),
                nickname = it.chatbot.name,
                skillSeq = it.seq,
                title = it.title,
                step = PurchaseEvent.SearchResult.from,
                category = "검색 결과"
            )
        })
        // Selects the first tab equal to the requested one. If no tab matches, or the TabLayout
        // has no tab at that index, nothing is selected.
        viewModel.showTypedTab.observe(viewLifecycleOwner, EventObserver { searchTab ->
            chatbotSearchViewModel.tabs.value.withIndex()
                .firstOrNull { it.value == searchTab }?.let { (position, _) ->
                    binding.tabs.getTabAt(position)?.select()
                }
        })
    }
}
