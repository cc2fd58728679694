/*
 * Sends gift-skill analytics events through AnalyticsHub.instance(), one event per default method,
 * so an implementing class gets the whole set without code of its own. The methods that take only
 * a position, a flag or nullable menu data always log. Where a GiftSkillInfo is nullable, it is
 * checked first and nothing is sent when it is null. Every other argument, nulls included, goes
 * into the event's constructor as given.
 */
package app.tracking

import app.analytics.GiftSkillEvent
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.giftSkill.model.GiftSkillInfo
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.SkillDescription
import tracking.AnalyticsHub

/**
 * Most gift logs are dropped when GiftSkillInfo is null. The methods that take a non-null
 * GiftSkillInfo always log.
 */
interface GiftSkillTracker {

    /**
     * The event takes no arguments, so every call records the same tap.
     */
    fun logGiftSkillEmpty() {
        AnalyticsHub.instance().log(GiftSkillEvent.TouchGiftableSkillsButtonEvent)
    }

    /**
     * position and isGift go into the event unchanged, and no range is checked here.
     */
    fun logGiftToggle(position: Int, isGift: Boolean) {
        AnalyticsHub.instance().log(GiftSkillEvent.ViewGiftSkillHistoryEvent(position, isGift))
    }

    /**
     * The position is recorded as given, so a negative or out-of-range index is logged too.
     */
    fun logGiftIndex(position: Int) {
        AnalyticsHub.instance().log(GiftSkillEvent.ViewGiftableSkillsEvent(position))
    }

    /**
     * Neither argument is checked: the event is logged even when both chatbotData and
     * fixedMenuItem are null, and it carries no GiftSkillInfo.
     */
    fun logGiftItem(position: Int, chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?) {
        AnalyticsHub.instance().log(GiftSkillEvent.TouchGiftableSkillItemEvent(position, chatbotData, fixedMenuItem))
    }

    /**
     * With info present, the event is logged even when both chatbotData and fixedMenu are null.
     */
    fun logGiftSkillMenu(chatbotData: ChatbotData?, fixedMenu: FixedMenu?, info: GiftSkillInfo?) {
        // Rebinding info to the non-null value lets it be passed where a non-null GiftSkillInfo is
        // expected.
        val info = info ?: return
        // The menu fields are pulled out one by one and become null when fixedMenu is null, while
        // chatbotData may stay null.
        AnalyticsHub.instance().log(
            GiftSkillEvent.AskGiftSkillEvent(
                chatbotData,
                fixedMenu?.seq,
                fixedMenu?.name,
                fixedMenu?.price,
                fixedMenu?.newSkillBannerImageUrl,
                info
            )
        )
    }

    fun logGiftSkillDescriptionView(
        chatbotData: ChatbotData?,
        skillDescription: SkillDescription?,
        info: GiftSkillInfo?
    ) {
        // This builds the same AskGiftSkill event as logGiftSkillMenu, with the fields taken from
        // a SkillDescription. Its banner comes from bannerImageUrl, not newSkillBannerImageUrl.
        val info = info ?: return
        // skillDescription may be null, and its seq, name, price and banner are then all null in
        // the event.
        AnalyticsHub.instance().log(
            GiftSkillEvent.AskGiftSkillEvent(
                chatbotData,
                skillDescription?.seq,
                skillDescription?.name,
                skillDescription?.price,
                skillDescription?.bannerImageUrl,
                info
            )
        )
    }

    fun logGiftItemTap(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) {
        // Records CancelGiftSkill. The dialog view and the button tap are separate events, logged
        // in logGiftItemClick and logGiftItemSelect.
        AnalyticsHub.instance().log(GiftSkillEvent.CancelGiftSkillEvent.CancelGiftSkill(chatbotData, fixedMenuItem, giftSkillInfo))
    }

    /**
     * chatbotData is non-null here and the whole FixedMenu is passed, unlike the AskGiftSkill
     * methods that take its fields one by one.
     */
    fun logGiftMenuView(chatbotData: ChatbotData, fixedMenu: FixedMenu?, info: GiftSkillInfo?) {
        val info = info ?: return
        AnalyticsHub.instance().log(GiftSkillEvent.OpenGiftSkillResultEvent.OpenGiftSkillSuccessEvent(chatbotData, fixedMenu, info))
    }

    /**
     * This is the failure counterpart of logGiftMenuView, with the same null rule for info.
     */
    fun logGiftMenuAction(
        chatbotData: ChatbotData,
        fixedMenu: FixedMenu?,
        info: GiftSkillInfo?,
        state: String?,
        stateCode: String?
    ) {
        val info = info ?: return
        // state and stateCode are optional details of the failure and are forwarded even when
        // null.
        AnalyticsHub.instance().log(GiftSkillEvent.OpenGiftSkillResultEvent.OpenGiftSkillFailEvent(chatbotData, fixedMenu, info, state, stateCode))
    }

    /**
     * The whole SkillDescription goes into the event, nullable, unlike
     * logGiftSkillDescriptionView, which takes its fields apart.
     */
    fun logGiftDescriptionClick(chatbotData: ChatbotData?, skillDescription: SkillDescription?, giftSkillInfo: GiftSkillInfo) {
        AnalyticsHub.instance().log(GiftSkillEvent.GiftSkillDescriptionEvent.OpenGiftSkillButtonEvent(chatbotData, skillDescription, giftSkillInfo))
    }

    /**
     * This builds the same OpenGiftSkillButton event as logGiftDescriptionClick, but it is skipped
     * when info is null.
     */
    fun logGiftDescriptionView(chatbotData: ChatbotData?, skillDescription: SkillDescription?, info: GiftSkillInfo?) {
        val info = info ?: return
        AnalyticsHub.instance().log(GiftSkillEvent.GiftSkillDescriptionEvent.OpenGiftSkillButtonEvent(chatbotData, skillDescription, info))
    }

    /**
     * This event is in the CancelGiftSkillEvent group, while logGiftItemSelect's cancel button
     * event is in GiftSkillCodeEvent.
     */
    fun logGiftItemClick(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) {
        AnalyticsHub.instance().log(GiftSkillEvent.CancelGiftSkillEvent.ViewCancelGiftSkillDialogEvent(chatbotData, fixedMenuItem, giftSkillInfo))
    }

    fun logGiftItemSelect(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, giftSkillInfo: GiftSkillInfo) {
        AnalyticsHub.instance().log(GiftSkillEvent.GiftSkillCodeEvent.CancelGiftSkillButtonEvent(chatbotData, fixedMenuItem, giftSkillInfo))
    }

    fun logGiftItemDetail(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, info: GiftSkillInfo?) {
        // A plain null check, with no rebinding, lets the smart cast carry info into the call.
        if (info == null) return
        AnalyticsHub.instance().log(GiftSkillEvent.GiftSkillCodeEvent.RepurchaseGiftSkillButtonEvent(chatbotData, fixedMenuItem, info))
    }

    /**
     * Together with logGiftItemDetail and logGiftItemSelect, this logs one of the three
     * GiftSkillCodeEvent button events, here the share-code button.
     */
    fun logGiftItemAction(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, info: GiftSkillInfo?) {
        val info = info ?: return
        AnalyticsHub.instance().log(GiftSkillEvent.GiftSkillCodeEvent.ShareGiftSkillCodeButtonEvent(chatbotData, fixedMenuItem, info))
    }
}
