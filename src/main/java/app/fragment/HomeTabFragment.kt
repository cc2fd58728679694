/*
 * A fragment that shows one home tab as a vertical RecyclerView list of sections. It reads the tab
 * and its index from its arguments and hands the sections the app supports to HomeTabViewModel. It
 * renders the view model's items through a concat adapter that maps each NewHomeUIItem subclass to
 * a view holder creator and diff callback. View holders report clicks to HomeTabListenerAdapter,
 * which wraps the view model; the view model exposes them as events that observeViewModel turns
 * into analytics logs followed by navigation. Scrolling drives paging, per-section impression
 * logging and a TabArea value in the view model. The impression tracker exists only between
 * onResume and onPause.
 */
package app.fragment

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import app.databinding.HomeTabBinding
import com.evnetra.hellobot.home.model.AmoonyangInfo
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.viewmodel.HomeTabViewModel
import com.evnetra.hellobot.home_section.AllSkillActivity
import com.evnetra.hellobot.home_section.CategoryDetailActivity
import com.evnetra.hellobot.home_section.ConversationMomentImageActivity
import com.evnetra.hellobot.home_section.RelationReportBridgesActivity
import com.evnetra.hellobot.home_section.SkillListActivity
import com.evnetra.hellobot.home_section.TagSkillsActivity
import com.evnetra.hellobot.home_section.model.BannerType
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.package_product.PackageWebActivity
import com.evnetra.hellobot.relation_reports.RelationReportWebActivity
import com.evnetra.hellobot.skill.AllReviewActivity
import com.evnetra.hellobot.skill.SkillDescriptionBottomSheet
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.analytics.model.SkillTouchType
import com.evnetra.hellobot.util.custom.ToastUtil
import adapter.AdapterBuilder
import adapter.AdapterFactory
import ads.AdLoader
import analytics.Analytics
import analytics.ReferralKey
import analytics.TraceManager
import eventbus.AppEvent
import event.AppEventBus
import impression.ImpressionTracker
import app.home.listeners.HomeTabListenerAdapter
import app.ui.lifecycle.EventObserver
import paging.CollectionPagingConfig
import navigation.openSkill
import recycler.GridSpacingDecorator
import scroll.ScrollListener
import session.AppSession
import tracking.Tracker
import util.ChatUtils
import app.home.holder.AdmobViewHolder
import app.home.holder.CategoryViewHolder
import app.home.holder.AmoonyangViewHolder
import app.home.holder.ConversationMomentViewHolder
import app.home.holder.EventBannerViewHolder
import app.home.holder.FeatureBannerViewHolder
import app.home.holder.FreeSkillViewHolder
import app.home.holder.GoodsListViewHolder
import app.home.holder.PackageProductViewHolder
import app.home.holder.PersonalSkillViewHolder
import app.home.holder.PremiumOfferwallViewHolder
import app.home.holder.RecommendedSkillViewHolder
import app.home.holder.RelationReportBridgesViewHolder
import app.home.holder.SkillReviewViewHolder
import app.home.holder.SkillViewHolder
import app.home.holder.TagSkillViewHolder
import javax.inject.Inject

class HomeTabFragment: HiltFragmentBaseAlt<HomeTabBinding>(HomeTabBinding::inflate) {

    /**
     * Scoped to this fragment, so each tab page has its own view model and item list.
     */
    private val viewModel by viewModels<HomeTabViewModel>()

    /**
     * Injected; only refreshHome uses it, and only for the tab at index 1.
     */
    @Inject
    lateinit var adLoader: AdLoader

    /**
     * Null until the first onResume; every call site uses ?. so visible-row reports before then do
     * nothing.
     */
    private var impressionTracker: ImpressionTracker? = null

    private val tab by lazy { arguments?.getParcelable<HomeTab>("tabData") } // 홈에서 읽어온 현재 탭 데이터
    /**
     * Falls back to -1 when arguments are missing. Index 0 also loads main-tab data in loadData,
     * and index 1 reloads ads on pull-to-refresh.
     */
    private val tabIndex by lazy { arguments?.getInt("tabIndex") ?: -1 }
    /**
     * Becomes an empty list when tab or its sections are null, because orEmpty covers both cases;
     * entries that getValue maps to null are dropped.
     */
    private val sections by lazy {
        // 서버에서 내려온 sections 중에 앱에서 지원하는 sections 만 필터링
        tab?.sections.orEmpty().mapNotNull { HomeSection.getValue(it) }
    }
    /**
     * Shared by the recycler view and by the paging, impression and tab-area code, all of which
     * ask it for the first and last visible positions.
     */
    private val layoutManager = LinearLayoutManager(context)
    /**
     * One listener instance is passed to every view holder type, so all clicks flow through the
     * same adapter into the view model.
     */
    private val homeAdapter by lazy { HomeTabListenerAdapter(viewModel) }
    /**
     * Each registration ties an item class to its holder and diff callback. Several classes reuse
     * one holder: the three TagSkill variants share TagSkillViewHolder, and the three FreeSkill
     * variants share FreeSkillViewHolder. Built lazily on first access, which happens in
     * setupRecyclerView.
     */
    private val concatAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()

                // 홈 섹션
                .add(NewHomeUIItem.FeatureBanner::class, creator = FeatureBannerViewHolder.creator, eventListener = homeAdapter, diffCallback = FeatureBannerViewHolder.diffCallback)
                .add(NewHomeUIItem.Category::class, creator = CategoryViewHolder.factory, eventListener = homeAdapter, diffCallback = CategoryViewHolder.diffCallback)
                .add(NewHomeUIItem.PersonalRecommendedSkill::class, creator = PersonalSkillViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = PersonalSkillViewHolder.DIFF_CALLBACK)
                .add(NewHomeUIItem.RecommendedSkill::class, creator = RecommendedSkillViewHolder.factory(), eventListener = homeAdapter, diffCallback = RecommendedSkillViewHolder.diffCallback())
                .add(NewHomeUIItem.NewSkill::class, creator = SkillViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = SkillViewHolder.DIFF_CALLBACK)
                .add(NewHomeUIItem.PackageProduct::class, creator = PackageProductViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = PackageProductViewHolder.DIFF_CALLBACK)
                .add(NewHomeUIItem.PremiumOfferwall::class, creator = PremiumOfferwallViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = PremiumOfferwallViewHolder.DIFF_CALLBACK)
                .add(NewHomeUIItem.TagSkill.RecommendedTagSkill::class, creator = TagSkillViewHolder.creator, eventListener = homeAdapter, diffCallback = TagSkillViewHolder.diffCallback)
                .add(NewHomeUIItem.TagSkill.FreeTagSkill::class, creator = TagSkillViewHolder.creator, eventListener = homeAdapter, diffCallback = TagSkillViewHolder.diffCallback)
                .add(NewHomeUIItem.TagSkill.PopularTagSkill::class, creator = TagSkillViewHolder.creator, eventListener = homeAdapter, diffCallback = TagSkillViewHolder.diffCallback)
                .add(NewHomeUIItem.EventBanner::class, creator = EventBannerViewHolder.factory, eventListener = homeAdapter, diffCallback = EventBannerViewHolder.diffCallback)
                .add(NewHomeUIItem.Amoonyang::class, creator = AmoonyangViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = AmoonyangViewHolder.DIFF_CALLBACK)

                // 무료 스킬
                .add(NewHomeUIItem.FreeSkill.TodayFreeSkill::class, creator = FreeSkillViewHolder.creator, eventListener = homeAdapter, diffCallback = FreeSkillViewHolder.diffCallback)
                .add(NewHomeUIItem.FreeSkill.TomorrowFree::class, creator = FreeSkillViewHolder.creator, eventListener = homeAdapter, diffCallback = FreeSkillViewHolder.diffCallback)
                .add(NewHomeUIItem.FreeSkill.AppFree::class, creator = FreeSkillViewHolder.creator, eventListener = homeAdapter, diffCallback = FreeSkillViewHolder.diffCallback)

                // 광고 배너
                .add(NewHomeUIItem.HomeSectionAdmob::class, creator = AdmobViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = AdmobViewHolder.DIFF_CALLBACK)

                // 커머스
                .add(NewHomeUIItem.Goods::class, creator = GoodsListViewHolder.CREATOR, eventListener = homeAdapter, diffCallback = GoodsListViewHolder.DIFF_CALLBACK)

                // 대화 모먼트
                .add(NewHomeUIItem.ConversationMoment::class, creator = ConversationMomentViewHolder.factory, eventListener = homeAdapter, diffCallback = ConversationMomentViewHolder.diffCallback)

                // 스킬 리뷰
                .add(NewHomeUIItem.SkillReview::class, creator = SkillReviewViewHolder.factory(), eventListener = homeAdapter, diffCallback = SkillReviewViewHolder.diffCallback())

                // 대화 브릿지
                .add(NewHomeUIItem.RelationReportBridges::class, creator = RelationReportBridgesViewHolder.factory(), eventListener = homeAdapter, diffCallback = RelationReportBridgesViewHolder.diffCallback())

                // 로딩
                .add(NewHomeUIItem.Loading::class,
                    creator = CollectionPagingConfig.creator(
                        width = -1,
                        paddingDp = 8.0f,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1
                    ),
                    eventListener = homeAdapter,
                    diffCallback = CollectionPagingConfig.diffCallback
                )
        )
    }

    companion object {
        /**
         * The bundle keys "tabData" and "tabIndex" must match the keys the lazy tab and tabIndex
         * properties read, or those properties fall back to null and -1.
         */
        fun newInstance(position: Int, tab: HomeTab) = HomeTabFragment().apply {
            arguments = bundleOf("tabData" to tab, "tabIndex" to position)
        }
    }

    /**
     * Calls TraceManager.stopTrace("App.Delegate") on every non-empty emission of the home items.
     * Empty lists leave the trace running.
     */
    private class NonEmptyListObserver: Observer<ArrayList<*>> {
        override fun onChanged(value: ArrayList<*>) {
            val isEmpty = value.isEmpty()
            if (! isEmpty) {
                TraceManager.stopTrace("App.Delegate")
            }
        }
    }

    /**
     * Reads the grid image width and the recycler root padding in pixels from dimension resources
     * and passes them to GridSpacingDecorator. It uses binding.root, so it must run after the view
     * binding exists.
     */
    private fun setupGridDecoration() {
        val context = binding.root.context
        val imageWidth = context.resources.getDimensionPixelSize(R.dimen.grid_image_width)
        val recyclerViewPadding = context.resources.getDimensionPixelSize(R.dimen.recyclerview_root_padding_size)
        GridSpacingDecorator.setup(context, imageWidth, recyclerViewPadding)
    }

    // 이미 노출 로그를 보낸 섹션 목록
    private val impressedSections = ArrayList<HomeSection>()
    /**
     * findFirst/LastVisibleItemPosition return -1 when no row is laid out, and the guard skips
     * that case. For example, rows 3 through 7 on screen produce ImpressionRange(3, 7). This runs
     * on every scroll and once in onResume.
     */
    private fun reportVisibleItems() {
        val lastIndex = layoutManager.findLastVisibleItemPosition()
        val firstIndex = layoutManager.findFirstVisibleItemPosition()
        if (firstIndex > -1 && lastIndex > -1) {
            impressionTracker?.track(ImpressionTracker.ImpressionRange(firstIndex, lastIndex))
        }
    }

    /**
     * Logs a section impression for each section in the range that was not in impressedSections.
     * Afterwards, impressedSections is rebuilt to hold the sections of this range. For example,
     * suppose the set holds {A, B} and rows 4..6 hold B, C and D. Then C and D are logged, B is
     * skipped, the set is cleared at row 6, and the second loop leaves {B, C, D}. The next range
     * therefore only logs sections that have newly come into view.
     */
    private fun trackImpressions(range: ImpressionTracker.ImpressionRange) {
        for (i in range.first .. range.last) {
            // Rows past the end of the current items, or a null item list, are skipped without
            // logging.
            val item = viewModel.currentItems()?.getOrNull(i) ?: continue
            if (item.homeSection is HomeSection.Loading) {
                continue
            }
            // A section already logged in the previous range is not logged again. The clearing at
            // the last index still happens in this branch.
            if (impressedSections.contains(item.homeSection)) {
                if (i == range.last) {
                    impressedSections.clear()
                }
                continue
            } else {
                Analytics.RelationAnalytics.logSectionImpression(
                    tabIndex = tabIndex,
                    homeTab = tab,
                    sectionId = item.homeSection.value,
                    sectionName = item.homeSection.title
                )
            }
            // The clear only happens when the last row of the range is a real, non-loading item.
            // If the last row is a Loading row or missing, the set keeps its old entries and the
            // second loop adds to them.
            if (i == range.last) {
                impressedSections.clear()
            }
        }
        // Refills the set from the whole range. This runs after the first loop so that sections
        // first seen in this range do not suppress their own logging.
        for (i in range.first .. range.last) {
            val item = viewModel.currentItems()?.getOrNull(i) ?: continue
            if (item.homeSection is HomeSection.Loading) {
                continue
            }
            impressedSections.add(item.homeSection)
        }
    }

    /**
     * Each scroll reads the items and the last visible row anew; the next page loads once the last
     * row shows.
     */
    private fun observeScrollForPaging() {
        // This listener runs alongside the tab-area listener added in setupRecyclerView; both
        // receive every scroll.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val list = viewModel.homeItems().value ?: return
                val lastIndex = layoutManager.findLastVisibleItemPosition()
                // Example: with 10 items, a last visible index of 9 gives 9 >= 9, so the condition
                // is true. With an empty list, size - 1 is -1, so even a lastIndex of -1 counts as
                // the last item.
                val isLastItem = lastIndex >= list.size - 1
                if (viewModel.isLoadMoreEnabled() && isLastItem) {
                    // Load-more is turned off before the request, so the many onScrolled calls
                    // during one fling cannot start duplicate loads. It stays off until something
                    // enables it again.
                    viewModel.setLoadMoreEnabled(false)
                    viewModel.loadMore()
                }
            }
        })
    }

    /**
     * Registers scroll paging and grid spacing first, then gives the view model this tab and a
     * copy of its sections before the home load starts.
     */
    override fun loadData() {
        setupGridDecoration()
        observeScrollForPaging()
        viewModel.setTabData(tab, ArrayList(sections))
        viewModel.loadHome()
        // Only the first tab loads the main-tab data and extras.
        if (tabIndex == 0) {
            viewModel.loadMainTabData()
            viewModel.loadMainTabExtras()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so handlers stop when the view is destroyed.
     * Each handler logs analytics first and then navigates.
     */
    override fun observeViewModel() {
        viewModel.homeItems().observe(viewLifecycleOwner, NonEmptyListObserver())
        viewModel.homeBannerEvent().observe(viewLifecycleOwner, EventObserver<Unit> {
            Tracker.logScreenView(ReferralKey.HomeBanner.value)
        })

        // The event carries position, banner item and title. URL banners with a null linkUrl only
        // log.
        viewModel.featureBannerClickEvent().observe(viewLifecycleOwner, EventObserver { (position, item, title) ->
            Analytics.RelationAnalytics.logFeatureBannerClick(
                tabIndex = tabIndex,
                homeTab = tab,
                position = position,
                featuredItem = item,
                title = title
            )

            if (item.bannerType == BannerType.Url) {
                // url 링크 배너 인 경우
                item.linkUrl?.let {
                    ChatUtils.openUrl(
                        activity, it
                    )
                }
            }
            else {
                // fixedMenu 배너
                val baseActivity = activity as? BaseAppCompatActivity ?: return@EventObserver
                val fixedMenu = item.fixedMenu ?: return@EventObserver

                // Only the FixedMenu and PremiumSkill types open a bottom sheet. Any other
                // fixedMenu type does nothing after the click is logged.
                when(fixedMenu) {
                    is FixedMenu -> {
                        SkillDescriptionBottomSheet.showFixedMenu(
                            activity = baseActivity,
                            chatbot = item.chatbot,
                            fixedMenu = fixedMenu,
                            referral = HomeSection.FeaturedBanner.referral,
                        )
                    }
                    is PremiumSkill -> {
                        SkillDescriptionBottomSheet.showPremiumSkill(
                            activity = baseActivity,
                            chatbot = item.chatbot,
                            premiumSkill = fixedMenu,
                            referral = HomeSection.FeaturedBanner.referral,
                        )
                    }
                }
            }
        })

        viewModel.categoryClickEvent().observe(viewLifecycleOwner, EventObserver {
            val title = it.title
            // The position argument is filled with the category section's title from the view
            // model, not a numeric index.
            Analytics.RelationAnalytics.logCategoryClick(
                tabIndex = tabIndex,
                homeTab = tab,
                position = viewModel.getSectionTitle(HomeSection.Category),
                title = title
            )
            CategoryDetailActivity.start(
                requireActivity(),
                ReferralKey.CategoryHome.value,
                it
            )
        })

        // A null skillData skips both the log and the navigation. The log uses
        // skillData.sectionTitle, while the skill is opened with the event's own sectionTitle.
        viewModel.skillClickEvent().observe(viewLifecycleOwner, EventObserver { (skillData, sectionTitle) ->
            skillData?.let {
                Analytics.RelationAnalytics.logSkillClick(
                    chatbotSeq = skillData.chatbotData?.seq,
                    chatbotName = skillData.chatbotData?.name,
                    menuSeq = skillData.fixedMenu?.seq,
                    menuName = skillData.fixedMenu?.name,
                    position = skillData.sectionTitle,
                    homeTab = tab
                )
            }
            skillData?.fixedMenu?.let { openFixedMenu(it, sectionTitle) }
        })

        viewModel.personalSkillMoreEvent().observe(viewLifecycleOwner, EventObserver {
            Analytics.RelationAnalytics.logPersonalSkillMoreClick(
                tabIndex = tabIndex,
                homeTab = tab,
                sectionTitle = it.title,
                chatbotSeq = it.lastUsedSkillSeq,
                chatbotName = it.lastUsedSkillName
            )
            // Opens the full list with the personal recommendation list from the event and the
            // personal referral.
            AllSkillActivity.start(
                requireActivity(),
                tabIndex,
                tab,
                it.title,
                it.recommendedSkillList,
                HomeSection.RecommendedSkill.Personal.referral,
            )
        })

        viewModel.recommendedSkillMoreEvent().observe(viewLifecycleOwner, EventObserver {
            Analytics.RelationAnalytics.logSkillSectionMoreClick(
                tabIndex = tabIndex,
                homeTab = tab,
                sectionTitle = it.title,
                isNext = true
            )
            // Passes the event's banners as the skill list, under the NewSkill referral.
            AllSkillActivity.start(
                requireActivity(),
                tabIndex,
                tab,
                it.title,
                it.banners,
                HomeSection.NewSkill.referral
            )
        })
        viewModel.newSkillMoreEvent().observe(viewLifecycleOwner, EventObserver {
            Analytics.RelationAnalytics.logSkillSectionMoreClick(
                tabIndex = tabIndex,
                homeTab = tab,
                sectionTitle = it.title,
                isNext = true
            )

            // A null title is replaced by an empty string before starting the list screen.
            SkillListActivity.start(
                context = requireActivity(),
                tabIndex = tabIndex,
                tab = tab,
                sectionTitle = it.title ?: "",
                section = it.homeSection
            )
        })

        viewModel.tagClickEvent().observe(viewLifecycleOwner, EventObserver {
            Analytics.RelationAnalytics.logTagClick(
                tabIndex = tabIndex,
                homeTab = tab,
                tag = it.tag
            )
            // The tag string serves as both the tag to query and the screen's section title.
            TagSkillsActivity.openTagSkills(
                context = requireContext(),
                tabIndex = tabIndex,
                tabData = tab,
                tagName = it.tag,
                sectionTitle = it.tag
            )
        })

        // Unlike the other "more" handlers, this one sends no analytics before opening the list.
        viewModel.freeSkillMoreEvent().observe(viewLifecycleOwner, EventObserver {
            AllSkillActivity.start(
                requireActivity(),
                tabIndex,
                tab,
                it.title,
                it.freeMenus,
                HomeSection.Free.AppFree.referral
            )
        })

        // The event payload itself is the title that gets logged. The package page opens without a
        // specific package.
        viewModel.packageMoreEvent().observe(viewLifecycleOwner, EventObserver {
            Analytics.RelationAnalytics.logPackageMoreClick(
                tabIndex = tabIndex,
                homeTab = tab,
                title = it
            )
            PackageWebActivity.start(
                activity = requireActivity(),
            )
        })

        viewModel.packageProductClickEvent().observe(viewLifecycleOwner, EventObserver { (pos, it) ->
            Analytics.RelationAnalytics.logPackageProductClick(
                tabIndex = tabIndex,
                homeTab = tab,
                position = viewModel.getSectionTitle(HomeSection.PackageProduct),
                pos = pos,
                packageProduct = it
            )
            // Opens the package page at the clicked product's seq.
            PackageWebActivity.start(
                activity = requireActivity(),
                packageSeq = it.seq
            )
        })

        viewModel.tagSkillClickEvent().observe(viewLifecycleOwner, EventObserver { item ->

            // 홈 스킬별 클릭 전송 로그
            Analytics.RelationAnalytics.logSkillClick(
                chatbotSeq = item.chatbotData?.seq,
                chatbotName = item.chatbotData?.name,
                menuSeq = item.fixedMenu?.seq,
                menuName = item.fixedMenu?.name,
                position = item.sectionTitle,
                homeTab = tab
            )

            // Tag skills open with a referral joined from Home and SkillInTag, rather than the
            // item's section title.
            item.fixedMenu?.let { openFixedMenu(it, ReferralKey.Home.join(ReferralKey.SkillInTag)) }
        })

        viewModel.eventBannerClickEvent().observe(viewLifecycleOwner, EventObserver {
            val eventBannerUiItem = it.first
            val position = it.second
            // URL banners log with null chatbot and menu and open their link if one is present.
            // Other banners log their chatbot and menu data.
            if (eventBannerUiItem.bannerType == BannerType.Url) {
                Analytics.RelationAnalytics.logEventBannerClick(
                    tabIndex = tabIndex,
                    homeTab = tab,
                    position = viewModel.getSectionTitle(HomeSection.EventBanner),
                    chatbotData = null,
                    fixedMenu = null,
                    position1 = position,
                    banner = eventBannerUiItem
                )
                eventBannerUiItem.linkUrl?.let {
                    ChatUtils.openUrl(context, it)
                }
            }
            else {
                val referral = HomeSection.EventBanner.referral
                Analytics.RelationAnalytics.logEventBannerClick(
                    tabIndex = tabIndex,
                    homeTab = tab,
                    position = viewModel.getSectionTitle(HomeSection.EventBanner),
                    chatbotData = eventBannerUiItem.chatbotData,
                    fixedMenu = eventBannerUiItem.fixedMenu,
                    position1 = position,
                    banner = eventBannerUiItem
                )

                // Users who are not signed up are sent to signup with the event banner referral,
                // and the skill is not opened. Signed-up users get the fixed menu, if one exists.
                if (! AppSession.user.isSignup()) {
                    SignupActivity.start(activity, null, referral)
                }
                else {
                    eventBannerUiItem.fixedMenu?.let { openFixedMenu(it, ReferralKey.Home.join(ReferralKey.EventBanner)) }
                }
            }
        })

        viewModel.amoonyangClickEvent().observe(viewLifecycleOwner, EventObserver { amoonyang ->
            Analytics.RelationAnalytics.logSkillClick(
                chatbotSeq = amoonyang.chatbot.seq,
                chatbotName = amoonyang.chatbot.name,
                menuSeq = null,
                menuName = null,
                position = viewModel.getSectionTitle(HomeSection.MyAmoonyang),
                homeTab = tab
            )

            // 아무냥 레벨 홈 레벨 확인
            val level = amoonyang.informs.filterIsInstance(AmoonyangInfo.AmoonyangLevel::class.java).firstOrNull()
            Analytics.RelationAnalytics.logAmoonyangClick(
                tabIndex = tabIndex,
                homeTab = tab,
                position = viewModel.getSectionTitle(HomeSection.MyAmoonyang),
                level = level
            )
            // Opens the chatroom for this chatbot and marks the home tab as the tab to return to.
            ChatroomActivity.start(
                requireContext(),
                ChatroomParams(
                    referral = HomeSection.MyAmoonyang.referral,
                    chatbotSeq = amoonyang.chatbot.seq,
                    tabPosition = MainTab.HOME.position
                )
            )
        })

        // isForToday selects which free-skill log is sent and which referral string the skill is
        // opened with.
        viewModel.freeSkillClickEvent().observe(viewLifecycleOwner, EventObserver { (skill, isForToday) ->

            // 홈 무료 스킬 클릭 로그
            Analytics.RelationAnalytics.logSkillClick(
                chatbotSeq = skill.chatbotData?.seq,
                chatbotName = skill.chatbotData?.name,
                menuSeq = skill.fixedMenu?.seq,
                menuName = skill.fixedMenu?.name,
                position = skill.sectionTitle,
                homeTab = tab
            )
            // The if expression both sends the today or tomorrow log and yields the referral
            // string in its last line.
            val title = if (isForToday) {
                Analytics.RelationAnalytics.logTodayFreeSkillClick(
                    tabIndex = tabIndex,
                    homeTab = tab,
                    position = viewModel.getSectionTitle(HomeSection.Free.TodayFree),
                    chatbotData = skill.chatbotData,
                    fixedMenu = skill.fixedMenu,
                    skillTouchType = SkillTouchType.Info
                )
                ReferralKey.Home.join(ReferralKey.Todays) + ReferralKey.FreeSkill
            }
            else {
                Analytics.RelationAnalytics.logTomorrowFreeSkillClick(
                    tabIndex = tabIndex,
                    homeTab = tab,
                    position = viewModel.getSectionTitle(HomeSection.Free.TomorrowFree),
                    chatbotData = skill.chatbotData,
                    fixedMenu = skill.fixedMenu,
                    skillTouchType = SkillTouchType.Info
                )
                ReferralKey.Home.join(ReferralKey.Tomorrows) + ReferralKey.FreeSkill
            }

            skill.fixedMenu?.let { openFixedMenu(it, title) }
        })

        viewModel.goodsClickEvent().observe(viewLifecycleOwner, EventObserver {
            val item = it.first
            Analytics.RelationAnalytics.logGoodsClick(
                position = it.second,
                goodsItem = item
            )
            // Hands the store URL to any activity that handles ACTION_VIEW for it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(item.storeUrl)
            requireActivity().startActivity(intent)
        })

        viewModel.conversationMomentClickEvent().observe(viewLifecycleOwner, EventObserver {
            val imageList = it.first
            val imagePosition = it.second
            val view = it.third
            Analytics.RelationAnalytics.logConversationMomentClick(
                tabIndex = tabIndex,
                homeTab = tab,
                section = viewModel.getSectionTitle(HomeSection.ConversationMoment),
                position = imagePosition
            )
            // Started for a result through this fragment. onActivityResult then handles request
            // code 555 with conversation-moment report and delete messages.
            ConversationMomentImageActivity.startForResult(
                activity,
                this@HomeTabFragment,
                imageList,
                view,
                imagePosition
            )
        })

        viewModel.skillReviewClickEvent().observe(viewLifecycleOwner, EventObserver { (pos, item) ->
            val referral = HomeSection.SkillReview.referral
            Analytics.RelationAnalytics.logSkillReviewClick(
                tabIndex = tabIndex,
                homeTab = tab,
                position = viewModel.getSectionTitle(HomeSection.SkillReview),
                chatbot = item.chatbot,
                fixedMenu = item.fixedMenu,
                position1 = pos,
                from = "home"
            )
            // Skill reviews open through openSkill with the review section title and the review's
            // chatbot. Nothing opens when fixedMenu is null.
            item.fixedMenu?.let { menu ->
                menu.openSkill(
                    requireActivity() as BaseAppCompatActivity,
                    referral,
                    viewModel.getSectionTitle(HomeSection.SkillReview),
                    item.chatbot,
                )
            }
        })

        viewModel.skillReviewMoreEvent().observe(viewLifecycleOwner, EventObserver<Unit> {
            Analytics.RelationAnalytics.logSkillReviewMoreClick(
                tabIndex = tabIndex,
                homeTab = tab,
                position = viewModel.getSectionTitle(HomeSection.SkillReview)
            )
            AllReviewActivity.start(
                requireContext(),
                0,
                tabIndex,
                tab
            )
        })

        // Shows the error message from the pair, then asks the view model to reload only the
        // failed section.
        viewModel.sectionErrorEvent().observe(viewLifecycleOwner, EventObserver {
            val first = it.first
            val homeSection = it.second
            ToastUtil.show(requireActivity(), first, Toast.LENGTH_SHORT)
            viewModel.reloadSection(homeSection)
        })

        viewModel.relationReportMoreEvent().observe(viewLifecycleOwner, EventObserver {
            // 전체보기
            RelationReportBridgesActivity.start(
                requireActivity(),
                it.title,
                tab
            )
        })

        // Always logged. The web report only opens when linkUrl is non-null.
        viewModel.relationReportClickEvent().observe(viewLifecycleOwner, EventObserver {
            Analytics.RelationAnalytics.logSkillClick(
                chatbotSeq = it.chatBotData?.seq,
                chatbotName = it.chatBotData?.name,
                menuSeq = it.fixedMenu?.seq,
                menuName = it.fixedMenu?.name,
                position = viewModel.getSectionTitle(HomeSection.RelationReportBridges),
                homeTab = tab
            )

            val linkUrl = it.linkUrl
            if (linkUrl != null) {
                RelationReportWebActivity.start(
                    requireActivity(),
                    linkUrl
                )
            }
        })
    }

    /**
     * The activity may be null or not a BaseAppCompatActivity; either way null is what gets passed
     * on to openSkill. The title is the referral or section label, and the last argument is a
     * fixed label.
     */
    private fun openFixedMenu(fixedMenu: FixedMenuItem, title: String) {
        val baseActivity = activity as? BaseAppCompatActivity

        fixedMenu.openSkill(
            baseActivity,
            title,
            "홈 탭",
        )
    }

    /**
     * Receives the view model and fragment captured in setupRecyclerView. It reloads the home list
     * with the loading indicator shown.
     */
    private fun refreshHome(viewModel: HomeTabViewModel, homeTabFragment: HomeTabFragment) {
        viewModel.loadHome(isShowLoading = true) // Request Refresh viewModel

        // 광고
        if (homeTabFragment.tabIndex == 1) {
            // Ads are only reloaded when the second tab, index 1, is refreshed.
            homeTabFragment.adLoader.reload()
        }
    }

    override fun setupRecyclerView() {
        binding.apply {
            val currentViewModel = viewModel
            val currentFragment = this@HomeTabFragment
            swipeRefresh.apply {
                // initialize is called before the refresh listener is attached.
                this.initialize()
                setOnRefreshListener { refreshHome(currentViewModel, currentFragment) }
            }
            recyclerView.apply {
                // A fresh pool per list, so view holders are not shared with other lists.
                setRecycledViewPool(RecyclerView.RecycledViewPool())
                layoutManager = this@HomeTabFragment.layoutManager
                // With no item animator, list updates change rows without animation.
                itemAnimator = null
                setHasFixedSize(true)
                // Keeps up to 10 off-screen rows bound, so short back-scrolls skip rebinding.
                setItemViewCacheSize(10)
                adapter = concatAdapter
                addOnItemTouchListener(ScrollListener())

                // Tracks where the scroll sits relative to the section boundaries and reports it
                // as a TabArea. The -1 fields mean the boundaries have not been measured yet.
                addOnScrollListener(object: ScrollListener() {
                    private var mlScrollY = 0
                    private var miTabTopHeight = -1
                    private var miTabGroupLayoutHeight = -1
                    private var miFavoriteItemBottom = -1
                    private var miPackageHeight = -1
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        this@HomeTabFragment.reportVisibleItems()

                        // lCurrentYBottom is the scroll offset minus the visible extent. The
                        // extent is never negative, so this value is never larger than
                        // lCurrentYTop.
                        val lCurrentYTop: Int = recyclerView.computeVerticalScrollOffset()
                        val lCurrentYBottom = lCurrentYTop - recyclerView.computeVerticalScrollExtent()

                        // Until the view model knows all three heights, the method returns here.
                        // In that case mlScrollY is not updated either.
                        val uiFeatureBannerHeight: Int = currentViewModel.featureBannerHeight() ?: return
                        val uiCategoryHeight: Int = currentViewModel.categoryHeight() ?: return
                        val uiQuickMenuHeight: Int = currentViewModel.quickMenuHeight() ?: return
                        // 현재 섹션이 마지막에 있을 경우, [섹션 개수 -1]
                        val homeSection = currentViewModel.currentItems()
                            ?.getOrNull(this@HomeTabFragment.layoutManager.findLastVisibleItemPosition())
                            ?.homeSection


                        /**
                         * 초기화 코드
                         * (최초 한번만 실행된다.)
                         */
                        if(homeSection == HomeSection.NewSkill && miTabTopHeight == -1) {
                            // Runs once, the first time the last visible row belongs to NewSkill.
                            // Example: offset 1200, banner 400, category 300 and quick menu 200
                            // give boundaries 1200, 1600, 1900 and 2100.
                            miTabTopHeight = lCurrentYTop
                            miTabGroupLayoutHeight = lCurrentYTop + uiFeatureBannerHeight
                            miFavoriteItemBottom = miTabGroupLayoutHeight + uiCategoryHeight
                            miPackageHeight = miFavoriteItemBottom + uiQuickMenuHeight
                        }

                        // When scrolling up, meaning the previous offset is greater than the
                        // current one, the lower value is compared. Otherwise the current offset
                        // is used.
                        val previousY = if(mlScrollY > lCurrentYTop) lCurrentYBottom else lCurrentYTop

                        if(miTabTopHeight > -1) {
                            // With the example boundaries, First applies for 1600 <= previousY <
                            // 1900.
                            if(previousY < miFavoriteItemBottom &&
                                miTabGroupLayoutHeight <= previousY) {
                                currentViewModel.updateTabArea(HomeTabViewModel.TabArea.First)
                            }

                            // This is an inclusive range, so 1900..2100 gives Second. A value of
                            // exactly 1900 falls here and not in First.
                            if(previousY in miFavoriteItemBottom..miPackageHeight) {
                                currentViewModel.updateTabArea(HomeTabViewModel.TabArea.Second)
                            }

                            // 1Depth 탭 카테고리 바깥영역
                            if(lCurrentYBottom > miPackageHeight ||
                                lCurrentYTop < miTabTopHeight) {
                                // This check runs after the other two, so within one scroll it
                                // overrides First or Second. For example, an offset of 1000, which
                                // is below the top boundary of 1200, sets None.
                                currentViewModel.updateTabArea(HomeTabViewModel.TabArea.None)
                            }
                        }

                        // Stored even when no boundaries exist yet, so the direction check works
                        // from the first measured scroll on.
                        mlScrollY = lCurrentYTop
                    }
                })
            }
        }
    }

    override fun getViewModelAccessor(): HomeTabViewModel {
        return viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 555) {
            // Result 333 takes the message id from the reportMessageResId extra, falling back to
            // the reported string. Result 444 uses the deleted string. Any other result maps to
            // -1, so no reload and no snackbar happen.
            val message = when (resultCode) {
                333 -> data?.getIntExtra("reportMessageResId", R.string.common_toast_conversation_moment_reported)
                    ?: R.string.common_toast_conversation_moment_reported
                444 -> R.string.home_screen_label_conversation_moment_deleted
                else -> -1
            }

            if (message >= 0) {
                // The reload and the snackbar only happen for the two recognised results.
                viewModel.reloadSection(HomeSection.ConversationMoment) // 대화 모먼트 리스트 쿼리로 최신화
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the tracker and clears impressedSections, so after resuming, every section on
        // screen is logged again.
        impressionTracker?.release()
        impressedSections.clear()
        AppEventBus.post(AppEvent.HomeVisibilityChanged(false))
    }

    override fun onResume() {
        super.onResume()
        Analytics.RelationAnalytics.logHomeTabView(tabIndex = tabIndex, homeTab = tab)

        // A new tracker is made on each resume, and it feeds ranges into trackImpressions.
        impressionTracker = ImpressionTracker { trackImpressions(it) }

        // The personal recommendation section is reloaded on every resume.
        viewModel.reloadSection(HomeSection.RecommendedSkill.Personal)
        // Reports the rows already on screen, so their impressions are logged without waiting for
        // a scroll.
        reportVisibleItems()
        AppEventBus.post(AppEvent.HomeVisibilityChanged(true))
    }

}
