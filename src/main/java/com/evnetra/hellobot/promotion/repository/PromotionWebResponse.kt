/*
 * Models the messages a promotion web page sends back. Each subtype carries an action string whose
 * default comes from ActionType, and all but Close and Unknown also carry a typed parameter
 * object. Moshi adapters are generated for every class through @JsonClass.
 */
package com.evnetra.hellobot.promotion.repository

import com.squareup.moshi.JsonClass

/**
 * Subtypes override action as their own constructor property, which lets each one declare a
 * default value.
 */
sealed class PromotionWebResponse(
    open val action: String
) {
    @JsonClass(generateAdapter = true)
    data class Close(
        override val action: String = ActionType.GO_BACK.action
    ) : PromotionWebResponse(action)

    @JsonClass(generateAdapter = true)
    data class Unknown(
        override val action: String = ActionType.UNKNOWN.action
    ) : PromotionWebResponse(action)

    @JsonClass(generateAdapter = true)
    data class PromotionDetail(
        override val action: String = ActionType.GO_PROMOTION_DETAIL.action,
        val parameter: PromotionParam
    ) : PromotionWebResponse(action) {
        @JsonClass(generateAdapter = true)
        data class PromotionParam(
            val url: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class ShareLink(
        override val action: String = ActionType.DO_SHARE.action,
        val parameter: ShareParam
    ) : PromotionWebResponse(action) {
        @JsonClass(generateAdapter = true)
        data class ShareParam(
            val shareLink: String,
            val shareTitle: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class LogEvent(
        override val action: String = ActionType.LOG_EVENT.action,
        val parameter: LogEventParam
    ) : PromotionWebResponse(action) {
        @JsonClass(generateAdapter = true)
        data class LogEventParam(
            val name: String,
            val params: String
        )
    }

    /**
     * These strings are the action names on the wire and the defaults used when JSON omits
     * "action", so renaming one changes both.
     */
    enum class ActionType(val action: String) {
        GO_BACK("goBack"),
        GO_PROMOTION_DETAIL("goPromotionDetail"),
        DO_SHARE("doShare"),
        LOG_EVENT("logEvent"),
        UNKNOWN("unknown")
    }
}
