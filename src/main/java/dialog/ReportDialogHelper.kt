/*
 * Shows a focusable popup of report reasons below an anchor view and passes the chosen reason to a
 * callback. Each reason's view id is paired with a report type that carries the string resource of
 * its confirmation text.
 */
package dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home_section.model.ReviewReportType

/**
 * The report reasons (report, spam, bad user) in a popup under the report button. Picking one
 * closes the popup and hands the reason, with the message to show once it is reported, to the
 * caller.
 */
object ReportDialogHelper {

    fun showReportDialog(anchor: View, onSelected: (ReviewReportType) -> Unit) {
        // Inflated with no parent, so the layout root's own size parameters are ignored and the
        // popup's WRAP_CONTENT sizes apply.
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.popup_window_skill_report, null)
        // The last argument makes the popup focusable, so the back key can close it. Closed that
        // way, onSelected is never called.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val reasons = listOf(
            R.id.tv_report to ReviewReportType.Report(R.string.common_toast_reported),
            R.id.tv_spam_report to ReviewReportType.SpamReport(R.string.common_toast_spam_reported),
            R.id.tv_bad_user to ReviewReportType.BadUser(R.string.common_toast_bad_user_reported),
        )
        for ((id, type) in reasons) {
            // The safe call skips any reason whose view the layout lacks, instead of throwing.
            content.findViewById<View>(id)?.setOnClickListener {
                // Dismissing first means a reason can be picked at most once per showing.
                popup.dismiss()
                onSelected(type)
            }
        }
        popup.showAsDropDown(anchor)
    }
}
