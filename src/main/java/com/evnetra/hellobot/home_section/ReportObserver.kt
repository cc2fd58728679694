/*
 * When a report completes, returns result code 333 with the activity's own intent, which carries
 * the report type's message resource id, then finishes. Errors go through
 * ChatRepository.showMessageIfAlive.
 */
package com.evnetra.hellobot.home_section

import com.evnetra.hellobot.home_section.model.ReviewReportType
import network.ChatRepository
import network.ErrorSubscriber

class ReportObserver(
    private val activity: ConversationMomentImageActivity,
    private val type: ReviewReportType
) :
    ErrorSubscriber() {
    override fun onComplete() {
        activity.setResult(
            333,
            activity.intent.putExtra("reportMessageResId", type.messageResId)
        )
        activity.finish()
    }

    override fun showError(error: String) = ChatRepository.showMessageIfAlive(activity, error)
}
