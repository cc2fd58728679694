/*
 * Shows a paged list of skills for one tag, reached through the companion's intent builders or a
 * deep link. Intent extras are read lazily and passed to TagSkillsViewModel by requestSkills. Each
 * skill event from the view model sends two analytics logs and then opens that skill's fixed menu.
 * A scroll listener fetches the next page when the last row is visible and more pages exist.
 */
package com.evnetra.hellobot.home_section

import analytics.Analytics
import analytics.HomeEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagSkillsActivityBinding
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.evnetra.hellobot.home_section.model.Loading
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.TagSkillsViewModel
import com.evnetra.hellobot.util.analytics.model.SkillTouchType
import deeplink.DeepLink
import app.ui.lifecycle.EventObserver
import app.home.listeners.TagSkillsListenerAdapter
import adapter.AdapterBuilder
import paging.CollectionPagingConfig
import navigation.openSkill
import app.home.viewholder.ChatbotSkillViewHolder

class TagSkillsActivity : BaseActivity<TagSkillsActivityBinding>(TagSkillsActivityBinding::inflate) {
    override val viewModel: TagSkillsViewModel by viewModels()
    /**
     * The same instance is given to the RecyclerView and read by isAtEnd, so the end-of-list check
     * uses the positions that are actually laid out.
     */
    private val layoutManager = LinearLayoutManager(this)

    private val tabData: HomeTab? by lazy {
        intent?.getParcelableExtra("tabData")
    }

    /**
     * Falls back to -1 when the extra or the intent is missing; deep-link intents always store -1
     * here.
     */
    private val tabIndex: Int by lazy {
        intent?.getIntExtra("tabIndex", -1) ?: -1
    }

    /**
     * Uses an empty string when tabData is absent, which is always the case for intents built from
     * a deep link.
     */
    private val tabId: String by lazy {
        tabData?.id ?: ""
    }

    private val tagName: String by lazy {
        intent?.getStringExtra("tagName") ?: ""
    }

    /**
     * Reads the same extra as tagName but keeps null when it is missing, so requestSkills gets
     * both the defaulted and the raw value.
     */
    private val intentTagName by lazy {
        intent?.getStringExtra("tagName")
    }

    /**
     * Screen name passed to openSkill when a skill is opened from this list.
     */
    private val skillScreenName: String = HomeEvent.Home.join(HomeEvent.SkillInTag) + HomeEvent.All

    private val skillAdapter by lazy {
        TagSkillsListenerAdapter(viewModel)
    }

    // Skill rows and the small loading indicator row share the same listener
    private val concatAdapter by lazy {
        AdapterBuilder()
            .add(
                ChatbotWithSkill::class,
                ChatbotSkillViewHolder.itemCallback,
                skillAdapter,
                ChatbotSkillViewHolder.ViewHolderFactory
            )
            .add(
                Loading::class,
                CollectionPagingConfig.diffCallback,
                skillAdapter,
                CollectionPagingConfig.creator(
                    width = -1,
                    paddingDp = 8.0f,
                    progressStyle = android.R.attr.progressBarStyleSmall,
                    gravity = 1
                )
            )
            .build()
    }

    override fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = this@TagSkillsActivity.layoutManager
            adapter = concatAdapter
            addOnScrollListener(scrollListener)
        }
    }

    override fun observeSkills() {
        // EventObserver wraps the callback; each Triple is split into the skill data, its section
        // name and its list position.
        viewModel.skillLiveData.observe(this, EventObserver<Triple<SkillData, String, Int>> { (data, sectionName, position) ->
            Analytics.tracker.sendAnalyticsLog(
                data.chatbotData?.seq,
                data.chatbotData?.name,
                data.fixedMenu?.seq,
                data.fixedMenu?.name,
                data.sectionTitle ?: "",
                tabData
            )
            Analytics.tracker.sendShowSkillDetailEvent(
                tabIndex,
                tabData,
                sectionName,
                SkillTouchType.Info,
                data.chatbotData,
                data.fixedMenu,
                position,
                "all_skills_in_tag"
            )
            // When fixedMenu is null, both analytics logs are still sent but no skill is opened.
            data.fixedMenu?.openSkill(this, skillScreenName, sectionName)
        })
    }

    override fun requestSkills() {
        viewModel.requestSkills(
            tabId,
            tagName,
            intentTagName
        )
    }

    // Loads the next page once the last item has been reached
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll callback, including dy == 0. updateIsLoadFetching(false) and
        // fetchData run only when getNextPage returns a non-null page.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            viewModel.run {
                if (hasNext() && isAtEnd) {
                    getNextPage()?.let {
                        updateIsLoadFetching(false)
                        fetchData(it)
                    }
                }
            }
        }
    }

    /**
     * With 20 items this becomes true once position 19 is visible. With an empty list the bound is
     * -1, and findLastVisibleItemPosition returns -1 when nothing is shown, so the check is also
     * true.
     */
    private val isAtEnd: Boolean
        get() = layoutManager.findLastVisibleItemPosition() >= viewModel.getListSize() - 1

    companion object {
        /**
         * 해당 태그를 가지고 있는 모든 스킬을 조회하는 페이지 오픈할 때 사용
         */
        fun openTagSkills(
            context: Context,
            tabIndex: Int,
            tabData: HomeTab?,
            tagName: String,
            sectionTitle: String?
        ) {
            context.startActivity(
                createIntent(
                    context,
                    tabIndex,
                    tabData,
                    tagName,
                    sectionTitle
                )
            )
        }

        private fun createIntent(
            context: Context,
            tabIndex: Int,
            tabData: HomeTab?,
            tagName: String,
            sectionTitle: String?
        ) =
            Intent(context, TagSkillsActivity::class.java).apply {
                // These keys must match the ones read by the lazy properties above, or the screen
                // falls back to its defaults.
                putExtra("tabData", tabData)
                putExtra("tabIndex", tabIndex)
                putExtra("tagName", tagName)
                putExtra("section_title", sectionTitle)
            }

        /**
         * Returns a bare Intent() when no tag can be read from the URI. Otherwise it builds the
         * normal intent with tabIndex -1 and no tabData or section title.
         */
        fun createIntentFromDeepLink(context: Context, deepLinkUri: Uri): Intent {
            return DeepLink.getTagFromDeepLink(context, deepLinkUri)?.let {
                createIntent(context, -1, null, it, null)
            }
                ?: Intent()
        }
    }
}
