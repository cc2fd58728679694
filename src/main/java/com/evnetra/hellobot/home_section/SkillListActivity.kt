/*
 * Shows the skills of one home section as a vertical list. Callers launch it through start, which
 * packs the tab, tab index, section and title into intent extras, and lazy properties read those
 * extras back on first use. loadSection asks the view model to load skills for the tab id and
 * section. observeViewModel feeds each emitted list to the adapter and shows or hides the progress
 * bar from the loading state. A skill click opens that skill's fixed menu and logs two analytics
 * events.
 */
package com.evnetra.hellobot.home_section

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivitySkillListBinding
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.NewSkillUIItem
import com.evnetra.hellobot.home_section.viewmodel.SkillListViewModel
import com.evnetra.hellobot.util.analytics.model.SkillTouchType
import app.ui.lifecycle.EventObserver
import app.home.listeners.SkillListListenerAdapter
import navigation.openSkill
import adapter.AdapterBuilder
import adapter.AdapterFactory
import analytics.RelationAnalytics
import analytics.HomeEvent
import app.home.viewholder.NewSkillViewHolder

class SkillListActivity : BaseSkillListActivity<ActivitySkillListBinding>(ActivitySkillListBinding::inflate) {
    companion object {
        /**
         * The extra keys written here must match the keys the lazy readers below use, or those
         * readers get their fallback values.
         */
        fun start(
            context: Context,
            tabIndex: Int,
            tab: HomeTab?,
            sectionTitle: String,
            section: HomeSection,
        ) {
            val intent = Intent(context, SkillListActivity::class.java).apply {
                putExtra("tabData", tab)
                putExtra("tabIndex", tabIndex)
                putExtra("home_section", section)
                putExtra("section_title", sectionTitle)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: SkillListViewModel by viewModels()

    private val layoutManager = LinearLayoutManager(this)

    private val tabData: HomeTab? by lazy {
        intent?.getParcelableExtra<HomeTab>("tabData")
    }

    private val tabIndex: Int by lazy {
        // Falls back to -1 when the extra is absent; this value is passed unchanged to
        // logSkillTouch.
        intent?.getIntExtra("tabIndex", -1) ?: -1
    }

    private val tabId: String by lazy {
        // Becomes an empty string when no tab was passed, and that empty id is still sent to
        // loadSkills.
        tabData?.id ?: ""
    }

    private val sectionTitle: String by lazy {
        intent?.getStringExtra("section_title") ?: ""
    }

    private val homeSection: HomeSection? by lazy {
        // On Android 13 and later the typed overload is used; older versions use the deprecated
        // untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("home_section", HomeSection::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<HomeSection>("home_section")
        }
    }

    /**
     * One key serves both openSkill and logSkillTouch, so the navigation and the touch log carry
     * the same tab key.
     */
    private val tabKey = HomeEvent.Home.join(HomeEvent.NewSkill) + HomeEvent.All
    private val menuHelper by lazy {
        SkillListListenerAdapter(viewModel)
    }

    /**
     * Only NewSkillUIItem rows are registered, and row callbacks go to menuHelper, which is built
     * around the view model.
     */
    private val skillAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                NewSkillUIItem::class,
                NewSkillViewHolder.DIFF_CALLBACK,
                menuHelper,
                NewSkillViewHolder.VIEW_HOLDER_FACTORY,
            )
        )
    }

    override fun observeViewModel() = with(viewModel) {
        getSkillEvents().observe(this@SkillListActivity, Observer {
            skillAdapter.submitList(it)
            skillAdapter.notifyDataSetChanged()
        })
        // Each event pairs the clicked skill with its adapter position, which is used only for
        // logging.
        getSkillClickEvents().observe(this@SkillListActivity, EventObserver{
            val skillData = it.first
            val position = it.second

            // A click does nothing, neither opening nor logging, unless the skill has both chatbot
            // data and a fixed menu.
            skillData.chatbotData?.let { chatbot ->
                val fixedMenu = skillData.fixedMenu
                if (fixedMenu != null) {
                    // Open the selected skill, then log the click
                    fixedMenu.openSkill(
                        this@SkillListActivity,
                        tabKey,
                        "홈 탭"
                    )

                    // The click log takes the section title stored on the item, with an empty
                    // string as fallback. The touch log below uses the activity's title instead.
                    RelationAnalytics.logSkillClick(
                        skillData.chatbotData?.seq,
                        skillData.chatbotData?.name,
                        skillData.fixedMenu?.seq,
                        skillData.fixedMenu?.name,
                        skillData.sectionTitle ?: "",
                        tabData
                    )

                    RelationAnalytics.logSkillTouch(
                        tabIndex,
                        tabData,
                        sectionTitle,
                        SkillTouchType.Skill,
                        chatbot,
                        fixedMenu,
                        position,
                        tabKey
                    )
                }
            }
        })
        loadingStateView.observe(this@SkillListActivity, Observer {
            viewBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun bindViews() {
        viewBinding.recyclerView.run {
            this.layoutManager = this@SkillListActivity.layoutManager
            adapter = skillAdapter
        }
        viewBinding.toolbarWithBack.setTitle(sectionTitle)
    }

    override fun loadSection() {
        // Without a section extra nothing loads, so the list stays empty.
        homeSection?.let { viewModel.loadSkills(tabId, it) }
    }
}
