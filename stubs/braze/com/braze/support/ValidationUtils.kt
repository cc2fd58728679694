/* Stand-in for the Braze SDK (com.braze, not served here): records and sends nothing. */
package com.braze.support

object ValidationUtils {
    /** A push story click names both its campaign and its page. */
    @JvmStatic
    fun isValidPushStoryClickInput(campaignId: String?, pageId: String?): Boolean =
        !campaignId.isNullOrBlank() && !pageId.isNullOrBlank()
}
