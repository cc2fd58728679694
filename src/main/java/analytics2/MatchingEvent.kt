/*
 * Defines the matching and review analytics events and maps each one to a trackability flag, a
 * label and a set of JSON properties. Every subclass is reported as trackable. toJson builds a
 * Kotlin map inside a when over the concrete subclass and wraps it in a JSONObject, so each branch
 * decides exactly which snake_case keys appear, and the four object events add none. Each when
 * lists every subclass without an else, so adding a subclass fails to compile until all three
 * methods handle it.
 */
package analytics2

import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.matching.model.MatchingCandidate
import com.evnetra.hellobot.profile.model.EmojiStorage
import com.evnetra.hellobot.util.analytics.model.ConnectReviewStatus
import org.json.JSONObject

sealed class MatchingEvent: TrackableEvent {
    class RematchAttempt(val channelId: String, val result: String) : MatchingEvent()
    class RematchSuccess(val channelId: String) : MatchingEvent()
    /**
     * Most counts come from the caller, but the accumulated sticker count written by toJson is
     * read from emoji.totalCount rather than from a constructor argument.
     */
    class EmojiExchange(
        val emoji: EmojiStorage,
        val exchangeRate: Int,
        val allStickerCount: Int,
        val exchangeableStickerCount: Int,
        val exchangedStickerCount: Int,
        val exchangedHeartCount: Int,
    ) : MatchingEvent()

    class ConnectReviewEntry(
        val channelId: String,
        val status: ConnectReviewStatus,
        val referral: String,
    ) : MatchingEvent()

    class ConnectReviewComplete(
        val channelId: String,
        val targetId: String,
        val targetName: String,
        val referral: String,
        val emoji: Emoji,
        val content: String?,
    ) : MatchingEvent()

    class MatchRequestComplete(
        val chabotName: String,
        val type: String,
        val message: String,
        val candidate: MatchingCandidate?,
    ) : MatchingEvent()


    /**
     * These data-free events are singletons, so isTrackable, getLabel and toJson match them by
     * identity instead of with is.
     */
    object MatchingAttempt : MatchingEvent()
    object MatchingCancel : MatchingEvent()
    object MatchingComplete : MatchingEvent()
    object MatchingFailure : MatchingEvent()

    override fun isTrackable(): Boolean {
        return when (this) {
            MatchingAttempt,
            MatchingCancel,
            MatchingComplete,
            MatchingFailure,
            is ConnectReviewComplete,
            is ConnectReviewEntry,
            is EmojiExchange,
            is MatchRequestComplete,
            is RematchAttempt,
            is RematchSuccess -> true
        }
    }

    override fun getLabel(): String {
        return when (this) {
            is RematchAttempt -> "다시 만나기 시도"
            is RematchSuccess -> "다시 만나기 성공"
            is EmojiExchange -> "리뷰 스티커 하트로 교환 클릭"
            is ConnectReviewEntry -> "CONNECT 리뷰 진입점 클릭"
            is ConnectReviewComplete -> "CONNECT 리뷰 완료 클릭"
            is MatchRequestComplete -> "퀵요청 완료"
            MatchingComplete -> "매칭 완료"
            MatchingFailure -> "매칭 실패"
            MatchingAttempt -> "매칭 시도"
            MatchingCancel -> "매칭 시도 취소"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                // this@MatchingEvent names the sealed receiver, because plain this inside the
                // buildMap lambda refers to the map builder.
                when (this@MatchingEvent) {
                    is RematchAttempt -> {
                        put("channel_id", channelId)
                        put("result", result)
                    }

                    is ConnectReviewEntry -> {
                        put("channel_id", channelId)
                        // status contributes its value property rather than the object itself.
                        put("status", status.value)
                        put("referral", referral)
                    }

                    is ConnectReviewComplete -> {
                        put("channel_id", channelId)
                        // The target identifier is sent under target_seq, and the three emoji
                        // fields are copied out of the Emoji object as separate keys rather than
                        // nested.
                        put("target_seq", targetId)
                        put("target_name", targetName)
                        put("emoji_seq", emoji.seq)
                        put("emoji_text", emoji.text)
                        put("emoji", emoji.emoji)
                        // content is nullable and is passed to the map without a default, unlike
                        // the other string fields in this branch.
                        put("content", content)
                        put("referral", referral)
                    }

                    is MatchRequestComplete -> {
                        put("chatbot_name", chabotName)
                        put("type", type)
                        put("message", message)
                        // With candidate null this block is skipped, so the event carries only
                        // chatbot_name, type and message; otherwise attribute_values holds a
                        // one-element array wrapping the candidate's value.
                        candidate?.let {
                            put("attribute", it.attributeName)
                            put("attribute_values", arrayOf(it.value))
                        }
                    }
                    is EmojiExchange -> {
                        put("emoji_seq", emoji.seq)
                        put("emoji_text", emoji.text)
                        put("emoji", emoji.emoji)
                        put("exchange_rate", exchangeRate)
                        put("all_emoji_sticker_count", allStickerCount)
                        put("accumulate_sticker_count", emoji.totalCount)
                        put("exchangable_sticker_count", exchangeableStickerCount)
                        put("exchanged_sticker_count", exchangedStickerCount)
                        put("exchanged_heart_count", exchangedHeartCount)
                    }
                    is RematchSuccess -> {
                        put("channel_id", channelId)
                    }

                    // The object events carry no state, so they produce an empty JSON object.
                    MatchingAttempt,
                    MatchingCancel,
                    MatchingComplete,
                    MatchingFailure,
                        -> Unit
                }
            }
        )
    }
}
