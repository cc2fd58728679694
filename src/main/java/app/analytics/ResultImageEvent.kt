/*
 * Defines result-image analytics events, all enabled. Three singleton screen-view events send no
 * parameters. Two collection events describe a collection, either by seq and name or by a
 * ResultCollection. The ResultImageItemEvent subclasses share a ResultImage whose identifying
 * fields form a base bundle, and the `also` block adds per-event extras such as referral, chatbot
 * and menu names, collection fields or the share button type.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.result_image.model.ResultCollection
import com.evnetra.hellobot.result_image.model.ResultImage
import com.evnetra.hellobot.share.model.ShareChannel

sealed class ResultImageEvent : AnalyticsEvent {
    override val isEnabled: Boolean
        get() = true

    override val name: String
        get() = when (this) {
            // The singletons are matched by equality, without `is`, since each object has one
            // instance.
            ResultImageScreenEvent -> "view_result_image_screen"
            ResultImageCollectionEvent -> "view_result_image_collection"
            ResultImageStoragesEvent -> "view_result_image_storages"
            is ResultImageCollectionDetailEvent -> "view_result_image_collection_detail"
            is ResultCollectionTouchEvent -> "touch_result_image_collection"
            is ResultImageItemEvent.DeleteResultImageStorageEvent -> "delete_result_image_storage"
            is ResultImageItemEvent.ScreenshotResultImageEvent -> "screenshot_result_image"
            is ResultImageItemEvent.ResultImageDetailEvent -> "view_result_image_detail"
            is ResultImageItemEvent.TouchResultImageItemEvent -> "touch_result_image_item"
            is ResultImageItemEvent.TouchResultImageMessageEvent -> "touch_result_image_message"
            is ResultImageItemEvent.TouchResultImageShareEvent -> "touch_result_image_share_button"
        }

    /**
     * Every item event starts from the same five resultImage keys; the `also` block then branches
     * on the concrete subclass to append its extras to that bundle.
     */
    override val parameters: Bundle?
        get() = when (this) {
            // A null bundle means the event is logged with no parameters.
            ResultImageScreenEvent -> null
            ResultImageCollectionEvent -> null
            ResultImageStoragesEvent -> null
            is ResultImageCollectionDetailEvent -> bundleOf(
                "collection_seq" to collectionSeq,
                "collection_name" to (collectionName ?: "unknown")
            )
            is ResultCollectionTouchEvent -> bundleOf(
                "collection_seq" to collection.seq,
                "collection_name" to collection.title,
                "collected_skill_count" to collection.collectedCount,
                "total_skill_count" to collection.relationCount,
            )
            is ResultImageItemEvent -> bundleOf(
                "chatbot_seq" to resultImage.chatbotSeq,
                "menu_seq" to resultImage.fixedMenuSeq,
                "result_image_seq" to resultImage.resultImageSeq,
                "result_image_title" to resultImage.title,
                "result_image_description" to resultImage.description,
            ).also { bundle ->
                when (this) {
                    is ResultImageItemEvent.ScreenshotResultImageEvent -> {
                        // Screenshot, detail and item-touch events add the same three keys, with a
                        // null chatbot or menu name sent as "unknown".
                        bundle.putString("referral", referral)
                        bundle.putString("chatbot_name", chatbotName ?: "unknown")
                        bundle.putString("menu_name", menuName ?: "unknown")
                    }

                    is ResultImageItemEvent.ResultImageDetailEvent -> {
                        bundle.putString("referral", referral)
                        bundle.putString("chatbot_name", chatbotName ?: "unknown")
                        bundle.putString("menu_name", menuName ?: "unknown")
                    }

                    is ResultImageItemEvent.TouchResultImageItemEvent -> {
                        bundle.putString("referral", referral)
                        bundle.putString("chatbot_name", chatbotName ?: "unknown")
                        bundle.putString("menu_name", menuName ?: "unknown")

                        // Collection keys are added only for a positive collectionSeq; e.g. 0 or
                        // -1 leaves both out, while 12 adds 12 with the name or "unknown".
                        if (collectionSeq > 0) {
                            bundle.putInt("collection_seq", collectionSeq)
                            bundle.putString("collection_name", collectionName ?: "unknown")
                        }
                    }

                    is ResultImageItemEvent.TouchResultImageShareEvent -> {
                        bundle.putString("referral", referral)
                        // KakaoTalk maps to "kakao" and More to "other"; every other channel
                        // reports its own value string.
                        bundle.putString("button_type", when (channel) {
                            ShareChannel.KakaoTalk -> "kakao"
                            ShareChannel.More -> "other"
                            else -> channel.value
                        })
                    }

                    is ResultImageItemEvent.TouchResultImageMessageEvent -> Unit
                    is ResultImageItemEvent.DeleteResultImageStorageEvent -> Unit
                    else -> Unit
                }
            }
        }

    /**
     * Holds the ResultImage whose chatbot seq, menu seq, image seq, title and description appear
     * in every item event's bundle.
     */
    sealed class ResultImageItemEvent(val resultImage: ResultImage) : ResultImageEvent() {
        class TouchResultImageShareEvent(
            resultImage: ResultImage,
            val channel: ShareChannel,
            val referral: String
        ) : ResultImageItemEvent(resultImage)

        class ScreenshotResultImageEvent(
            resultImage: ResultImage,
            val chatbotName: String?,
            val menuName: String?,
            val referral: String
        ) : ResultImageItemEvent(resultImage)

        class DeleteResultImageStorageEvent(resultImage: ResultImage) :
            ResultImageItemEvent(resultImage)

        class ResultImageDetailEvent(
            resultImage: ResultImage,
            val chatbotName: String?,
            val menuName: String?,
            val referral: String
        ) : ResultImageItemEvent(resultImage)

        /**
         * collectionSeq decides whether collection keys are reported; see the positive check in
         * parameters.
         */
        class TouchResultImageItemEvent(
            resultImage: ResultImage,
            val chatbotName: String?,
            val menuName: String?,
            val collectionSeq: Int,
            val collectionName: String?,
            val referral: String
        ) : ResultImageItemEvent(resultImage)

        /**
         * Like the delete-storage event, this sends only the five base resultImage keys.
         */
        class TouchResultImageMessageEvent(resultImage: ResultImage) :
            ResultImageItemEvent(resultImage)
    }

    /**
     * Sends the collection's seq, title, collected count and relation count, the last two as
     * collected_skill_count and total_skill_count.
     */
    class ResultCollectionTouchEvent(val collection: ResultCollection) : ResultImageEvent()

    /**
     * A null collectionName is sent as "unknown".
     */
    class ResultImageCollectionDetailEvent(val collectionSeq: Int, val collectionName: String?) :
        ResultImageEvent()

    object ResultImageCollectionEvent : ResultImageEvent()

    object ResultImageStoragesEvent : ResultImageEvent()

    object ResultImageScreenEvent : ResultImageEvent()
}
