/*
 * Shows chatbot categories as tabs over a view pager. loadData asks the view model for categories.
 * When a non-empty list arrives, the adapter gets the items, the tabs are shown, the tab keyed
 * "all" is selected, and later tab selections are passed to the view model. setupViewPager links
 * tabs and pager through a TabLayoutMediator whose labels read the view model's current categories
 * by position, so that list must line up with the adapter's items. The companion also opens a
 * friend profile from a deep link.
 */
package friends

import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import util.ChatUtils
import chatbot.ChatbotPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnetra.hellobot.R
import app.databinding.FragmentFriendsBinding
import com.evnetra.hellobot.friend_profile.FriendProfileLauncher
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel
import com.evnetra.hellobot.search.ChatbotSearchActivity
import com.evnetra.hellobot.util.custom.NumberUtils
import app.ui.lifecycle.EventObserver
import scroll.ScrollListener
import app.chatlog.AppPreferences
import ui.TabUtils
import ui.getRecyclerView

class FriendsFragment : HiltFragment<FragmentFriendsBinding>(FragmentFriendsBinding::inflate) {

    companion object {
        fun create(): FriendsFragment {
            return FriendsFragment()
        }

        fun openFromDeepLink(activity: AppCompatActivity, deepLinkUrl: Uri) {
            // The deep link path holds the chatbot id, e.g. "/123"
            val serial = deepLinkUrl.path?.replace("/".toRegex(), "")
            // Every slash is stripped first, so "/123" becomes "123". A missing or unparsable
            // serial gets -1, which the check below rejects along with zero.
            val id = NumberUtils.parseIntOrDefault(serial, -1)
            if (id > 0) {
                FriendProfileLauncher.open(activity, id)
            }
        }
    }

    override val viewModel: FriendsViewModel by viewModels()
    private val pageListener = ScrollListener()
    private val adapter: ChatbotPagerAdapter by lazy {
        ChatbotPagerAdapter(this)
    }

    override fun loadData() {
        viewModel.fetchCategories()
    }

    override fun observeViewModel() {
        // Redraws the tab at the posted index with the flag argument false. An index with no tab
        // is skipped because getTabAt returns null.
        viewModel.tabIndex().observe(viewLifecycleOwner, EventObserver { index ->
            binding.tabs.getTabAt(index)?.let { tab ->
                TabUtils.getTabView(tab, requireContext(), false)
            }
        })

        viewModel.searchRequests().observe(viewLifecycleOwner, EventObserver {
            ChatbotSearchActivity.start(requireActivity(), "friends")
        })

        // An empty list does nothing, so the tabs are neither shown nor filled.
        viewModel.categories().observe(viewLifecycleOwner) { categories ->
            if (categories.isNotEmpty()) {
                adapter.setItems(categories)

                TabUtils.show(binding.tabs)

                val allTabIndex = categories.indexOfFirst { it.key == "all" }
                if (allTabIndex != -1) {
                    // This selection runs before the listener below is added, so the view model's
                    // selectCategory is not called for the initial "all" tab.
                    binding.tabs.getTabAt(allTabIndex)?.select()
                }

                binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab == null) {
                            return
                        }

                        viewModel.selectCategory(tab.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    override fun setupViewPager() {
        binding.pager.adapter = adapter
        // The same listener gets both touch and scroll events from the pager's inner RecyclerView.
        binding.pager.getRecyclerView().addOnItemTouchListener(pageListener)
        binding.pager.getRecyclerView().addOnScrollListener(pageListener)

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            bindTabView(tab, position)
        }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the dialog can appear each time the fragment comes back
        // while the condition holds.
        if (ChatUtils.isEvaluateRequired()) {
            ChatUtils.showEvaluateDialog(activity, AppPreferences.getEvaluateString())
        }
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // The position the mediator passes indexes the view model's list directly.
        val category = viewModel.currentCategories()[position]

        // Beta tabs use the beta view and ignore hasNew. Other tabs pass hasNew. In both cases the
        // title is set only if a tv_title view is found.
        if (category.isBeta) {
            TabUtils.getBetaTabView(tab, requireContext(), true)?.findViewById<TextView>(R.id.tv_title)?.let { textView ->
                textView.text = category.title
            }
        } else {
            TabUtils.getTabView(tab, requireContext(), category.hasNew)?.findViewById<TextView>(R.id.tv_title)?.let { textView ->
                textView.text = category.title
            }
        }
    }
}
