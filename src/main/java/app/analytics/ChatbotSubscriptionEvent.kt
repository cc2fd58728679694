/*
 * Turns chatbot subscription screens and actions into analytics events. One exhaustive when maps
 * each subclass to a fixed event name, and a second builds its parameter bundle. Every parameter
 * is stored as a string, numeric sequences included. Nullable fields are stored under their keys
 * as null rather than left out.
 */
package app.analytics

import android.os.Bundle

sealed class ChatbotSubscriptionEvent : AnalyticsEvent {
    /**
     * ViewChatbotSubscription and ViewChatbotSubscriptionGuide take the same fields and fill the
     * same keys, so only the event name tells them apart.
     */
    class ViewChatbotSubscription(
        val chatbotSeq: Int,
        val chatbotName: String,
        val chatbotBundleSeq: Int?,
        val chatbotLanguage: String?,
        val status: String
    ) : ChatbotSubscriptionEvent()

    class ViewChatbotSubscriptionGuide(
        val chatbotSeq: Int,
        val chatbotName: String,
        val chatbotBundleSeq: Int?,
        val chatbotLanguage: String?,
        val status: String
    ) : ChatbotSubscriptionEvent()

    /**
     * Carries the product id and name instead of a status, and sends all six chatbot and product
     * keys.
     */
    class ViewChatbotSubscriptionComplete(
        val chatbotSeq: Int,
        val chatbotName: String,
        val chatbotBundleSeq: Int?,
        val chatbotLanguage: String?,
        val productId: String,
        val productName: String
    ) : ChatbotSubscriptionEvent()

    /**
     * Has no fields, so its parameter bundle is empty.
     */
    class ViewMySubscribed : ChatbotSubscriptionEvent()

    class ViewMySubscribedDetail(val productId: String, val productName: String) :
        ChatbotSubscriptionEvent()

    class TouchChatbotSubscriptionButton(
        val chatbotSeq: Int,
        val chatbotName: String,
        val chatbotBundleSeq: Int?,
        val chatbotLanguage: String?,
        val productId: String,
        val productName: String
    ) : ChatbotSubscriptionEvent()

    class ViewChatbotSubscriptionTryPopup(
        val chatbotSeq: Int,
        val chatbotName: String,
        val chatbotBundleSeq: Int?,
        val chatbotLanguage: String?
    ) : ChatbotSubscriptionEvent()

    class CompleteChatbotSubscription(
        val productId: String,
        val productName: String
    ) : ChatbotSubscriptionEvent()

    override val name: String
        get() {
            // There is no else branch, so with the sealed class a new subclass will not compile
            // until it gets a name here.
            return when (this) {
                is ViewChatbotSubscription -> "view_chatbot_subscription"
                is ViewChatbotSubscriptionGuide -> "view_chatbot_subscription_guide"
                is ViewChatbotSubscriptionComplete -> "view_chatbot_subscription_complete"
                is ViewMySubscribed -> "view_my_subscribed"
                is ViewMySubscribedDetail -> "view_my_subscribed_detail"
                is TouchChatbotSubscriptionButton -> "touch_chatbot_subscription_button"
                is ViewChatbotSubscriptionTryPopup -> "view_chatbot_subscription_try_popup"
                is CompleteChatbotSubscription -> "complete_chatbot_subscription"
            }
        }

    /**
     * Set once as a constant, so every instance of every subclass reports itself enabled.
     */
    override val isEnabled: Boolean = true

    override val parameters: Bundle
        get() {
            // Each read builds a new Bundle, so a caller that changes the result does not affect
            // later reads.
            return when (this) {
                is ViewChatbotSubscription -> {
                    Bundle().apply {
                        // The Int is converted to text, so the bundle holds "42" rather than the
                        // integer 42.
                        putString("chatbot_seq", chatbotSeq.toString())
                        putString("chatbot_name", chatbotName)
                        // A null bundle sequence stays null through ?.toString(), and the key is
                        // still written, with a null value.
                        putString("chatbot_bundle_seq", chatbotBundleSeq?.toString())
                        putString("chatbot_language", chatbotLanguage)
                        putString("status", status)
                    }
                }
                is ViewChatbotSubscriptionGuide -> {
                    Bundle().apply {
                        putString("chatbot_seq", chatbotSeq.toString())
                        putString("chatbot_name", chatbotName)
                        putString("chatbot_bundle_seq", chatbotBundleSeq?.toString())
                        putString("chatbot_language", chatbotLanguage)
                        putString("status", status)
                    }
                }
                is ViewChatbotSubscriptionComplete -> {
                    Bundle().apply {
                        putString("chatbot_seq", chatbotSeq.toString())
                        putString("chatbot_name", chatbotName)
                        putString("chatbot_bundle_seq", chatbotBundleSeq?.toString())
                        putString("chatbot_language", chatbotLanguage)
                        putString("product_id", productId)
                        putString("product_name", productName)
                    }
                }
                is ViewMySubscribed -> Bundle()
                is ViewMySubscribedDetail -> {
                    Bundle().apply {
                        putString("product_id", productId)
                        putString("product_name", productName)
                    }
                }
                is TouchChatbotSubscriptionButton -> {
                    // Fills the same keys as ViewChatbotSubscriptionComplete: chatbot identity
                    // plus product.
                    Bundle().apply {
                        putString("chatbot_seq", chatbotSeq.toString())
                        putString("chatbot_name", chatbotName)
                        putString("chatbot_bundle_seq", chatbotBundleSeq?.toString())
                        putString("chatbot_language", chatbotLanguage)
                        putString("product_id", productId)
                        putString("product_name", productName)
                    }
                }
                is ViewChatbotSubscriptionTryPopup -> {
                    // Sends only the four chatbot identity keys, with no status or product.
                    Bundle().apply {
                        putString("chatbot_seq", chatbotSeq.toString())
                        putString("chatbot_name", chatbotName)
                        putString("chatbot_bundle_seq", chatbotBundleSeq?.toString())
                        putString("chatbot_language", chatbotLanguage)
                    }
                }
                is CompleteChatbotSubscription -> {
                    Bundle().apply {
                        putString("product_id", productId)
                        putString("product_name", productName)
                    }
                }
            }
        }
}
