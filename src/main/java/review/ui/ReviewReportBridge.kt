/*
 * Passes report events from the review list to SkillDetailViewModel: a report request selects the
 * review, and a chosen report type is forwarded with the item and its list position.
 */
package review.ui

import app.list.holder.ReviewViewHolder
import app.skill.ui2.SkillDetailViewModel
import com.evnetra.hellobot.home_section.model.Review
import com.evnetra.hellobot.home_section.model.ReviewReportType

class ReviewReportBridge(
    private val viewModel: SkillDetailViewModel
) : ReviewViewHolder.ReviewReportListener {
    override fun onReportRequested(review: Review) {
        review?.let { viewModel.selectReview(it) }
    }

    override fun onReportTypeSelected(reportType: ReviewReportType, reviewItem: Review, position: Int) {
        viewModel.reportReview(reportType, reviewItem, position)
    }
}
