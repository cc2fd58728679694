/*
 * Lists skill reviews in a vertical list that asks for the next page whenever its last row comes
 * into view. The menu sequence from the start intent reaches the view model's load through
 * loadSection. Row taps and report picks come back through ReviewEventListener and go to the view
 * model. Its click and report events then return here to open the reviewed skill or show a toast,
 * and the empty text tracks whether the review list is empty.
 */
package com.evnetra.hellobot.skill

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import adapter.AdapterBuilder
import adapter.AdapterFactory
import app.databinding.ActivityAllReviewBinding
import app.home.viewholder.SkillReviewViewHolder
import app.ui.lifecycle.EventObserver
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.SkillReviewUIItem
import com.evnetra.hellobot.home_section.BaseSkillListActivity
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.skill.viewmodel.AllReviewViewModel
import navigation.openSkill

/** All reviews of a skill, or of every skill when opened from the home's review section. */
class AllReviewActivity : BaseSkillListActivity<ActivityAllReviewBinding>(ActivityAllReviewBinding::inflate),
    SkillReviewViewHolder.ReviewEventListener {

    override val viewModel: AllReviewViewModel by viewModels()

    /**
     * Kept as a field so the scroll listener can ask the same manager the list uses for its last
     * visible row.
     */
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Lazy, so the intent is read on first use; a missing extra gives 0, the value start documents
     * for all skills.
     */
    private val menuSeq by lazy { intent.getIntExtra(EXTRA_MENU_SEQ, 0) }

    private val reviewAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                SkillReviewUIItem.Item::class,
                SkillReviewViewHolder.DIFFUTIL_ITEM_CALLBACK,
                this,
                SkillReviewViewHolder.VIEW_HOLDER_FACTORY,
            )
        )
    }

    companion object {
        private const val EXTRA_MENU_SEQ = "menuSeq"

        /** [menuSeq] 0 lists the latest reviews of every skill. */
        fun start(context: Context, menuSeq: Int, tabIndex: Int, tab: HomeTab?) {
            // The tab index and tab go under the literal keys "tabIndex" and "tabData"; a null tab
            // is put as a null extra.
            context.startActivity(
                Intent(context, AllReviewActivity::class.java)
                    .putExtra(EXTRA_MENU_SEQ, menuSeq)
                    .putExtra("tabIndex", tabIndex)
                    .putExtra("tabData", tab)
            )
        }
    }

    override fun bindViews() {
        viewBinding.setVariable(55, viewModel)
        viewBinding.reviewList.layoutManager = layoutManager
        viewBinding.reviewList.adapter = reviewAdapter
        viewBinding.reviewList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step: with 20 rows, a last visible position of 19 meets 20
                // - 1 and asks for more; an empty adapter gives -1 >= -1, which also asks.
                if (layoutManager.findLastVisibleItemPosition() >= reviewAdapter.itemCount - 1) viewModel.loadMore()
            }
        })
        viewBinding.toolbarBinding.setTitle(getString(R.string.browse_reviews))
        viewBinding.toolbarBinding.closeButton.setOnClickListener { finish() }
    }

    override fun observeViewModel() {
        // The list only toggles the empty text; nothing here submits it to reviewAdapter.
        viewModel.getReviews().observe(this) { list ->
            viewBinding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.reviewClickEvent().observe(this, EventObserver { event ->
            val item = (event as Pair<*, *>).second as SkillReviewUIItem.Item
            // A review without a fixed menu opens nothing; otherwise the skill opens with the
            // skill-review section's referral and title.
            item.fixedMenu?.openSkill(this, HomeSection.SkillReview.referral, HomeSection.SkillReview.title, item.chatbot)
        })
        viewModel.reportedEvent().observe(this, EventObserver {
            // The payload must be the chosen report type, whose messageResId gives the toast text.
            Toast.makeText(this, (it as ReviewReportType).messageResId, Toast.LENGTH_SHORT).show()
        })
    }

    override fun loadSection() {
        viewModel.load(menuSeq)
    }

    override fun onReviewItemClick(position: Int, item: SkillReviewUIItem.Item) {
        viewModel.onReviewItemClicked(position, item)
    }

    /**
     * The position is dropped; the view model gets only the type and the item.
     */
    override fun onReportClick(reportType: ReviewReportType, item: SkillReviewUIItem.Item, position: Int) {
        viewModel.onReportClicked(reportType, item)
    }
}
