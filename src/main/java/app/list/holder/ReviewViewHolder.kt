/*
 * Renders a Review row and sends its clicks to a ReviewReportListener. The factory inflates the
 * binding and builds the holder. bind casts the item, and bindReview fills the binding, then
 * subscribes throttled clicks on the root and on the more button. Root clicks and onClick request
 * a report of the review. The more button opens a report dialog, and the chosen type is sent along
 * with the review and the adapter position. Companion helpers size a review row and fill an
 * expandable text view.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.util.RxUtil
import app.ui.clicks.RxViewClicks
import app.databinding.SkillDescriptionReviewItemBinding
import clickable.Clickable
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home_section.model.Review
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.util.custom.ExpandableTextView
import io.reactivex.disposables.Disposable
import listener.ItemEventListener
import java.util.concurrent.TimeUnit
import dialog.ReportDialogHelper
import schedulers.AppSchedulers

class ReviewViewHolder(
    private val binding: SkillDescriptionReviewItemBinding,
    event: ItemEventListener
) :
    AutoBindViewHolder<Any>(binding.root, event), Clickable {

    companion object {
        /**
         * The recycled view pool argument is ignored. Inflating with attachToRoot set to false
         * leaves the RecyclerView to attach the view itself.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ReviewViewHolder =
            { parent, event, _ ->
                val binding = SkillDescriptionReviewItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                ReviewViewHolder(binding, event)
            }

        /**
         * Items match on evaluationSeq, so an edited review with the same sequence counts as the
         * same row. That row is rebound when Review's equals reports a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Review>() {
            override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
                return oldItem.evaluationSeq == newItem.evaluationSeq
            }

            override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
                return oldItem == newItem
            }
        }

        @JvmStatic
        fun setExpandableText(view: ExpandableTextView, text: String?, maxLines: Int) {
            view.setContent(text, maxLines)
        }

        @JvmStatic
        fun applyReviewLayout(view: ConstraintLayout, isIndependent: Boolean, isInList: Boolean) {
            val context = view.context ?: return
            // Returns without changing anything when the view is not a direct RecyclerView child.
            val params = view.layoutParams as? RecyclerView.LayoutParams ?: return
            // Example: isIndependent true with isInList false gives the fixed independent width
            // and the independent horizontal margin. isIndependent true with isInList true falls
            // back to MATCH_PARENT and the regular margin.
            val independent = isIndependent && !isInList
            params.width = if (independent) {
                context.resources.getDimensionPixelSize(R.dimen.review_width_independent)
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }

            val marginH = if (independent) {
                context.resources.getDimensionPixelSize(R.dimen.review_margin_horizontal_independent)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.review_margin_horizontal)
            }
            // The vertical margin depends only on isInList, not on isIndependent.
            val marginV = if (isInList) {
                context.resources.getDimensionPixelSize(R.dimen.review_margin_vertical_in_list)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.review_margin_vertical)
            }
            params.marginStart = marginH
            params.marginEnd = marginH
            params.topMargin = marginV
            params.bottomMargin = marginV

            view.layoutParams = params
        }
    }

    private fun bindReview(review: Review): Disposable {
        binding.setReview(review)
        binding.setExpanded(false)
        binding.setMine(true)
        binding.setPosition(3)
        binding.setHelpful(true)

        binding.descriptionText.setListener(this)

        // Both click subscriptions are created; only the report button's one is returned.
        return RxViewClicks.clicks(binding.root)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .let {
                // throttleFirst lets only the first click in each 300 ms window through, so a
                // quick double tap sends one report request. The cast of event throws at click
                // time if the listener is not a ReviewReportListener.
                RxUtil.subscribeObservable(it) {
                    (event as ReviewReportListener)
                        .onReportRequested(review)
                }
            }
            .also {
                return RxViewClicks.clicks(binding.buttonMore)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AppSchedulers.mainThread())
                    .let {
                        RxUtil.subscribeObservable(it) {
                            // The dialog callback receives the chosen ReviewReportType.
                            // adapterPosition is read when the type is chosen, not when the row
                            // was bound.
                            ReportDialogHelper.showReportDialog(binding.buttonMore) {
                                (event as ReviewReportListener).onReportTypeSelected(
                                    it,
                                    review,
                                    adapterPosition
                                )
                            }
                        }
                    }
            }
    }

    override fun bind(item: Any) {
        bindItem(item as Review)
    }

    fun bindItem(item: Review) {
        bindReview(item)
    }

    interface ReviewReportListener : ItemEventListener {
        fun onReportTypeSelected(type: ReviewReportType, review: Review, position: Int)
        fun onReportRequested(review: Review)
    }

    /**
     * Always returns true after requesting the report. The !! throws if this is called before any
     * review has been bound.
     */
    override fun onClick() =
        (event as ReviewReportListener).onReportRequested(binding.review!!).let { true }
}
