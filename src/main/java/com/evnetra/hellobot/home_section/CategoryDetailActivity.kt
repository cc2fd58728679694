/*
 * Shows one skill category as tabs over a pager, one page per sub-category. The intent carries
 * either a category or a sub-category seq, and loadSection passes both to the view model. The
 * activity then renders whatever category the view model publishes, and the pager adapter supplies
 * the pages and, by position, the tab titles. When the view model fires a navigation event, the
 * pager jumps to the sub-category whose seq matches the intent's.
 */
package com.evnetra.hellobot.home_section

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import app.databinding.CategoryDetailBinding
import app.home.ui.CategoryPagerAdapter
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home_section.viewmodel.CategoryDetailViewModel
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A skill category: a tab for each of its sub-categories, each page the skills in it. Opened with
 * the category, or from a deep link with a sub-category's seq (the category is then looked up).
 */
class CategoryDetailActivity : BaseSkillListActivity<CategoryDetailBinding>(CategoryDetailBinding::inflate) {

    override val viewModel: CategoryDetailViewModel by viewModels()

    private val pagerAdapter by lazy { CategoryPagerAdapter(this) }
    private val category by lazy { intent.getParcelableExtra<CategoryItem>(EXTRA_CATEGORY) }
    /**
     * -1 when the extra is absent, as with start, which puts only the category.
     */
    private val subCategorySeq by lazy { intent.getIntExtra(EXTRA_SUB_CATEGORY_SEQ, -1) }

    companion object {
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_REFERRAL = "referral"
        private const val EXTRA_SUB_CATEGORY_SEQ = "subCategorySeq"

        fun start(activity: Activity, referral: String, category: CategoryItem) {
            activity.startActivity(
                Intent(activity, CategoryDetailActivity::class.java)
                    .putExtra(EXTRA_REFERRAL, referral)
                    .putExtra(EXTRA_CATEGORY, category)
            )
        }

        /** A categories deep link names the sub-category by its seq (query "seq" or the last path segment). */
        fun createIntent(context: Context, deepLinkUri: Uri): Intent {
            // A query seq wins over the path, and a non-numeric value falls to -1. For example, a
            // path ending in 12 with query seq=7 gives 7, and the same path without the query
            // gives 12.
            val seq = (deepLinkUri.getQueryParameter("seq") ?: deepLinkUri.lastPathSegment)?.toIntOrNull() ?: -1
            return Intent(context, CategoryDetailActivity::class.java)
                .putExtra(EXTRA_REFERRAL, deepLinkUri.toString())
                .putExtra(EXTRA_SUB_CATEGORY_SEQ, seq)
        }
    }

    override fun bindViews() {
        viewBinding.pager.adapter = pagerAdapter
        // The title comes from the adapter at each tab position; a position with no sub-category
        // gets a null title.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager) { tab, position ->
            tab.text = pagerAdapter.getSubCategory(position)?.title
        }.attach()
        viewBinding.backButton.setOnClickListener { finish() }
        viewBinding.toolbarButton.setOnClickListener { viewModel.requestRefresh() }
    }

    override fun observeViewModel() {
        viewModel.selectedCategoryView.observe(this) { category ->
            title = category?.title
            pagerAdapter.setCategory(category)
        }
        // Opened from a deep link: show the page of the sub-category it names.
        viewModel.navigationEventView.observe(this, EventObserver {
            // Looked up at event time from the latest category value. A missing category or an
            // unmatched seq gives -1, and the pager stays where it is; false skips the scroll
            // animation.
            val index = viewModel.selectedCategoryView.value?.subCategories?.indexOfFirst { it.seq == subCategorySeq } ?: -1
            if (index >= 0) viewBinding.pager.setCurrentItem(index, false)
        })
    }

    override fun loadSection() {
        // category is null for deep links and subCategorySeq is -1 for start, so the view model
        // gets one usable input either way.
        viewModel.loadCategory(category, subCategorySeq)
    }
}
