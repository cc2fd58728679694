/*
 * Defines the chatbot analytics events as one sealed hierarchy and turns each event into an event
 * name and a parameter Bundle. Each subclass holds only the values captured when it is created.
 * The shared name and parameters getters switch on the concrete subclass to produce the name
 * string and the key/value pairs. Both getters are exhaustive `when` expressions over the sealed
 * type, so a new subclass without a branch in each fails to compile. A few names depend on field
 * values, and each event handles nullable fields its own way: it defaults them, skips them or
 * stores them as null.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLinkType
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.search.model.SearchPopularChatbot

/**
 * Implements AnalyticsEvent. The singleton objects carry no data and are matched by equality in
 * the when branches, while the classes are matched with `is`.
 */
sealed class ChatbotTrackingEvent: AnalyticsEvent {
    object ViewChatbotMain: ChatbotTrackingEvent()
    object TouchFriendsTab : ChatbotTrackingEvent()

    /**
     * linkIndex is treated as zero-based and sent as link_index plus one, so the first link (0) is
     * reported as 1. linkType contributes only its type value.
     */
    class TouchAccessLink(
        val seq: Int?,
        val chatbotName: String?,
        val linkIndex: Int,
        val linkType: ChatbotLinkType,
        val referral: String
    ) : ChatbotTrackingEvent()

    class TouchShowAllLink(
        val seq: Int?,
        val chatbotName: String?
    ) : ChatbotTrackingEvent()

    /**
     * isOn is reported as the button_type string "on" or "off", not as a boolean.
     */
    class TouchAlarmButton(
        val seq: Int?,
        val chatbotName: String?,
        val isOn: Boolean,
    ) : ChatbotTrackingEvent()

    class TouchFollowingButton(
        val seq: Int?,
        val chatbotName: String?,
    ) : ChatbotTrackingEvent()

    class TouchFollowButton(
        val seq: Int?,
        val chatbotName: String?,
    ) : ChatbotTrackingEvent()

    class ViewUnfollowPopup(
        val seq: Int?,
        val chatbotName: String?,
    ) : ChatbotTrackingEvent()

    /**
     * buttonType is passed through unchanged as button_type.
     */
    class TouchUnfollowPopup(
        val seq: Int?,
        val chatbotName: String?,
        val buttonType: String,
    ) : ChatbotTrackingEvent()

    /**
     * Sends the category's title and key as referral_tab_name and referral_tab_key.
     */
    class TouchChatbotFilter(
        val chatbotCategory: ChatbotCategory,
    ) : ChatbotTrackingEvent()

    class SelectChatbotFilter(
        val filter: String
    ) : ChatbotTrackingEvent()

    /**
     * Both subclasses share seq and chatbotName through this parent and produce identical
     * parameters. Only the event name differs between the OS and device variants.
     */
    sealed class ViewSetAlarmPopupButton(
        val seq: Int?,
        val chatbotName: String?,
    ) : ChatbotTrackingEvent() {
        class ViewSetDeviceAlarmPopupButton(
            seq: Int?,
            chatbotName: String?,
        ): ViewSetAlarmPopupButton(seq, chatbotName)

        class ViewSetOsAlarmPopupButton(
            seq: Int?,
            chatbotName: String?,
        ): ViewSetAlarmPopupButton(seq, chatbotName)
    }

    /**
     * Follows the same pattern as ViewSetAlarmPopupButton, with isOk added and reported as
     * button_type "ok" or "cancel".
     */
    sealed class TouchSetAlarmPopupButton(
        val seq: Int?,
        val chatbotName: String?,
        val isOk: Boolean,
    ) : ChatbotTrackingEvent() {
        class TouchSetOsAlarmPopupButton(
            seq: Int?,
            chatbotName: String?,
            isOk: Boolean,
        ): TouchSetAlarmPopupButton(seq, chatbotName, isOk)

        class TouchSetDeviceAlarmPopupButton(
            seq: Int?,
            chatbotName: String?,
            isOk: Boolean,
        ): TouchSetAlarmPopupButton(seq, chatbotName, isOk)
    }

    /**
     * Parameters come from the ChatbotData's seq, name, bundleSeq and languageCode, passed to
     * bundleOf as they are, plus the question text under question.
     */
    class TouchChatbotRecommendQuestion(
        val chatbot: ChatbotData,
        val recommendQuestion: String,
    ): ChatbotTrackingEvent()

    object TouchFriendsChatbotRedeemCodeButton : ChatbotTrackingEvent()

    /**
     * A null referral is sent as "unknown". The guide and done events below use the same fallback.
     */
    class ViewChatbotRedeemCode(
        val referral: String?
    ) : ChatbotTrackingEvent()

    class TouchChatbotRedeemCodeGuide(
        val referral: String?,
        val url: String
    ) : ChatbotTrackingEvent()

    class TouchChatbotRedeemCodeDone(
        val referral: String?
    ) : ChatbotTrackingEvent()

    /**
     * Only the chatbot's seq and name are taken from ChatbotData, along with adUrl sent as
     * ads_url.
     */
    class ViewAdsWeb(val chatbot: ChatbotData, val adUrl: String) : ChatbotTrackingEvent()
    /**
     * chatbotType selects the event name and is not itself put into the parameters. chatbotStatus
     * is added only when it is non-null.
     */
    class TouchChatbotOtherPlatform(
        val seq: Int,
        val chatbotName: String,
        val chatbotType: String,
        val chatbotStatus: String?,
        val referral: String
    ) : ChatbotTrackingEvent()
    /**
     * Only the first five fields are required. For each defaulted field, the parameters getter
     * decides whether a null leaves the key out, stores a null value, or is replaced with a
     * default.
     */
    class TouchChatbot(
        val seq: Int,
        val chatbotName: String,
        val chatbotType: String,
        val newSkill: Boolean,
        val referral: String,
        val chatbotIndex: Int? = null,
        val category: ChatbotCategory? = null,
        val tabIndex: Int? = null,
        val referralTabFilter: String? = null,
        val allTabSection: Boolean? = null,
        val search: String? = null,
        val popularChatbot: SearchPopularChatbot? = null,
        val aiChatbot: Boolean = false,
        val bundleSeq: Int? = null,
        val language: String? = null,
    ) : ChatbotTrackingEvent()
    /**
     * Missing bundleSeq and languageCode are sent as 0 and an empty string.
     * TouchChatbotRecommendQuestion, by contrast, passes them through as they are.
     */
    class ClickChatButton(val chatbot: ChatbotData) : ChatbotTrackingEvent()
    class ViewPopupWillOpen(val chatbot: ChatbotData) : ChatbotTrackingEvent()
    /**
     * Unlike ViewPopupWillOpen, this event sends the given referral instead of the chatbot's
     * status.
     */
    class ViewPopupClosed(val chatbot: ChatbotData, val referral: String) : ChatbotTrackingEvent()
    /**
     * isHellobot only picks the event name. The nullable fields are replaced with 0 or an empty
     * string in the parameters.
     */
    class ViewProfile(
        val seq: Int,
        val bundleSeq: Int?,
        val isHellobot: Boolean,
        val chatbotName: String?,
        val language: String?,
    ): ChatbotTrackingEvent()

    class ShareAtProfile(val seq: Int, val chatbotName: String) : ChatbotTrackingEvent()

    /**
     * Every event in this hierarchy reports itself as enabled, with no per-event switch.
     */
    override val isEnabled: Boolean
        get() = true

    /**
     * Maps each subclass to a fixed snake_case name. The exceptions are TouchChatbotOtherPlatform
     * and ViewProfile, whose names depend on a field value.
     */
    override val name: String
        get() = when (this) {
            ViewChatbotMain -> "view_chatbot_main"
            TouchFriendsTab -> "touch_friends_tab"
            is TouchAccessLink -> "touch_access_link"
            is TouchAlarmButton -> "touch_alarm_button"
            is TouchShowAllLink -> "touch_show_all_link"
            is TouchFollowingButton -> "touch_following_button"
            is TouchFollowButton -> "touch_follow_button"
            is ViewUnfollowPopup -> "view_unfollow_popup"
            is TouchUnfollowPopup -> "touch_unfollow_popup"
            is SelectChatbotFilter -> "select_chatbot_filter"
            is TouchChatbotFilter -> "touch_chatbot_filter"
            is ViewSetAlarmPopupButton.ViewSetOsAlarmPopupButton -> "view_set_os_alarm_popup_button"
            is ViewSetAlarmPopupButton.ViewSetDeviceAlarmPopupButton -> "view_set_device_alarm_popup_button"
            is TouchSetAlarmPopupButton.TouchSetOsAlarmPopupButton -> "touch_set_os_alarm_popup_button"
            is TouchSetAlarmPopupButton.TouchSetDeviceAlarmPopupButton -> "touch_set_device_alarm_popup_button"
            is TouchChatbotRecommendQuestion -> "touch_chatbot_recommend_question"
            TouchFriendsChatbotRedeemCodeButton -> "touch_friends_chatbot_redeem_code_button"
            is ViewChatbotRedeemCode -> "view_chatbot_redeem_code"
            is TouchChatbotRedeemCodeGuide -> "touch_chatbot_redeem_code_guide"
            is TouchChatbotRedeemCodeDone -> "touch_chatbot_redeem_code_done"
            is TouchChatbot -> "touch_chatbot"
            is TouchChatbotOtherPlatform -> {
                // Matching is exact and case-sensitive. "mybot" gives touch_chatbot_mybot, while
                // "MyBot" or any unlisted type falls through to touch_chatbot_other_platform.
                when(chatbotType) {
                    "ads" -> "touch_chatbot_ads"
                    "hellobot" -> "touch_chatbot_hellobot"
                    "mybot" -> "touch_chatbot_mybot"
                    else -> "touch_chatbot_other_platform"
                }
            }
            is ClickChatButton -> "click_chat_button"
            is ViewProfile -> if (isHellobot) "view_hellobot_profile" else "view_others_profile"
            is ViewAdsWeb -> "view_ads_web"
            is ShareAtProfile -> "share_at_profile"
            is ViewPopupWillOpen -> "view_popup_willopen"
            is ViewPopupClosed -> "view_popup_closed"
        }

    /**
     * Builds a new Bundle on every read, and the three data-less objects return null. Most
     * branches use bundleOf, which stores a null value under its key rather than leaving the key
     * out.
     */
    override val parameters: Bundle?
        get() = when (this) {
            ViewChatbotMain -> null
            TouchFriendsTab -> null
            is TouchAccessLink -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName,
                "link_index" to linkIndex + 1,
                "link_type" to linkType.type,
                "referral" to referral
            )
            is TouchAlarmButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName,
                "button_type" to if (isOn) "on" else "off"
            )
            is TouchFollowingButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is TouchFollowButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is ViewUnfollowPopup -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is TouchUnfollowPopup -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName,
                "button_type" to buttonType
            )
            is TouchShowAllLink -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is TouchChatbotFilter -> bundleOf(
                "referral_tab_name" to chatbotCategory.title,
                "referral_tab_key" to chatbotCategory.key,
            )
            is SelectChatbotFilter -> bundleOf(
                "filter" to filter,
            )
            is ViewSetAlarmPopupButton.ViewSetOsAlarmPopupButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is ViewSetAlarmPopupButton.ViewSetDeviceAlarmPopupButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is TouchSetAlarmPopupButton.TouchSetOsAlarmPopupButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName,
                "button_type" to if(isOk) "ok" else "cancel"
            )
            is TouchSetAlarmPopupButton.TouchSetDeviceAlarmPopupButton -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName,
                "button_type" to if(isOk) "ok" else "cancel"
            )
            is TouchChatbotRecommendQuestion -> bundleOf(
                "chatbot_seq" to chatbot.seq,
                "chatbot_name" to chatbot.name,
                "chatbot_bundle_seq" to chatbot.bundleSeq,
                "chatbot_language" to chatbot.languageCode,
                "question" to recommendQuestion,
            )
            TouchFriendsChatbotRedeemCodeButton -> null
            is ViewChatbotRedeemCode -> bundleOf(
                "referral" to (referral ?: "unknown"),
            )
            is TouchChatbotRedeemCodeGuide -> bundleOf(
                "url" to url,
                "referral" to (referral ?: "unknown"),
            )
            is TouchChatbotRedeemCodeDone -> bundleOf(
                "referral" to (referral ?: "unknown"),
            )
            is TouchChatbot -> Bundle().apply {
                // Built with explicit put calls instead of bundleOf, so that each optional field
                // can be left out when null. seq goes in as an Int.
                putInt("chatbot_seq", seq)
                putString("chatbot_name", chatbotName)
                putString("referral", referral)
                putString("type", chatbotType)
                putString("new_skill", if (newSkill) "yes" else "no")
                chatbotIndex?.let { putInt("chatbot_index", it + 1) } // 0 index -> 1 index
                // Unlike the optional keys below, a null category still writes both tab keys, with
                // null String values.
                putString("referral_tab_name", category?.title)
                putString("referral_tab_key", category?.key)
                // tabIndex is stored as given, without the one-based shift applied to
                // chatbotIndex.
                tabIndex?.let { putInt("tab_index", it) }
                referralTabFilter?.let { putString("referral_tab_filter", it) }
                // allTabSection true is reported as "trend" and false as "list". A null value
                // leaves the key out.
                allTabSection?.let { putString("referral_all_tab_section", if (it) "trend" else "list") }
                search?.let { putString("referral_search", it) }
                popularChatbot?.let {
                    // Written only when popularChatbot is set. For example, rank 3 with isNew
                    // false and variationValue 2 gives chabot_rank 3 and chatbot_rank_diff "2".
                    putInt("chabot_rank", it.rank)
                    // "new" for a newly ranked chatbot, otherwise the rank delta
                    putString("chatbot_rank_diff", if (it.isNew) "new" else "${it.variationValue}")
                }
                putString("referral_tab_name", category?.title)
                // is_ai_chatbot is always written, and it is false when the caller leaves
                // aiChatbot at its default.
                putBoolean("is_ai_chatbot", aiChatbot)
                // An absent language becomes "" and an absent bundleSeq becomes 0 rather than
                // being skipped, matching ClickChatButton and ViewProfile.
                putString("chatbot_language", language.orEmpty())
                putInt("chatbot_bundle_seq", bundleSeq ?: 0)
            }
            is TouchChatbotOtherPlatform -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName,
                "referral" to referral
            ).apply { chatbotStatus?.let { putString("chatbot_status", it)} }
            is ClickChatButton -> bundleOf(
                "chatbot_seq" to chatbot.seq,
                "chatbot_name" to chatbot.name,
                "chatbot_bundle_seq" to (chatbot.bundleSeq ?: 0),
                "chatbot_language" to chatbot.languageCode.orEmpty(),
            )
            is ViewProfile -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_bundle_seq" to (bundleSeq ?: 0),
                "chatbot_name" to chatbotName.orEmpty(),
                "chatbot_language" to language.orEmpty(),
            )
            is ViewAdsWeb -> bundleOf(
                "chatbot_seq" to chatbot.seq,
                "chatbot_name" to chatbot.name,
                "ads_url" to adUrl
            )
            is ShareAtProfile -> bundleOf(
                "chatbot_seq" to seq,
                "chatbot_name" to chatbotName
            )
            is ViewPopupWillOpen -> bundleOf(
                "chatbot_seq" to chatbot.seq,
                "chatbot_name" to chatbot.name,
                "chatbot_status" to chatbot.chatBotStatus?.value
            )
            is ViewPopupClosed -> bundleOf(
                "chatbot_seq" to chatbot.seq,
                "chatbot_name" to chatbot.name,
                "referral" to referral
            )
        }
}
