/*
 * Shows the skills of one sub-category in a paged list and opens a skill when one is selected.
 * newInstance packs the category, sub-category and index into the arguments bundle, and the lazy
 * properties read them back. onPreload starts the first load. setupPager attaches a combined
 * adapter of skill, banner and loading rows, and a scroll listener that asks the view model for
 * further pages. Selection events become an analytics log followed by navigation, and each resume
 * logs a sub-category view.
 */
package subcategory

import adapter.AdapterBuilder
import adapter.ItemAdapter
import adapter.AdapterFactory
import analytics.Analytics
import analytics.PurchaseEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.base.BaseAppCompatActivity
import app.databinding.SubCategoryFragmentBinding
import fragment.BaseFragment
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.SubCategory
import com.evnetra.hellobot.home_section.model.CategoryUiItem
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.viewmodel.SubCategoryViewModel
import com.evnetra.hellobot.util.analytics.model.SkillTouchType
import app.ui.lifecycle.EventObserver
import paging.CollectionPagingConfig
import app.home.listeners.SubCategoryListenerAdapter
import navigation.openSkill
import scroll.ScrollListener
import app.home.viewholder.BannerImageViewHolder
import app.home.viewholder.SkillViewHolder

class SubCategoryFragment :
    BaseFragment<SubCategoryFragmentBinding>(SubCategoryFragmentBinding::inflate) {

    companion object {
        /**
         * The bundle keys must match the keys read by the lazy properties below. category may be
         * null, which turns off view logging in onResume.
         */
        fun newInstance(
            category: CategoryItem?,
            subCategory: SubCategory,
            subCategoryIndex: Int
        ) =
            SubCategoryFragment().apply {
                arguments = bundleOf(
                    "category" to category,
                    "subCategory" to subCategory,
                    "subCategoryIndex" to subCategoryIndex
                )
            }
    }

    /**
     * The view model is scoped to this fragment but built with the hosting activity's default
     * factory.
     */
    override val viewModel: SubCategoryViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val categoryItem: CategoryItem? by lazy { arguments?.getParcelable("category") }
    private val subCategory: SubCategory? by lazy { arguments?.getParcelable("subCategory") }
    /**
     * -1 appears only when arguments is null. A non-null bundle without the key yields 0 from
     * getInt.
     */
    private val subCategoryIndex by lazy { arguments?.getInt("subCategoryIndex") ?: -1 }

    private val skillInCategoryRoute = PurchaseEvent.Home.toRoute(PurchaseEvent.SkillInCategory)
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * One listener adapter is shared by all three row types, so every row reports to the same view
     * model.
     */
    private val headerAdapter by lazy { SubCategoryListenerAdapter(viewModel) }

    /**
     * Each add registers a row class with its diff callback, the shared listener and its
     * view-holder creator.
     */
    private val concatAdapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    CategoryUiItem.Skill::class,
                    SkillViewHolder.getDiffCallback(),
                    headerAdapter,
                    SkillViewHolder.getCreator()
                )
                .add(
                    CategoryUiItem.BannerImage::class,
                    BannerImageViewHolder.getDiffCallback(),
                    headerAdapter,
                    BannerImageViewHolder.getCreator()
                )
                .add(
                    CategoryUiItem.Loading::class,
                    CollectionPagingConfig.diffCallback,
                    headerAdapter,
                    // Full-width small progress bar shown while the next page loads
                    CollectionPagingConfig.creator(
                        width = -1,
                        paddingDp = 8.0f,
                        progressStyle = android.R.attr.progressBarStyleSmall,
                        gravity = 1
                    )
                )
        )
    }

    override fun onPreload() {
        viewModel.loadSkills(subCategory)
    }

    override fun observeViewModel() {
        viewModel.getSkillSelectEvents().observe(viewLifecycleOwner, EventObserver { data: SkillData ->
            val chatbotData = data.chatbotData
            // A selection without chatbot data or without a fixed menu is dropped: nothing is
            // logged and nothing opens.
            if (chatbotData != null) {
                val fixedMenu = data.fixedMenu
                if (fixedMenu != null) {
                    Analytics.RelationAnalytics.logSkillTouch(
                        chatbotData,
                        fixedMenu,
                        SkillTouchType.Info,
                        categoryItem,
                        subCategory,
                        subCategoryIndex
                    )
                    // The touch is logged before the skill opens. If the activity is not a
                    // BaseAppCompatActivity, null is passed.
                    fixedMenu.openSkill(
                        activity as? BaseAppCompatActivity,
                        skillInCategoryRoute,
                        subCategory?.title
                    )
                }
            }
        })
    }


    override fun setupPager() {
        // Hands the view model to the layout's data binding so layout expressions can read it.
        binding.setVariable(55, viewModel)
        binding.listView.apply {
            // The label is needed because inside apply, layoutManager means the RecyclerView's own
            // property.
            layoutManager = this@SubCategoryFragment.layoutManager
            adapter = concatAdapter

            addOnItemTouchListener(ScrollListener())
            addOnScrollListener(object : ScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Requests the next page once the last item is on screen
                    with(viewModel) {
                        if (isHasMore() && this@SubCategoryFragment.isLastItemVisible()) {
                            getNextQuery()?.let {
                                // Clearing hasMore before loading stops later scroll callbacks
                                // from requesting the same page again. No further page is asked
                                // for until hasMore becomes true. When getNextQuery is null,
                                // hasMore stays true and the check repeats on every scroll.
                                setHasMore(false)
                                loadMoreSkills(it)
                            }

                        }
                    }

                }
            })
        }
    }

    private fun isLastItemVisible(): Boolean {
        with(viewModel) {
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            // With 20 items lastPos is 19, so seeing position 19 returns true. An empty list gives
            // lastPos -1, which equals the no-position result of -1, so it also returns true. A
            // null or non-list value gives 0, and an empty view's -1 then returns false.
            val lastPos =
                (getCategoryItems().value as? List<*>)?.size?.minus(1) ?: 0
            return lastVisiblePos >= lastPos

        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another view.
        categoryItem?.let {
            Analytics.RelationAnalytics.logSubCategoryView(it, subCategory, subCategoryIndex)
        }
    }
}
