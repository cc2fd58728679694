/*
 * Shows the home screen: a ViewPager2 fed by HomeTabAdapter with tab titles taken from the
 * adapter, a search button, and reactions to HomeViewModel's notification and logo click events.
 * The methods are HiltFragmentBase hooks: one wires the views, one subscribes to the ViewModel,
 * and one asks for the tabs, which come back through tabs() into the adapter. The notification
 * count is requested again on every resume.
 */
package app.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.databinding.HomeFragmentBinding
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.viewmodel.HomeViewModel
import com.evnetra.hellobot.notiCenter.NotiCenterActivity
import com.evnetra.hellobot.search.ChatbotSearchActivity
import com.google.android.material.tabs.TabLayoutMediator
import home.tabs.HomeTabAdapter

/**
 * The HOME tab: a toolbar with search and notification, the tabs of api/home/tabs and a
 * HomeTabFragment page for each.
 */
class HomeFragment : HiltFragmentBase<HomeFragmentBinding>(HomeFragmentBinding::inflate) {

    private val viewModel by viewModels<HomeViewModel>()
    /**
     * The lazy delegate ties the adapter to the fragment object rather than its view, so the same
     * adapter is reused if the view is rebuilt.
     */
    private val tabAdapter by lazy { HomeTabAdapter(this) }

    override fun setupRecyclerView() {
        binding.viewPager.adapter = tabAdapter
        // The mediator asks the adapter for a title at each position; a position with no tab gets
        // a null title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabAdapter.getTab(position)?.title
        }.attach()
        // The toolbar's search button (the binding's searchIcon is the bell's unread dot).
        binding.root.findViewById<View>(R.id.search_button).setOnClickListener {
            ChatbotSearchActivity.start(requireActivity(), "home")
        }
    }

    override fun observeViewModel() {
        viewModel.tabs().observe(viewLifecycleOwner) { tabAdapter.updateTabs(it) }
        viewModel.notiClickEvent().observe(viewLifecycleOwner, EventObserver {
            startActivity(Intent(requireContext(), NotiCenterActivity::class.java))
        })
        viewModel.logoClickEvent().observe(viewLifecycleOwner, EventObserver {
            // A logo click jumps back to the first page.
            binding.viewPager.currentItem = 0
        })
        // The bell shows the unread count.
        viewModel.getTabCount().observe(viewLifecycleOwner) {
            // The badge target is the first child of fragmentContainer, looked up again for each
            // new count.
            HomeViewModel.TabBindings.setTabBadgeCount(binding.fragmentContainer.getChildAt(0) as TextView, it)
        }
    }

    override fun loadData() {
        viewModel.loadTabs()
    }

    override fun onResume() {
        super.onResume()
        // This runs here rather than in loadData, so the count is refetched each time the fragment
        // comes back to the foreground.
        viewModel.loadNotiCount()
    }

    /**
     * Hands the base class the same HomeViewModel instance this fragment observes.
     */
    override fun getViewModelAccessor(): ViewModel = viewModel
}
