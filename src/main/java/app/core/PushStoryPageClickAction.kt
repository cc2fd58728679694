/*
 * Logs a push story page click event for the campaign and page ids when ValidationUtils accepts
 * them. Otherwise it logs a warning and logs no event.
 */
package app.core

import com.braze.Braze
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.ValidationUtils

class PushStoryPageClickAction(
    private val braze: Braze,
    private val campaignId: String?,
    private val pageId: String?,
) : Function0<Unit> {
    override fun invoke() {
        if (ValidationUtils.isValidPushStoryClickInput(campaignId, pageId)) {
            // The non-null assertions throw if a null id gets past validation, and a null result
            // from createSafely logs nothing.
            val internalEvent = InternalEvent.createSafely(PushStoryPageClickEventData(campaignId!!, pageId!!))
            if (internalEvent != null) {
                (braze.udm as UserDependencyManager).sdkManager.logEvent(internalEvent)
            }
        } else {
            braze.brazelog(BrazeLogger.Priority.W) { PushStoryClickInputInvalidLog() }
        }
    }
}
