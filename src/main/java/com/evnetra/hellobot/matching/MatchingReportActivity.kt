/*
 * Lets the user report a matching channel and leave it. A lazily built ChannelLeaveViewModel takes
 * the "channel_id" extra and uses this activity as both ChatLeaveListener and FailHandler. In the
 * showReportConfirmDialog callback, the user confirms and leaveChannel is called.
 * onReportCompleted then shows a dialog whose OK sets RESULT_OK and finishes, and the caller
 * receives that result under request code 345. onDestroy releases the leave work through
 * disposeLeave.
 */
package com.evnetra.hellobot.matching

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.chat.SessionManager
import app.common.util.createAppDialog
import app.analytics.MatchingEvent
import app.matching.ui.ChannelLeaveViewModel
import app.push2.ChatLeaveListener
import app.databinding.ActivityMatchingReportBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.util.custom.AlertDialogBuilder
import network.handleActivityError
import failure.FailHandler
import tracking.AnalyticsHub

class MatchingReportActivity : BaseAppCompatActivity(), ChatLeaveListener, FailHandler {
    private lateinit var binding: ActivityMatchingReportBinding

    /**
     * lazy delays reading the intent until first use, which is binding.setModel in onCreate; a
     * missing "channel_id" is passed as null.
     */
    private val presenter: ChannelLeaveViewModel by lazy {
        val channelId = intent?.getStringExtra("channel_id")
        ChannelLeaveViewModel(SessionManager, this, this, channelId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_matching_report)
        binding.setModel(presenter)

// autoFocus
        binding.reasonEdit.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.disposeLeave()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.instance().track(MatchingEvent.MatchingReportView)
    }

    override fun showReportConfirmDialog(channelId: String, cause: String) {
        // createAppDialog can return null, and ?.apply then skips the button setup and show(), so
        // no prompt appears.
        createAppDialog(null, getString(R.string.matching_report_popup_description_message), getString(R.string.common_label_cancel))?.apply {
            // This button is the only path in this activity that sends the leave request, using
            // the channel and cause given to the callback.
            setPositiveButton(R.string.matching_report_screen_title) { _, _ ->
                presenter.leaveChannel(channelId, cause)
            }
            show()
        }
    }

    override fun onReportCompleted() {
        AlertDialogBuilder(this).run {
            setMessage(R.string.common_toast_conversation_moment_reported)
            // With cancel disabled, OK is the only way out, so RESULT_OK is always set before
            // finish().
            setCancelable(false)
            setPositiveButton(R.string.common_label_ok) { dialog, _ ->
                dialog.dismiss()

                setResult(Activity.RESULT_OK)
                finish()
            }
            show()
        }
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    companion object {
        fun start(activity: Activity, channelId: String) {
            val intent = Intent(activity, MatchingReportActivity::class.java)
            intent.putExtra("channel_id", channelId)
            // The caller can match 345 in onActivityResult and check for the RESULT_OK set in
            // onReportCompleted.
            activity.startActivityForResult(intent, 345)
        }
    }
}
