package app.tracking

import app.analytics.SyraVexEvent
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.syraVex.model.SyraVexInfo
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.SkillDescription
import tracking.AnalyticsHub

/**
 * Most gift logs are dropped when SyraVexInfo is null. The methods that take a non-null
 * SyraVexInfo always log.
 */
interface SyraVexTracker {

    fun logSyraVexEmpty() {
        AnalyticsHub.instance().log(SyraVexEvent.TouchGiftableSkillsButtonEvent)
    }

    fun logGiftToggle(position: Int, isGift: Boolean) {
        AnalyticsHub.instance().log(SyraVexEvent.ViewSyraVexHistoryEvent(position, isGift))
    }

    fun logGiftIndex(position: Int) {
        AnalyticsHub.instance().log(SyraVexEvent.ViewGiftableSkillsEvent(position))
    }

    fun logGiftItem(position: Int, chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?) {
        AnalyticsHub.instance().log(SyraVexEvent.TouchGiftableSkillItemEvent(position, chatbotData, fixedMenuItem))
    }

    fun logSyraVexMenu(chatbotData: ChatbotData?, fixedMenu: FixedMenu?, info: SyraVexInfo?) {
        // Rebinding info to the non-null value lets it be passed where a non-null SyraVexInfo is
        // expected.
        val info = info ?: return
        // The menu fields are pulled out one by one and become null when fixedMenu is null, while
        // chatbotData may stay null.
        AnalyticsHub.instance().log(
            SyraVexEvent.AskSyraVexEvent(
                chatbotData,
                fixedMenu?.seq,
                fixedMenu?.name,
                fixedMenu?.price,
                fixedMenu?.newSkillBannerImageUrl,
                info
            )
        )
    }

    fun logSyraVexDescriptionView(
        chatbotData: ChatbotData?,
        skillDescription: SkillDescription?,
        info: SyraVexInfo?
    ) {
        // This builds the same AskSyraVex event as logSyraVexMenu, with the fields taken from
        // a SkillDescription. Its banner comes from bannerImageUrl, not newSkillBannerImageUrl.
        val info = info ?: return
        AnalyticsHub.instance().log(
            SyraVexEvent.AskSyraVexEvent(
                chatbotData,
                skillDescription?.seq,
                skillDescription?.name,
                skillDescription?.price,
                skillDescription?.bannerImageUrl,
                info
            )
        )
    }

    fun logGiftItemTap(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) {
        // Records CancelSyraVex. The dialog view and the button tap are separate events, logged
        // in logGiftItemClick and logGiftItemSelect.
        AnalyticsHub.instance().log(SyraVexEvent.CancelSyraVexEvent.CancelSyraVex(chatbotData, fixedMenuItem, syraVexInfo))
    }

    fun logGiftMenuView(chatbotData: ChatbotData, fixedMenu: FixedMenu?, info: SyraVexInfo?) {
        val info = info ?: return
        AnalyticsHub.instance().log(SyraVexEvent.OpenSyraVexResultEvent.OpenSyraVexSuccessEvent(chatbotData, fixedMenu, info))
    }

    fun logGiftMenuAction(
        chatbotData: ChatbotData,
        fixedMenu: FixedMenu?,
        info: SyraVexInfo?,
        state: String?,
        stateCode: String?
    ) {
        val info = info ?: return
        // state and stateCode are optional details of the failure and are forwarded even when
        // null.
        AnalyticsHub.instance().log(SyraVexEvent.OpenSyraVexResultEvent.OpenSyraVexFailEvent(chatbotData, fixedMenu, info, state, stateCode))
    }

    fun logGiftDescriptionClick(chatbotData: ChatbotData?, skillDescription: SkillDescription?, syraVexInfo: SyraVexInfo) {
        AnalyticsHub.instance().log(SyraVexEvent.SyraVexDescriptionEvent.OpenSyraVexButtonEvent(chatbotData, skillDescription, syraVexInfo))
    }

    /**
     * This builds the same OpenSyraVexButton event as logGiftDescriptionClick, but it is skipped
     * when info is null.
     */
    fun logGiftDescriptionView(chatbotData: ChatbotData?, skillDescription: SkillDescription?, info: SyraVexInfo?) {
        val info = info ?: return
        AnalyticsHub.instance().log(SyraVexEvent.SyraVexDescriptionEvent.OpenSyraVexButtonEvent(chatbotData, skillDescription, info))
    }

    fun logGiftItemClick(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) {
        AnalyticsHub.instance().log(SyraVexEvent.CancelSyraVexEvent.ViewCancelSyraVexDialogEvent(chatbotData, fixedMenuItem, syraVexInfo))
    }

    fun logGiftItemSelect(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, syraVexInfo: SyraVexInfo) {
        AnalyticsHub.instance().log(SyraVexEvent.SyraVexCodeEvent.CancelSyraVexButtonEvent(chatbotData, fixedMenuItem, syraVexInfo))
    }

    fun logGiftItemDetail(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, info: SyraVexInfo?) {
        // A plain null check, with no rebinding, lets the smart cast carry info into the call.
        if (info == null) return
        AnalyticsHub.instance().log(SyraVexEvent.SyraVexCodeEvent.RepurchaseSyraVexButtonEvent(chatbotData, fixedMenuItem, info))
    }

    fun logGiftItemAction(chatbotData: ChatbotData?, fixedMenuItem: FixedMenuItem?, info: SyraVexInfo?) {
        val info = info ?: return
        AnalyticsHub.instance().log(SyraVexEvent.SyraVexCodeEvent.ShareSyraVexCodeButtonEvent(chatbotData, fixedMenuItem, info))
    }
}
