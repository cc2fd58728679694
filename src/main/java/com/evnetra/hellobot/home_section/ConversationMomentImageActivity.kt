/*
 * Shows a swipeable pager of conversation-moment images and lets the user delete or report the
 * moment on screen, then returns the outcome to the launching fragment. startForResult packs the
 * moment list and starting index into the intent and launches it with a shared-element transition
 * under request code 555. The activity reads that list back and gives the pager one image URL per
 * page. Each page change pushes the matching moment into the view model, whose currentSeq() is the
 * id used by the delete and report requests. Those requests are held in disposables2, and
 * DeleteObserver or ReportObserver sets the result and finishes the activity.
 */
package com.evnetra.hellobot.home_section

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import app.analytics.HomeAnalyticsEvent
import moment.ReportRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.ConversationMomentUiItem
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import moment.ConversationMomentImageView
import moment.ConversationMomentViewModel
import app.imageviewer.ViewPagerActivity
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import app.fragment.HomeTabFragment
import util.ChatUtils
import resource.ResourceProvider
import app.databinding.ConversationMomentBinding
import tracking.AnalyticsHub
import dialog.ReportDialogHelper

class ConversationMomentImageActivity : ViewPagerActivity(), ConversationMomentImageView {

    companion object {
        /**
         * Does nothing when activity is null, when isTransitioning is already set, when the list
         * is empty or when defaultIndex is negative.
         */
        fun startForResult(
            activity: Activity?,
            fragment: HomeTabFragment,
            moments: List<ConversationMomentUiItem.ConversationMomentItem>,
            sharedElement: View,
            defaultIndex: Int,
        ) {
            activity?.let {
                if (isTransitioning) return@let
                if (moments.isEmpty()) return@let
                if (defaultIndex < 0) return@let

                val intent = Intent(it, ConversationMomentImageActivity::class.java).apply {
                    putExtra("initialIndex", defaultIndex)
                    putExtra("momentData", ArrayList(moments))
                }

                // Set before launching so that repeated taps during the transition return early at
                // the check above.
                isTransitioning = true
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    sharedElement,
                    it.getString(R.string.common_image_detail_transition)
                )
                fragment.startActivityForResult(intent, 555, options.toBundle())
            }
        }
    }

    override val layoutId: Int = R.layout.activity_conversation_moment_image
    override val viewPager: ViewPager by lazy { (binding as ConversationMomentBinding).pager }
    private val moments by lazy {
        intent.getParcelableArrayListExtra<ConversationMomentUiItem.ConversationMomentItem>("momentData") ?: ArrayList()
    }
    /**
     * Holds one image URL per moment in the same order, so a page index is also an index into
     * moments.
     */
    override val fragments: ArrayList<String> by lazy {
        ArrayList(moments.map { it.imageUrl })
    }

    private val reportRepository = ReportRepository()
    private val disposables2 = CompositeDisposable()

    private val presenter: ConversationMomentViewModel by lazy {
        ConversationMomentViewModel(
            this@ConversationMomentImageActivity,
            ResourceProvider.builder.create(applicationContext)
        )
    }

    override fun setupViewPager() {
        super.setupViewPager()
        (binding as ConversationMomentBinding).setViewModel(presenter)
    }

    override fun onDeleteClick() {
        AnalyticsHub.instance().track(HomeAnalyticsEvent.ConversationMomentDelete)
        // The analytics event is tracked even when this guard stops the delete because of a
        // negative seq.
        if (presenter.currentSeq() < 0) return
        AlertDialogBuilder(this@ConversationMomentImageActivity).apply {
            setMessage(R.string.conversation_moment_popup_description_delete_check)
            setNegativeButton(R.string.common_label_no, ChatUtils.cancelListener)
            setPositiveButton(R.string.common_label_yes) { dialog, which -> onDeleteConfirmed(dialog, which) }
        }.show()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        // The seq is read when the user confirms, not when the dialog opens. On success,
        // DeleteObserver finishes the activity.
        disposables2 +=
            reportRepository.deleteMoment(presenter.currentSeq())
                .subscribeWith(DeleteObserver(this))
    }

    override fun onReportClick() {
        AnalyticsHub.instance().track(HomeAnalyticsEvent.ConversationMomentReport)
        if (presenter.currentSeq() < 0) return
        val view = (binding as ConversationMomentBinding).nextButton
        // When a type is picked, reports the current seq with the flag set to true only for
        // BadUser. ReportObserver then returns that type's message.
        ReportDialogHelper.showReportDialog(view) { reportType ->
            disposables2 +=
                reportRepository.reportMoment(presenter.currentSeq(), (reportType is ReviewReportType.BadUser))
                    .subscribeWith(ReportObserver(this, reportType))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any delete or report still in flight, so its observer does not act on
        // a destroyed activity.
        disposables2.dispose()
    }

    override fun onIndexChanged(index: Int) {
        // getOrNull turns an out-of-range index into null, and that null is passed on to the view
        // model.
        val item = moments.getOrNull(index)
        presenter.updateCurrentItem(item)
    }
}
