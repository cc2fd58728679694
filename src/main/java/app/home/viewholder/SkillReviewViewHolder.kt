/*
 * Binds one skill review row and routes its taps to a ReviewEventListener, which the holder's
 * event listener must implement. bindReviewItem sets the item, the editable flag and a display
 * index on the binding. It then subscribes to two throttled tap streams: a row tap reports the
 * review click, and a likeButton tap opens a report dialog whose chosen ReviewReportType is passed
 * on with the item and position. The companion offers a read-only factory and an editable factory
 * that differ only in that flag. It also has two diff callbacks, one keyed by evaluationSeq and
 * one that rebinds every row.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.SkillReviewUIItem
import com.evnetra.hellobot.home_section.model.ReviewReportType
import app.databinding.SkillReviewItemBinding
import com.jakewharton.rxbinding3.view.clicks
import dialog.ReportDialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import listener.ItemEventListener
import app.common.util.RxUtil
import java.util.concurrent.TimeUnit

class SkillReviewViewHolder(
    private val binding: SkillReviewItemBinding,
    private val editable: Boolean,
    event: ItemEventListener,
) : AutoBindViewHolder<SkillReviewUIItem.Item>(binding.root, event) {

    override fun bind(item: SkillReviewUIItem.Item ) {
        bindReviewItem(item)
    }

    private fun bindReviewItem(item: SkillReviewUIItem.Item) {
        with(binding) {
            setItem(item)
            selected = editable
            // 1-based position of the review in the list
            score = adapterPosition + 1

            // throttleFirst lets the first tap through and drops the rest within 300 ms.
            // adapterPosition is read when the tap arrives, so it can differ from the position the
            // row was bound at.
            RxUtil.subscribeObservable(
                root.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
            ) {
                (getEventListener() as ReviewEventListener).onReviewItemClick(adapterPosition, item)
            }

            RxUtil.subscribeObservable(
                likeButton.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
            ) {
                // The lambda receives the chosen ReviewReportType, and adapterPosition is read
                // when the lambda runs, not when likeButton was tapped.
                ReportDialogHelper.showReportDialog(likeButton) { reportType: ReviewReportType ->
                    (getEventListener() as ReviewEventListener).onReportClick(reportType, item, adapterPosition)
                }
            }
        }
    }

    interface ReviewEventListener : ItemEventListener {
        fun onReportClick(reportType: ReviewReportType, item: SkillReviewUIItem.Item, position: Int)

        fun onReviewItemClick(position: Int, item: SkillReviewUIItem.Item)
    }

    companion object {
        val VIEW_HOLDER_FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillReviewViewHolder = { parent, event, _ ->
            val binding = SkillReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            SkillReviewViewHolder(binding, false, event)
        }

        val DIFFUTIL_ITEM_CALLBACK: DiffUtil.ItemCallback<SkillReviewUIItem.Item> = object : DiffUtil.ItemCallback<SkillReviewUIItem.Item>() {
            override fun areItemsTheSame(oldItem: SkillReviewUIItem.Item, newItem: SkillReviewUIItem.Item): Boolean {
                // Rows are matched by evaluationSeq. areContentsTheSame then uses the item's
                // equals to decide whether a matched row rebinds.
                return oldItem.evaluationSeq == newItem.evaluationSeq
            }

            override fun areContentsTheSame(oldItem: SkillReviewUIItem.Item, newItem: SkillReviewUIItem.Item): Boolean {
                return oldItem == newItem
            }
        }

        val VIEW_HOLDER_FACTORY_EDIT: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SkillReviewViewHolder = { parent, event, _ ->
            val binding = SkillReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SkillReviewViewHolder(binding, true, event)
        }

        // Treats every item as changed so that all rows are rebound on each update.
        val DIFF_CALLBACK_RELOAD_UIITEM_CALLBACK: DiffUtil.ItemCallback<SkillReviewUIItem.Item> = object : DiffUtil.ItemCallback<SkillReviewUIItem.Item>() {
            // Because any pair counts as the same item, rows are matched by position, so for two
            // lists of equal size DiffUtil reports no inserts, removals or moves.
            override fun areItemsTheSame(oldItem: SkillReviewUIItem.Item, newItem: SkillReviewUIItem.Item): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: SkillReviewUIItem.Item, newItem: SkillReviewUIItem.Item): Boolean {
                return false
            }
        }
    }
}
