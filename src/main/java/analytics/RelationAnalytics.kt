/*
 * Sends app analytics events through logAnalyticsEvent, one method per event: each passes a fixed
 * event name and its arguments as key-value pairs, most of them keyed p1, p2 and so on by
 * position. @JvmStatic and @JvmOverloads let Java callers call the methods on the class and leave
 * out any trailing arguments, which are then passed as null. Nothing is stored between calls.
 */
package analytics

/**
 * Analytics events of accounts, purchases, sharing and gift codes. Each call sends one event, named
 * after the call, with its values as parameters.
 */
object RelationAnalytics {
    /**
     * Returns the object itself, so Java code that calls getInstance() reaches the same singleton
     * as the static methods.
     */
    @JvmStatic
    val instance: RelationAnalytics
        get() = this

    /**
     * Keys are positional, so what p1 to p4 mean depends on the order in which the caller passes
     * values; reordering the arguments changes what each key reports.
     */
    @JvmStatic @JvmOverloads fun logHeartSpent(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null) {
        logAnalyticsEvent("log_heart_spent", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4)
    }

    @JvmStatic @JvmOverloads fun logLoginError(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_login_error", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logMembershipClick(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_membership_click", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logMembershipOpen(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_membership_open", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logSkillClick(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null) {
        logAnalyticsEvent("log_skill_click", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6)
    }

    @JvmStatic @JvmOverloads fun logSkillTouch(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null, p6: Any? = null, p7: Any? = null, p8: Any? = null) {
        logAnalyticsEvent("log_skill_touch", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5, "p6" to p6, "p7" to p7, "p8" to p8)
    }

    /**
     * The event name sent here is the literal string, not one derived from the method name, so
     * renaming the method leaves the logged name unchanged; the same holds for the three methods
     * below.
     */
    @JvmStatic @JvmOverloads fun logGiftSkillGiftClick(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_syra_vex_gift_click", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logGiftSkillShareClick(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_syra_vex_share_click", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logGiftSkillTermsClick(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_syra_vex_terms_click", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logGiftSkillView(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("log_syra_vex_view", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun logTabView(p1: Any? = null) {
        logAnalyticsEvent("log_tab_view", "p1" to p1)
    }

    @JvmStatic @JvmOverloads fun logTabViewWithId(p1: Any? = null, p2: Any? = null, p3: Any? = null) {
        logAnalyticsEvent("log_tab_view_with_id", "p1" to p1, "p2" to p2, "p3" to p3)
    }

    /**
     * Mixes a positional key p1 with the named keys status and entry, so Java callers that supply
     * only p1 send status and entry as null.
     */
    @JvmStatic @JvmOverloads fun sendConnectReview(p1: Any? = null, status: Any? = null, entry: Any? = null) {
        logAnalyticsEvent("send_connect_review", "p1" to p1, "status" to status, "entry" to entry)
    }

    @JvmStatic @JvmOverloads fun setChannel(p1: Any? = null) {
        logAnalyticsEvent("set_channel", "p1" to p1)
    }

    @JvmStatic @JvmOverloads fun trackCaptureResume(p1: Any? = null) {
        logAnalyticsEvent("track_capture_resume", "p1" to p1)
    }

    @JvmStatic @JvmOverloads fun trackCaptureView(p1: Any? = null) {
        logAnalyticsEvent("track_capture_view", "p1" to p1)
    }

    @JvmStatic @JvmOverloads fun trackEmojiStorage(p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null) {
        logAnalyticsEvent("track_emoji_storage", "p1" to p1, "p2" to p2, "p3" to p3, "p4" to p4, "p5" to p5)
    }

    @JvmStatic @JvmOverloads fun trackFailure(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("track_failure", "p1" to p1, "p2" to p2)
    }

    /**
     * The only method whose keys all match its parameter names; Kotlin callers can pass them by
     * name in any order, while the Java overloads accept them only in this order.
     */
    @JvmStatic @JvmOverloads fun trackMembershipPayback(quantity: Any? = null, paidHeartInfo: Any? = null, packageSeq: Any? = null, packageTitle: Any? = null, packagePrice: Any? = null) {
        logAnalyticsEvent("track_membership_payback", "quantity" to quantity, "paidHeartInfo" to paidHeartInfo, "packageSeq" to packageSeq, "packageTitle" to packageTitle, "packagePrice" to packagePrice)
    }

    @JvmStatic fun trackPageView() {
        logAnalyticsEvent("track_page_view")
    }

    @JvmStatic @JvmOverloads fun trackPurchase(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("track_purchase", "p1" to p1, "p2" to p2)
    }

    @JvmStatic @JvmOverloads fun trackPurchaseClick(p1: Any? = null) {
        logAnalyticsEvent("track_purchase_click", "p1" to p1)
    }

    @JvmStatic @JvmOverloads fun trackShareChannel(p1: Any? = null, p2: Any? = null) {
        logAnalyticsEvent("track_share_channel", "p1" to p1, "p2" to p2)
    }

}
