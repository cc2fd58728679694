/*
 * Lists the user's scrapped skills in a pull-to-refresh RecyclerView backed by
 * ScrapSkillViewModel. setupViews attaches the list and asks for the next page once the user
 * scrolls to its end. observeViewModel turns click events into analytics logs and, for chatbot
 * taps, into a chatroom launch or the sign-up screen. onResume logs the screen and refreshes,
 * which is also the first load. The string "scraped_skill" serves as the screen name given to the
 * base class, the chatroom referral and the item-click source.
 */
package com.evnetra.hellobot.scrapSkill

import analytics.Analytics
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import app.databinding.ActivityScrapSkillBinding
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.scrapSkill.model.ScrapSortType
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem
import com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.user.SignupActivity
import app.ui.lifecycle.EventObserver
import scrapskill.bridge.ScrapSkillListenerBridge
import paging.CollectionPagingConfig
import adapter.AdapterBuilder
import adapter.AdapterFactory
import session.AppSession
import tracking.logItemClick
import scrapskill.adapter.SkillItemViewHolder
import scrapskill.adapter.SortHeaderViewHolder

/**
 * The binding's inflate reference and the screen name go to ScrapSkillBaseActivity, which owns
 * binding and declares the setupViews, observeViewModel and clearBinding hooks overridden here.
 */
class ScrapSkillActivity : ScrapSkillBaseActivity<ActivityScrapSkillBinding>(
    ActivityScrapSkillBinding::inflate,
    "scraped_skill",
) {

    /**
     * Both the adapter and the view holders use this one bridge, so every click from a row reaches
     * the same view model.
     */
    private val skillBinder by lazy { ScrapSkillListenerBridge(viewModel) }
    /**
     * Obtained through viewModels, so it survives configuration changes. The lazily built bridge
     * reads it only after the activity exists.
     */
    override val viewModel by viewModels<ScrapSkillViewModel>()

    /**
     * Each UI item subclass is mapped to its own view holder; a row class that is not registered
     * here has no view holder.
     */
    private val adapter by lazy {
        // Loading rows reuse CollectionPagingConfig's diff callback and creator, shown as a small
        // progress bar with 8dp padding, instead of a view holder from this package.
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    itemClass = SkillInfoWithChatbotUiItem.SkillItem::class,
                    diffCallback = SkillItemViewHolder.DIFF_CALLBACK,
                    eventListener = skillBinder,
                    creator = SkillItemViewHolder.CREATOR,
                )
                .add(
                    itemClass = SkillInfoWithChatbotUiItem.Header::class,
                    diffCallback = SortHeaderViewHolder.DIFF_CALLBACK,
                    eventListener = skillBinder,
                    creator = SortHeaderViewHolder.CREATOR,
                )
                .add(
                    itemClass = SkillInfoWithChatbotUiItem.Loading::class,
                    CollectionPagingConfig.diffCallback,
                    skillBinder,
                    CollectionPagingConfig.creator(
                        width = -1,
                        paddingDp = 8.0f,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1,
                    ),
                )
        )
    }

    /**
     * Kept as a field so isScrolledToEnd can read the position of the same manager attached to the
     * list.
     */
    private val layoutManager = LinearLayoutManager(this)

    override fun clearBinding() {}

    override fun setupViews() {
        // The view model is set as the layout's binding variable so layout expressions can read
        // it.
        binding.setVariable(55, viewModel)
        with(binding) {

            refreshLayout.initialize()
            refreshLayout.setOnRefreshListener {
                refreshSkills()
            }

            scrapList.layoutManager = layoutManager
            // This first access builds the adapter lazily, and the listener bridge with it.
            scrapList.adapter = adapter

            // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the
            // visible range. The end check can therefore run without a user scroll, for example
            // when the first page does not fill the screen.
            scrapList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Returns early when the view model reports no more pages, so scrolling past
                    // the end after the last page asks for nothing.
                    if (!viewModel.canLoadMore()) {
                        return
                    }

                    // The end check compares the layout manager position with the last index of
                    // the current items; when there are no items, that index falls back to 0.
                    if (isScrolledToEnd) {
                        // A null key means there is no next page, and then nothing is loaded.
                        viewModel.nextPageKey()?.let {
                            viewModel.setLoadingMore(false)
                            viewModel.loadNextPage(it)
                        }
                    }
                }
            })

        }
    }

    /**
     * with(viewModel) lets the observers below name its LiveData directly. The activity is their
     * lifecycle owner, so they are removed when it is destroyed.
     */
    override fun observeViewModel() = with(viewModel) {
        // Each sort type emitted by the LiveData is passed back into the view model's setter.
        sortType.observe(this@ScrapSkillActivity) {
            viewModel.setSortType(it)
        }

        refreshEvent.observe(this@ScrapSkillActivity, EventObserver {

        })

        menuClickEvent.observe(this@ScrapSkillActivity, EventObserver {
            // Each event destructures into the row index, its chatbot and the tapped skill, and
            // the index is logged as the position.
            val (idx, chatbot, skill) = it
            // When no sort type has been set yet, analytics reports CreatedAt, so the position is
            // still logged with a sort type.
            val sortType = sortType.value ?: ScrapSortType.CreatedAt
            // Only FixedMenu and PremiumSkill entries are logged; any other skill type is ignored
            // here.
            if (skill is FixedMenu) {
                // sortingType receives the sort type's value and sortingTypeName its title text
                // from resources, so both the key and the shown label are logged.
                Analytics.RelationAnalytics.logFixedMenu(
                    position = idx,
                    sortingType = sortType.value,
                    sortingTypeName = getString(sortType.titleResource),
                    analyticsScreen = "info",
                    chatbot = chatbot,
                    menu = skill,
                )
                // The item-click log runs only in these two typed branches, after the relation
                // log, and is passed the chatbot's name.
                skill.logItemClick(this@ScrapSkillActivity, "scraped_skill", chatbot.name)
            } else if (skill is PremiumSkill) {
                Analytics.RelationAnalytics.logPremiumSkill(
                    position = idx,
                    sortingType = sortType.value,
                    sortingTypeName = getString(sortType.titleResource),
                    analyticsScreen = "info",
                    chatbot = chatbot,
                    skill = skill,
                )
                skill.logItemClick(this@ScrapSkillActivity, "scraped_skill", chatbot.name)
            }
        })

        // Unlike menuClickEvent, this handler navigates. It logs with the "skill" screen and opens
        // the chatroom, or sends the user to sign-up without logging.
        chatbotClickEvent.observe(this@ScrapSkillActivity, EventObserver {
            val (idx, chatbot, skill) = it
            // This uses the same fallback as the menu handler, so a tap before any sort type is
            // set still logs CreatedAt.
            val sortType = sortType.value ?: ScrapSortType.CreatedAt
            // Anonymous chatbots open without an account; every other chatbot needs a signed-up
            // user, or the user is sent to signup.
            if (chatbot.isChatAnonymous || AppSession.user.isSignup()) {
                if (skill is FixedMenu) {
                    Analytics.RelationAnalytics.logFixedMenu(
                        position = idx,
                        sortingType = sortType.value,
                        sortingTypeName = getString(sortType.titleResource),
                        analyticsScreen = "skill",
                        chatbot = chatbot,
                        menu = skill,
                    )
                } else if (skill is PremiumSkill) {
                    Analytics.RelationAnalytics.logPremiumSkill(
                        position = idx,
                        sortingType = sortType.value,
                        sortingTypeName = getString(sortType.titleResource),
                        analyticsScreen = "skill",
                        chatbot = chatbot,
                        skill = skill,
                    )
                }
                // Opens the chatroom on the tapped skill, using the skill name as the initial
                // query and keeping the keyboard closed.
                ChatroomActivity.launch(
                    this@ScrapSkillActivity,
                    ChatroomParams(
                        referral = "scraped_skill",
                        chatbotSeq = chatbot.seq,
                        fixedMenuSeq = skill.seq,
                        fixedMenuName = skill.name,
                        tabPosition = MainTab.HOME.position,
                    ),
                )
            } else {
                // The "touch_scrap_result" value tells the signup screen where the login prompt
                // came from.
                SignupActivity.launch(
                    this@ScrapSkillActivity,
                    getString(R.string.common_toast_plz_login),
                    "touch_scrap_result",
                )
            }
        })
    }

    // True once the last item of the list has been reached
    private val isScrolledToEnd: Boolean
        get() = layoutManager.findLastVisibleItemPosition() >= (viewModel.items.value?.let { it.size - 1 } ?: 0)

    /**
     * Pull-to-refresh and resume both reload through the view model's refresh, so the list is
     * refetched every time the screen comes back.
     */
    private fun refreshSkills() {
        viewModel.refresh()
    }

    /**
     * Reloads on every resume so that scraps added or removed on other screens show up here; this
     * also means the first load happens here, not in setupViews.
     */
    override fun onResume() {
        super.onResume()
        // The resumed-screen event is sent before the refresh, on every return to this screen
        // including the first.
        Analytics.RelationAnalytics.onScreenResumed()
        viewModel.refresh()
    }

    companion object {
        /**
         * Starts this screen with a bare intent and passes nothing, since the list comes entirely
         * from the view model.
         */
        fun launch(activity: AppCompatActivity) {
            Intent(activity, ScrapSkillActivity::class.java).let {
                activity.startActivity(it)
            }
        }
    }
}
