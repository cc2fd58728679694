/*
 * Hosts the app's top-level tabs and opens links into them. The gift view model is built from
 * repositories that share one ServiceRepository, and its events drive the attribute dialog, the
 * gift sheet and the gift failure dialog. selectTab is the single path for changing tabs: it
 * records the tab, hides the other fragments, shows or adds the chosen one and moves the
 * navigation selection. The navigation listener calls back into selectTab. Launch intents carry a
 * tab name and optional link data, and both the first create and each new intent read them.
 */
package com.evnetra.hellobot.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chatlog.AppPreferences
import app.databinding.MainActivityBinding
import app.fragment.HomeFragment
import app.push.PushPolicy
import app.giftskill.GiftSkillViewModel
import app.giftskill.GiftSkillViewModelFactory
import app.giftskill.data.GiftSkillRepositoryImpl
import app.ui.lifecycle.EventObserver
import chatlist.ChatListFragment
import com.evnetra.hellobot.heart.HeartFragment
import com.evnetra.hellobot.push.model.PushDialogType
import com.evnetra.hellobot.scheme.DeepLinkTarget
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.giftSkill.model.response.CheckGiftSkillResponse
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigationrail.NavigationRailView
import dialog.RegisterAttributeDialog
import failure.FailHandler
import friends.FriendsFragment
import network.ServiceRepository
import network.handleActivityError
import profile2.ProfileFragment
import session.AppSession
import skill.gift.dialog.GiftSkillFailDialog
import user.remote.AccountRepository

/**
 * The main screen: one fragment per tab (HOME, FRIENDS, CHAT, HEART, PROFILE) above the bottom
 * navigation (the navigation rail on large screens). A deep link carried in the intent is opened
 * over the tab it names.
 */
class MainActivity : MainHiltActivity(), FailHandler {

    private lateinit var binding: MainActivityBinding
    private lateinit var viewModel: GiftSkillViewModel
    private lateinit var navigation: NavigationBarView
    /**
     * True while selectTab moves the navigation selection itself, so the listener call that this
     * triggers is ignored.
     */
    private var syncingNavigation = false

    /** The fragment of the tab shown now. */
    var currentFragment: Fragment? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One instance serves both the gift repository and the view model.
        val networkManager = ServiceRepository(AppSession.instance, AppPreferences.instance)
        viewModel = ViewModelProvider(
            this,
            GiftSkillViewModelFactory(
                AccountRepository(AppSession.instance, AppPreferences.instance, this),
                GiftSkillRepositoryImpl(networkManager),
                networkManager
            )
        )[GiftSkillViewModel::class.java]

        // The phone layout has no rail; the large-screen layout has no bottom bar.
        val rail: NavigationRailView? = binding.navigationRail
        navigation = rail ?: binding.bottomNavigation
        navigation.setOnItemSelectedListener { item ->
            if (!syncingNavigation) selectTab(MainTab.getTabByMenuItem(item))
            // Returning true makes the navigation keep the tapped item highlighted.
            true
        }

        observeViewModel()
        // A fresh start uses the intent's tab, or the default when the extra is missing or
        // unknown; a recreation takes the tab the view model remembered.
        val tab = if (savedInstanceState == null) tabOf(intent) ?: MainTab.defaultTab() else viewModel.currentTab
        selectTab(tab)

        // This runs only on the first create, so rotating the screen doesn't reload data, reopen
        // the link or show the push dialog again.
        if (savedInstanceState == null) {
            // Only a member has properties to fill in (the server answers an anonymous user CO002).
            if (AppSession.instance.user.isSignup()) viewModel.loadScreens()
            viewModel.refreshAll()
            handleDeepLink(intent)
            if (!PushPolicy.isPushAllowed(this)) {
                PushPolicy.showPushDialog(supportFragmentManager, PushDialogType.OnBoarding)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is stored so that later reads of intent see the new one; the tab changes only
        // when the intent names one.
        setIntent(intent)
        tabOf(intent)?.let { selectTab(it) }
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.shouldRefresh) {
            // The flag is cleared before the refresh, so a later resume doesn't repeat it.
            viewModel.shouldRefresh = false
            viewModel.refreshAll()
        }
    }

    private fun observeViewModel() {
        viewModel.observeRefreshEvent()
        viewModel.screensData.observe(this, EventObserver { screens ->
            @Suppress("UNCHECKED_CAST")
            RegisterAttributeDialog.show(this, supportFragmentManager, screens as ArrayList<String>)
        })
        viewModel.completedStatus.observe(this, EventObserver { response ->
            // A redeemable code: the gifted skill's sheet, whose button uses the code.
            (response as CheckGiftSkillResponse).giftSkillInfo?.let {
                SkillDescriptionBottomSheet.show(this, it.fixedMenuSeq, DeepLinkTarget.SYRAVEX.name, it.name, it.code)
            }
        })
        viewModel.inactiveStatus.observe(this, EventObserver { response ->
            GiftSkillFailDialog.show(this, (response as CheckGiftSkillResponse).giftSkillInfo)
        })
    }

    /** Opens the screen a deep link names over the tab; a gift link checks its code. */
    private fun handleDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val target = DeepLinkTarget.fromUri(uri)
        // For a gift link the code is the last path segment: a link ending in /ABC12 applies
        // "ABC12", and a link with no path applies nothing.
        if (target == DeepLinkTarget.SYRAVEX) {
            uri.lastPathSegment?.let { viewModel.applyGiftSkillCode(it) }
        } else {
            target.handleDeepLink(this, uri)
        }
    }

    /** Shows the tab's fragment, creating it the first time; the others are kept hidden. */
    fun selectTab(tab: MainTab) {
        viewModel.currentTab = tab
        // The store of the HEART tab loads when it starts as the last tab shown.
        AppPreferences.setLastTabPositionAsync(tab.position)
        val tag = tab.name
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Only fragments in the content container other than the chosen tab are hidden; fragments
        // elsewhere stay as they are.
        manager.fragments.filter { it.id == binding.contentContainer.id && it.tag != tag }.forEach { transaction.hide(it) }
        // Fragments are found by tab name, so after a recreation the restored fragment is reused
        // instead of a second one being added.
        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = createFragment(tab)
            transaction.add(binding.contentContainer.id, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        // commitNow runs synchronously, so the fragment is in place before currentFragment is set
        // and before the next selectTab looks it up.
        transaction.commitNow()
        currentFragment = fragment
        if (navigation.selectedItemId != tab.menuId) {
            // Selecting the item calls the listener, which must not select the tab again.
            syncingNavigation = true
            navigation.selectedItemId = tab.menuId
            syncingNavigation = false
        }
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    /** The v1 callers select a tab by its position. */
    fun setCurrentItem(position: Int) {
        // Goes through selectTab, so the tab, the navigation selection and the stored position all
        // change together.
        selectTab(MainTab.getTabByPosition(position))
    }

    /**
     * Each tab's fragment is made once, on its first selection; later selections show the same
     * instance.
     */
    private fun createFragment(tab: MainTab): Fragment = when (tab) {
        MainTab.HOME -> HomeFragment()
        MainTab.FRIENDS -> FriendsFragment.create()
        MainTab.CHAT -> ChatListFragment.create()
        MainTab.HEART -> HeartFragment()
        MainTab.PROFILE -> ProfileFragment.newInstance()
    }

    companion object {
        private const val EXTRA_TAB = "main_tab"

        /**
         * Names are compared exactly with the enum names; a missing or unknown name gives null.
         */
        private fun tabOf(intent: Intent?): MainTab? =
            intent?.getStringExtra(EXTRA_TAB)?.let { name -> MainTab.values().find { it.name == name } }

        /**
         * With these flags, an existing MainActivity is brought forward, screens above it are
         * closed, and the intent arrives through onNewIntent.
         */
        @JvmStatic
        fun createIntent(context: Context, tab: MainTab): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TAB, tab.name)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /**
         * The link data makes handleDeepLink open its screen once the tab is selected.
         */
        @JvmStatic
        fun createIntentWithUri(context: Context, tab: MainTab, deepLinkUri: Uri): Intent =
            createIntent(context, tab).setData(deepLinkUri)
    }
}
