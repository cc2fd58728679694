/*
 * Defines the gift-skill analytics events as a sealed hierarchy, with the name and parameters
 * getters dispatching on the concrete subtype. Intermediate sealed classes group subtypes that
 * share constructor fields, and the parameters getter has one branch per group, so every member of
 * a group logs the same keys. giftSkillInfo is non-null wherever it appears, so its five gift keys
 * are always written, while chatbot and menu data are nullable and get defaults. Nothing is
 * cached: each read of a getter builds its result again.
 */
package app.analytics

import android.os.Bundle
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.SkillDescription

/**
 * Analytics events for gifting skills; each subtype maps to one event name and a fixed parameter
 * bundle, so renaming a key changes what downstream reports receive.
 */
sealed class GiftSkillEvent : AnalyticsEvent {

    /**
     * Overrides the interface default with the same value, so every gift event is sent.
     */
    override val isEnabled: Boolean
        get() = true

    /**
     * The when is exhaustive over the sealed hierarchy, so adding a subtype without a name here
     * fails to compile, while parameters below silently fall back to an empty bundle.
     */
    override val name: String?
        get() = when (this) {
            is ViewGiftSkillHistoryEvent -> "view_gift_skill_history"
            is ViewGiftableSkillsEvent -> "view_giftable_skills"
            is TouchGiftableSkillItemEvent -> "touch_giftable_skill_item"

            is GiftSkillCodeEvent.ShareGiftSkillCodeButtonEvent -> "touch_share_gift_skill_code_button"
            is GiftSkillCodeEvent.CancelGiftSkillButtonEvent -> "touch_cancel_gift_skill_button"
            is GiftSkillCodeEvent.RepurchaseGiftSkillButtonEvent -> "touch_repurchase_gift_skill_button"

            is CancelGiftSkillEvent.ViewCancelGiftSkillDialogEvent -> "view_cancel_gift_skill_dialog"
            is CancelGiftSkillEvent.CancelGiftSkill -> "cancel_gift_skill"

            is GiftSkillDescriptionEvent.OpenGiftSkillButtonEvent -> "touch_open_gift_skill_button"

            is OpenGiftSkillResultEvent.OpenGiftSkillSuccessEvent -> "open_gift_skill_success"
            is OpenGiftSkillResultEvent.OpenGiftSkillFailEvent -> "open_gift_skill_fail"

            is AskGiftSkillEvent -> "touch_ask_gift_skill_button"

            is TouchGiftableSkillsButtonEvent -> "touch_giftable_skills_button"
        }

    /**
     * Each branch smart-casts this, so the subtype's fields are read inside apply without casts;
     * the branch types don't overlap, so their order doesn't change the result. Only
     * TouchGiftableSkillsButtonEvent reaches the final else today.
     */
    override val parameters: Bundle?
        get() = if (this is ViewGiftSkillHistoryEvent) {
            // A new Bundle is built on every read of parameters, so changes a caller makes to one
            // returned bundle don't show up in the next.
            Bundle().apply {
                putInt("gift_skill_count", giftSkillCount)
                // The key is_show_giftable_skills takes its value from showGiftableSkills; the key
                // and the field name differ.
                putBoolean("is_show_giftable_skills", showGiftableSkills)
            }
        } else if (this is ViewGiftableSkillsEvent) {
            Bundle().apply {
                putInt("giftable_skill_count", giftableSkillCount)
            }
        } else if (this is TouchGiftableSkillItemEvent) {
            Bundle().apply {
                // item_index is logged as given, with no shift to one-based.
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
        } else if (this is GiftSkillCodeEvent) {
            Bundle().apply {
                // This branch logs no menu_price or current_price, unlike the item touch above,
                // even though menuItem carries a price.
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", menuItem?.seq ?: 0)
                putString("menu_name", menuItem?.name)
                // Gift code, status and timestamps are always present because giftSkillInfo is
                // non-null; only the status value itself may be null.
                putString("gift_code", giftSkillInfo.code)
                // gift_status is the value string of the status; a null status logs a null
                // gift_status while the other gift keys stay set.
                putString("gift_status", giftSkillInfo.status?.value)
                putLong("gift_updated_at", giftSkillInfo.updatedAt)
                putLong("gift_expired_at", giftSkillInfo.willBeExpiredAt)
                // spent_gift_price is the gift's own price from giftSkillInfo, not the menu's
                // price.
                putInt("spent_gift_price", giftSkillInfo.price)
            }
        } else if (this is CancelGiftSkillEvent) {
            // Writes the same keys as the GiftSkillCodeEvent branch; the two groups are separate
            // sealed classes, so a key change in one branch has to be repeated here by hand.
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                putInt("menu_seq", menuItem?.seq ?: 0)
                putString("menu_name", menuItem?.name)
                putString("gift_code", giftSkillInfo.code)
                putString("gift_status", giftSkillInfo.status?.value)
                putLong("gift_updated_at", giftSkillInfo.updatedAt)
                putLong("gift_expired_at", giftSkillInfo.willBeExpiredAt)
                putInt("spent_gift_price", giftSkillInfo.price)
            }
        } else if (this is OpenGiftSkillResultEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                // The menu here is a FixedMenu, not a FixedMenuItem, so the menu keys come from a
                // different type than in the branches above.
                putInt("menu_seq", menu?.seq ?: 0)
                putString("menu_name", menu?.name)
                putInt("menu_price", menu?.price ?: 0)
                // skill_has_image records only whether a banner URL exists, never the URL itself.
                putBoolean("skill_has_image", menu?.newSkillBannerImageUrl != null)
                putString("gift_code", giftSkillInfo.code)
                putString("gift_status", giftSkillInfo.status?.value)
                putLong("gift_updated_at", giftSkillInfo.updatedAt)
                putLong("gift_expired_at", giftSkillInfo.willBeExpiredAt)
                putInt("spent_gift_price", giftSkillInfo.price)
                // Inside apply, plain "this" is the Bundle, so the event has to be referenced
                // through the labelled this to reach the fail subtype's error fields.
                if (this@GiftSkillEvent is OpenGiftSkillResultEvent.OpenGiftSkillFailEvent) {
                    // Both keys are put even when their values are null, so a fail event always
                    // carries error_code and error_message keys.
                    putString("error_code", errorCode)
                    putString("error_message", errorMessage)
                }
            }
        } else if (this is GiftSkillDescriptionEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                // The menu keys come from the SkillDescription, so menu_seq, menu_name and
                // menu_price describe that skill; with no description they log 0, null and 0.
                putInt("menu_seq", description?.seq ?: 0)
                putString("menu_name", description?.name)
                putInt("menu_price", description?.price ?: 0)
                // Checks the description's bannerImageUrl, the counterpart of
                // newSkillBannerImageUrl in the result branch.
                putBoolean("skill_has_image", description?.bannerImageUrl != null)
                putString("gift_code", giftSkillInfo.code)
                putString("gift_status", giftSkillInfo.status?.value)
                putLong("gift_updated_at", giftSkillInfo.updatedAt)
                putLong("gift_expired_at", giftSkillInfo.willBeExpiredAt)
                putInt("spent_gift_price", giftSkillInfo.price)
            }
        } else if (this is AskGiftSkillEvent) {
            Bundle().apply {
                putInt("chatbot_seq", chatbotData?.seq ?: 0)
                putString("chatbot_name", chatbotData?.name)
                // This event carries loose menu fields instead of a menu object, so each null is
                // defaulted here the same way the other branches default their object fields.
                putInt("menu_seq", menuSeq ?: 0)
                putString("menu_name", menuName)
                putInt("menu_price", menuPrice ?: 0)
                // Only null counts as no image; an empty imageUrl still logs true.
                putBoolean("skill_has_image", imageUrl != null)
                putString("gift_code", giftSkillInfo.code)
                putString("gift_status", giftSkillInfo.status?.value)
                putLong("gift_updated_at", giftSkillInfo.updatedAt)
                putLong("gift_expired_at", giftSkillInfo.willBeExpiredAt)
                putInt("spent_gift_price", giftSkillInfo.price)
            }
        } else {
            // Returns an empty Bundle rather than null, so callers always get a bundle from these
            // events.
            Bundle()
        }

    /**
     * Both values are logged as given; nothing here checks the count against a list size.
     */
    class ViewGiftSkillHistoryEvent(val giftSkillCount: Int, val showGiftableSkills: Boolean) : GiftSkillEvent()

    class ViewGiftableSkillsEvent(val giftableSkillCount: Int) : GiftSkillEvent()

    /**
     * itemIndex and the two nullable objects are logged as they are; a null chatbot or menu still
     * yields an event, with default values.
     */
    class TouchGiftableSkillItemEvent(
        val itemIndex: Int,
        val chatbotData: ChatbotData?,
        val menuItem: FixedMenuItem?
    ) : GiftSkillEvent()

    /**
     * Share, cancel and repurchase button events carry identical parameters; only the event name
     * tells them apart.
     */
    sealed class GiftSkillCodeEvent(
        val chatbotData: ChatbotData?,
        val menuItem: FixedMenuItem?,
        val giftSkillInfo: GiftSkillInfo
    ) : GiftSkillEvent() {

        /**
         * Each constructor forwards all three arguments unchanged to GiftSkillCodeEvent and
         * declares no fields of its own.
         */
        class ShareGiftSkillCodeButtonEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) : GiftSkillCodeEvent(chatbotData, menuItem, giftSkillInfo)
        class CancelGiftSkillButtonEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) : GiftSkillCodeEvent(chatbotData, menuItem, giftSkillInfo)
        class RepurchaseGiftSkillButtonEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) : GiftSkillCodeEvent(chatbotData, menuItem, giftSkillInfo)
    }

    /**
     * Has the same constructor shape as GiftSkillCodeEvent but is a separate group, so it matches
     * a separate parameters branch.
     */
    sealed class CancelGiftSkillEvent(
        val chatbotData: ChatbotData?,
        val menuItem: FixedMenuItem?,
        val giftSkillInfo: GiftSkillInfo
    ) : GiftSkillEvent() {

        /**
         * Both cancel events forward their arguments unchanged; only the event name separates the
         * dialog view from the cancel itself.
         */
        class ViewCancelGiftSkillDialogEvent(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) : CancelGiftSkillEvent(chatbotData, menuItem, giftSkillInfo)
        class CancelGiftSkill(chatbotData: ChatbotData?, menuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) : CancelGiftSkillEvent(chatbotData, menuItem, giftSkillInfo)
    }

    /**
     * Menu data comes here as a SkillDescription rather than as a menu item.
     */
    sealed class GiftSkillDescriptionEvent(
        val chatbotData: ChatbotData?,
        val description: SkillDescription?,
        val giftSkillInfo: GiftSkillInfo
    ) : GiftSkillEvent() {

        /**
         * The group's only subtype; its parameters branch would also serve any subtype added to
         * the group.
         */
        class OpenGiftSkillButtonEvent(chatbotData: ChatbotData?, description: SkillDescription?, giftSkillInfo: GiftSkillInfo) : GiftSkillDescriptionEvent(chatbotData, description, giftSkillInfo)
    }

    /**
     * The base takes a nullable chatbot, but both concrete result events require a non-null one,
     * so chatbot_seq is only 0 here when the data's own seq is 0.
     */
    sealed class OpenGiftSkillResultEvent(
        val chatbotData: ChatbotData?,
        val menu: FixedMenu?,
        val giftSkillInfo: GiftSkillInfo
    ) : GiftSkillEvent() {

        /**
         * Logs the same keys as the fail event, except error_code and error_message.
         */
        class OpenGiftSkillSuccessEvent(chatbotData: ChatbotData, menu: FixedMenu?, giftSkillInfo: GiftSkillInfo) : OpenGiftSkillResultEvent(chatbotData, menu, giftSkillInfo)
        /**
         * Error code and message are added only for the fail event and may each be logged as null.
         */
        class OpenGiftSkillFailEvent(chatbotData: ChatbotData, menu: FixedMenu?, giftSkillInfo: GiftSkillInfo, val errorCode: String?, val errorMessage: String?) : OpenGiftSkillResultEvent(chatbotData, menu, giftSkillInfo)
    }

    /**
     * menuPrice is logged only as menu_price; this event has no current_price, and giftSkillInfo
     * is its only non-null field.
     */
    class AskGiftSkillEvent(
        val chatbotData: ChatbotData?,
        val menuSeq: Int?,
        val menuName: String?,
        val menuPrice: Int?,
        val imageUrl: String?,
        val giftSkillInfo: GiftSkillInfo
    ) : GiftSkillEvent()

    /**
     * A singleton because it carries no parameters; every touch is the same event.
     */
    object TouchGiftableSkillsButtonEvent : GiftSkillEvent()
}
