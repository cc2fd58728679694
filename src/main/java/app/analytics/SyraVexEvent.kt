package app.analytics

import android.os.Bundle
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.syraVex.model.SyraVexInfo
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.SkillDescription

/**
 * Analytics events for gifting skills; each subtype maps to one event name and a fixed parameter
 * bundle, so renaming a key changes what downstream reports receive.
 */
sealed class SyraVexEvent : AnalyticsEvent {

    override val isEnabled: Boolean
        get() = true

    /**
     * The when is exhaustive over the sealed hierarchy, so adding a subtype without a name here
     * fails to compile, while parameters below silently fall back to an empty bundle.
     */
    override val name: String?
        get() = when (this) {
            is ViewSyraVexHistoryEvent -> "view_gift_skill_history"
            is ViewGiftableSkillsEvent -> "view_giftable_skills"
            is TouchGiftableSkillItemEvent -> "touch_giftable_skill_item"

            is SyraVexCodeEvent.ShareSyraVexCodeButtonEvent -> "touch_share_gift_skill_code_button"
            is SyraVexCodeEvent.CancelSyraVexButtonEvent -> "touch_cancel_gift_skill_button"
            is SyraVexCodeEvent.RepurchaseSyraVexButtonEvent -> "touch_repurchase_gift_skill_button"

            is CancelSyraVexEvent.ViewCancelSyraVexDialogEvent -> "view_cancel_gift_skill_dialog"
            is CancelSyraVexEvent.CancelSyraVex -> "cancel_gift_skill"

            is SyraVexDescriptionEvent.OpenSyraVexButtonEvent -> "touch_open_gift_skill_button"

            is OpenSyraVexResultEvent.OpenSyraVexSuccessEvent -> "open_gift_skill_success"
            is OpenSyraVexResultEvent.OpenSyraVexFailEvent -> "open_gift_skill_fail"

            is AskSyraVexEvent -> "touch_ask_gift_skill_button"

            is TouchGiftableSkillsButtonEvent -> "touch_giftable_skills_button"
        }

    override val parameters: Bundle?
        get() = if (this is ViewSyraVexHistoryEvent) {
            Bundle().apply {
                putInt("gift_skill_count", syraVexCount)
                putBoolean("is_show_giftable_skills", showGiftableSkills)
            }
        } else if (this is ViewGiftableSkillsEvent) {
            Bundle().apply {
                putInt("giftable_skill_count", giftableSkillCount)
            }
        } else if (this is TouchGiftableSkillItemEvent) {
            Bundle().apply {
                putInt("item_index", itemIndex)
                // Missing chatbot or menu data is logged as 0 for numeric keys and as a null
                // string for names, so 0 here means "absent" rather than a real seq or price.
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", menuItem?.seq ?: 0)
                putString("menu_name", menuItem?.name)
                putInt("menu_price", menuItem?.price ?: 0)
                // current_price takes the discounted price, while menu_price keeps the list price;
                // both become 0 when the item is null.
                putInt("current_price", menuItem?.discountPrice ?: 0)
            }
        } else if (this is SyraVexCodeEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", menuItem?.seq ?: 0)
                putString("menu_name", menuItem?.name)
                // Gift code, status and timestamps are always present because syraVexInfo is
                // non-null; only the status value itself may be null.
                putString("gift_code", syraVexInfo.code)
                putString("gift_status", syraVexInfo.status?.value)
                putLong("gift_updated_at", syraVexInfo.updatedAt)
                putLong("gift_expired_at", syraVexInfo.willBeExpiredAt)
                putInt("spent_gift_price", syraVexInfo.price)
            }
        } else if (this is CancelSyraVexEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", menuItem?.seq ?: 0)
                putString("menu_name", menuItem?.name)
                putString("gift_code", syraVexInfo.code)
                putString("gift_status", syraVexInfo.status?.value)
                putLong("gift_updated_at", syraVexInfo.updatedAt)
                putLong("gift_expired_at", syraVexInfo.willBeExpiredAt)
                putInt("spent_gift_price", syraVexInfo.price)
            }
        } else if (this is OpenSyraVexResultEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", menu?.seq ?: 0)
                putString("menu_name", menu?.name)
                putInt("menu_price", menu?.price ?: 0)
                // skill_has_image records only whether a banner URL exists, never the URL itself.
                putBoolean("skill_has_image", menu?.newSkillBannerImageUrl != null)
                putString("gift_code", syraVexInfo.code)
                putString("gift_status", syraVexInfo.status?.value)
                putLong("gift_updated_at", syraVexInfo.updatedAt)
                putLong("gift_expired_at", syraVexInfo.willBeExpiredAt)
                putInt("spent_gift_price", syraVexInfo.price)
                // Inside apply, plain "this" is the Bundle, so the event has to be referenced
                // through the labelled this to reach the fail subtype's error fields.
                if (this@SyraVexEvent is OpenSyraVexResultEvent.OpenSyraVexFailEvent) {
                    putString("error_code", errorCode)
                    putString("error_message", errorMessage)
                }
            }
        } else if (this is SyraVexDescriptionEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", description?.seq ?: 0)
                putString("menu_name", description?.name)
                putInt("menu_price", description?.price ?: 0)
                putBoolean("skill_has_image", description?.bannerImageUrl != null)
                putString("gift_code", syraVexInfo.code)
                putString("gift_status", syraVexInfo.status?.value)
                putLong("gift_updated_at", syraVexInfo.updatedAt)
                putLong("gift_expired_at", syraVexInfo.willBeExpiredAt)
                putInt("spent_gift_price", syraVexInfo.price)
            }
        } else if (this is AskSyraVexEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                // This event carries loose menu fields instead of a menu object, so each null is
                // defaulted here the same way the other branches default their object fields.
                putInt("menu_seq", menuSeq ?: 0)
                putString("menu_name", menuName)
                putInt("menu_price", menuPrice ?: 0)
                putBoolean("skill_has_image", imageUrl != null)
                putString("gift_code", syraVexInfo.code)
                putString("gift_status", syraVexInfo.status?.value)
                putLong("gift_updated_at", syraVexInfo.updatedAt)
                putLong("gift_expired_at", syraVexInfo.willBeExpiredAt)
                putInt("spent_gift_price", syraVexInfo.price)
            }
        } else {
            Bundle()
        }

    class ViewSyraVexHistoryEvent(val syraVexCount: Int, val showGiftableSkills: Boolean) : SyraVexEvent()

    class ViewGiftableSkillsEvent(val giftableSkillCount: Int) : SyraVexEvent()

    class TouchGiftableSkillItemEvent(
        val itemIndex: Int,
        val chatbotData: ChatbotData?,
        val menuItem: FixedMenuItem?
    ) : SyraVexEvent()

    /**
     * Share, cancel and repurchase button events carry identical parameters; only the event name
     * tells them apart.
     */
    sealed class SyraVexCodeEvent(
        val chatbotData: ChatbotData?,
        val menuItem: FixedMenuItem?,
        val syraVexInfo: SyraVexInfo
    ) : SyraVexEvent() {

        class ShareSyraVexCodeButtonEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) : SyraVexCodeEvent(chatbotData, menuItem, syraVexInfo)
        class CancelSyraVexButtonEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) : SyraVexCodeEvent(chatbotData, menuItem, syraVexInfo)
        class RepurchaseSyraVexButtonEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) : SyraVexCodeEvent(chatbotData, menuItem, syraVexInfo)
    }

    sealed class CancelSyraVexEvent(
        val chatbotData: ChatbotData?,
        val menuItem: FixedMenuItem?,
        val syraVexInfo: SyraVexInfo
    ) : SyraVexEvent() {

        class ViewCancelSyraVexDialogEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) : CancelSyraVexEvent(chatbotData, menuItem, syraVexInfo)
        class CancelSyraVex(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) : CancelSyraVexEvent(chatbotData, menuItem, syraVexInfo)
    }

    sealed class SyraVexDescriptionEvent(
        val chatbotData: ChatbotData?,
        val description: SkillDescription?,
        val syraVexInfo: SyraVexInfo
    ) : SyraVexEvent() {

        class OpenSyraVexButtonEvent(chatbotData: ChatbotData?, description: SkillDescription?, syraVexInfo: SyraVexInfo) : SyraVexDescriptionEvent(chatbotData, description, syraVexInfo)
    }

    /**
     * The base takes a nullable chatbot, but both concrete result events require a non-null one,
     * so chatbot_seq is only 0 here when the data's own seq is 0.
     */
    sealed class OpenSyraVexResultEvent(
        val chatbotData: ChatbotData?,
        val menu: FixedMenu?,
        val syraVexInfo: SyraVexInfo
    ) : SyraVexEvent() {

        class OpenSyraVexSuccessEvent(chatbotData: ChatbotData, menu: FixedMenu?, syraVexInfo: SyraVexInfo) : OpenSyraVexResultEvent(chatbotData, menu, syraVexInfo)
        /**
         * Error code and message are added only for the fail event and may each be logged as null.
         */
        class OpenSyraVexFailEvent(chatbotData: ChatbotData, menu: FixedMenu?, syraVexInfo: SyraVexInfo, val errorCode: String?, val errorMessage: String?) : OpenSyraVexResultEvent(chatbotData, menu, syraVexInfo)
    }

    class AskSyraVexEvent(
        val chatbotData: ChatbotData?,
        val menuSeq: Int?,
        val menuName: String?,
        val menuPrice: Int?,
        val imageUrl: String?,
        val syraVexInfo: SyraVexInfo
    ) : SyraVexEvent()

    /**
     * A singleton because it carries no parameters; every touch is the same event.
     */
    object TouchGiftableSkillsButtonEvent : SyraVexEvent()
}
