/*
 * Two callbacks: confirm a leave, given the channel and cause, then report completion.
 */
package app.push2

/** The report screen of a matching channel: asked to confirm leaving with a cause, told when left. */
interface ChatLeaveListener {
    fun showReportConfirmDialog(channelId: String, cause: String)

    fun onReportCompleted()
}
