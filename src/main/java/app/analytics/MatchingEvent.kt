/*
 * Models the analytics events for matching, connect reviews, quick match, matching again and
 * invitations as one sealed hierarchy that implements AnalyticsEvent. Each subtype holds only the
 * fields its log needs. The base class derives the event name, the parameter Bundle and the
 * enabled flag from the runtime subtype, using exhaustive when expressions, so every new subtype
 * must be handled before the code compiles. Nested sealed groups share constructor fields, which
 * lets one branch build the common keys and then add keys for a single subtype. Subtypes with
 * nothing to record are singleton objects, and their parameters are null.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.matching.model.MatchingCandidate
import com.evnetra.hellobot.matching.model.MatchingDetail
import com.evnetra.hellobot.matching.model.MatchingState
import com.evnetra.hellobot.profile.model.EmojiStorage
import com.evnetra.hellobot.util.analytics.model.ConnectReviewStatus

sealed class MatchingEvent : AnalyticsEvent {

    companion object {}

    /**
     * Every event is enabled except a QuickMatchDoneWithAttribute built with a null candidate,
     * which would otherwise log without its attribute and attribute_values keys.
     */
    override val isEnabled: Boolean
        get() = this !is QuickMatchDone.QuickMatchDoneWithAttribute || candidate != null

    /**
     * MatchingInviteRequestStart and MatchingInviteStart share the name
     * touch_matching_invite_start, so in the log they differ only by the is_accepted key, which
     * only the request event adds.
     */
    override val name: String
        get() =
            when (this) {
                is TouchConnectIcon -> "touch_connect_icon"
                is ExchangeReviewStickerTouch -> "touch_exchange_review_sticker"
                is ConnectReviewButtonClick -> "touch_connect_review_button"
                is ConnectReviewEvent.ConnectReviewPopupView -> "view_connect_review_popup"
                is ConnectReviewEvent.ConnectReviewDone -> "touch_connect_review_done"
                is QuickMatchView -> "view_quick_match"
                is QuickMatchDone.QuickMatchDoneAll -> "touch_quick_match_done_all"
                is QuickMatchDone.QuickMatchDoneWithAttribute -> "touch_quick_match_done_with_attribute"
                is MatchingAgainView -> "view_matching_again"
                is ClickMatchingAgain -> "click_matching_again"
                is MatchingAgainItemTouch -> "touch_matching_again_item"
                is MatchingAgainPurchase -> "click_matching_again_purchase"
                is MatchingAgainPurchaseSuccess -> "click_matching_again_purchase_success"
                is MatchingInviteView -> "view_matching_invite"
                is MatchingInviteEvent.MatchingInviteRequestStart,
                is MatchingInviteEvent.MatchingInviteStart,
                -> "touch_matching_invite_start"
                is MatchingStartView -> "view_matching_start"
                is MatchingStartDeniedView -> "view_matching_start_denied"
                is ClickMatchingCancel -> "click_popup_matching_cancel"
                is MatchingInviteAcceptedView -> "view_matching_invite_accepted"
                is ClickMatchingReport -> "click_matching_report"
                is MatchingReportView -> "view_matching_report"
            }

    /**
     * The getter rebuilds a fresh Bundle on every read. Parameterless events return null, except
     * TouchConnectIcon, which returns an empty bundle. bundleOf infers each value's type, so Int
     * fields are stored as ints and a null String is stored as a null entry.
     */
    override val parameters: Bundle?
        get() =
            when (this) {
                is TouchConnectIcon -> bundleOf()
                is ExchangeReviewStickerTouch ->
                    bundleOf(
                        "emoji_seq" to emoji.seq,
                        "emoji_text" to emoji.text,
                        "emoji" to emoji.emoji,
                        "exchange_rate" to exchangeRate,
                        "all_emoji_sticker_count" to allEmojiStickerCount,
                        "accumulate_sticker_count" to emoji.totalCount,
                        "exchangable_sticker_count" to exchangableStickerCount,
                        "exchanged_sticker_count" to exchangedStickerCount,
                        "exchanged_heart_count" to exchangedHeartCount,
                    )

                is ConnectReviewButtonClick ->
                    bundleOf(
                        "channel_id" to channelId,
                        "status" to status.value,
                        "referral" to referral,
                    )

                is ConnectReviewEvent -> {
                    // The shared keys come from the ConnectReviewEvent base fields, so both review
                    // events report the same channel, target and referral, with targetId written
                    // under target_seq.
                    val params =
                        bundleOf(
                            "channel_id" to channelId,
                            "target_seq" to targetId,
                            "target_name" to targetName,
                            "referral" to referral,
                        )
                    if (this is ConnectReviewEvent.ConnectReviewDone) {
                        // putAll merges the done event's emoji fields and its nullable content
                        // into the shared bundle, so content is stored as a null entry when it is
                        // absent.
                        params.putAll(
                            bundleOf(
                                "emoji_seq" to emoji.seq,
                                "emoji_text" to emoji.text,
                                "emoji" to emoji.emoji,
                                "content" to content,
                            ),
                        )
                    }
                    params
                }

                is QuickMatchView -> bundleOf("referral" to referral)
                is QuickMatchDone -> {
                    // A plain Bundle is filled here because the nullable candidate decides whether
                    // two more keys follow the three base strings.
                    val params =
                        Bundle().apply {
                            putString("chatbot_name", chatbotName)
                            putString("type", type)
                            putString("message", message)
                        }
                    // With a candidate, attribute and attribute_values are appended. Without one,
                    // the bundle holds only chatbot_name, type and message, which is the case that
                    // isEnabled marks as disabled for the WithAttribute subtype.
                    candidate?.let {
                        params.apply {
                            putString("attribute", it.attributeName)
                            putString("attribute_values", it.value)
                        }
                    }
                    params
                }

                is MatchingAgainView, is ClickMatchingAgain -> null
                is MatchingAgainItemTouch ->
                    Bundle().apply {
                        putString("channel_id", channelId)
                    }

                is MatchingAgainPurchase ->
                    Bundle().apply {
                        putString("result", result)
                        putString("channel_id", channelId)
                    }

                is MatchingAgainPurchaseSuccess -> bundleOf("channel_id" to channelId)
                is MatchingInviteView -> null
                is MatchingInviteEvent -> {
                    // A null detail.target is replaced with the string none, so the target key
                    // always holds a non-null string.
                    val params =
                        bundleOf(
                            "type" to detail.typeName,
                            "message" to detail.requestMessage,
                            "target" to (detail.target ?: "none"),
                        )
                    if (this is MatchingInviteEvent.MatchingInviteRequestStart) {
                        // is_accepted is true only when matchingState equals MatchingState.Request
                        // at the moment parameters is read.
                        params.putBoolean("is_accepted", detail.matchingState == MatchingState.Request)
                    }
                    params
                }

                is MatchingStartView, is MatchingStartDeniedView, is ClickMatchingCancel,
                is MatchingInviteAcceptedView, is ClickMatchingReport, is MatchingReportView,
                -> null
            }

    object TouchConnectIcon : MatchingEvent()

    /**
     * accumulate_sticker_count is logged from emoji.totalCount rather than from a constructor
     * field, and the emoji fields come from EmojiStorage, not Emoji.
     */
    class ExchangeReviewStickerTouch(
        val emoji: EmojiStorage,
        val exchangeRate: Int,
        val allEmojiStickerCount: Int,
        val exchangableStickerCount: Int,
        val exchangedStickerCount: Int,
        val exchangedHeartCount: Int,
    ) : MatchingEvent()

    /**
     * The parameters branch matches this whole class, so a new subclass gets the four shared keys
     * automatically. It still needs its own entry in name.
     */
    sealed class ConnectReviewEvent(
        val channelId: String,
        val targetId: String,
        val targetName: String,
        val referral: String,
    ) : MatchingEvent() {
        class ConnectReviewPopupView(
            channelId: String,
            targetId: String,
            targetName: String,
            referral: String,
        ) : ConnectReviewEvent(channelId, targetId, targetName, referral)

        /**
         * Only this subclass adds emoji and content to the shared review keys.
         */
        class ConnectReviewDone(
            channelId: String,
            targetId: String,
            targetName: String,
            referral: String,
            val emoji: Emoji,
            val content: String?,
        ) : ConnectReviewEvent(channelId, targetId, targetName, referral)
    }

    class ConnectReviewButtonClick(
        val channelId: String,
        val status: ConnectReviewStatus,
        val referral: String,
    ) : MatchingEvent()

    class QuickMatchView(val referral: String) : MatchingEvent()

    /**
     * The subclasses pass their chabotName argument into chatbotName, which is logged as
     * chatbot_name.
     */
    sealed class QuickMatchDone(
        val chatbotName: String,
        val type: String,
        val message: String,
        val candidate: MatchingCandidate?,
    ) : MatchingEvent() {
        class QuickMatchDoneAll(
            chabotName: String,
            type: String,
            message: String,
            candidate: MatchingCandidate?,
        ) : QuickMatchDone(chabotName, type, message, candidate)

        /**
         * Must be given a non-null candidate to be enabled.
         */
        class QuickMatchDoneWithAttribute(
            chabotName: String,
            type: String,
            message: String,
            candidate: MatchingCandidate?,
        ) : QuickMatchDone(chabotName, type, message, candidate)
    }

    object MatchingAgainView : MatchingEvent()

    object ClickMatchingAgain : MatchingEvent()

    class MatchingAgainItemTouch(val channelId: String) : MatchingEvent()

    class MatchingAgainPurchase(
        val channelId: String,
        val result: String,
    ) : MatchingEvent()

    class MatchingAgainPurchaseSuccess(val channelId: String) : MatchingEvent()

    object MatchingInviteView : MatchingEvent()

    /**
     * Both invitation events read type, message, target and matchingState from the single
     * MatchingDetail they wrap.
     */
    sealed class MatchingInviteEvent(
        val detail: MatchingDetail,
    ) : MatchingEvent() {
        class MatchingInviteRequestStart(
            invitationData: MatchingDetail,
        ) : MatchingInviteEvent(invitationData)

        class MatchingInviteStart(
            invitationData: MatchingDetail,
        ) : MatchingInviteEvent(invitationData)
    }

    object MatchingStartView : MatchingEvent()

    object MatchingStartDeniedView : MatchingEvent()

    object ClickMatchingCancel : MatchingEvent()

    object MatchingInviteAcceptedView : MatchingEvent()

    object ClickMatchingReport : MatchingEvent()

    object MatchingReportView : MatchingEvent()
}
