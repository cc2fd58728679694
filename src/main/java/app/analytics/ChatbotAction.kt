/*
 * Models the chatroom's analytics events as a sealed tree of ChatbotAction classes, each holding
 * the data for one action, and turns them into an event name and a parameter Bundle for the
 * AnalyticsEvent interface. The base class holds the optional chatbot privately. The name getter
 * maps each concrete subclass to a fixed string, and for three of them a field changes that
 * string. The parameters getter builds a new Bundle on every read. It first writes shared chatbot
 * fields for most subclasses, then adds the keys specific to that subclass.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.chatroom.model.SpentHeart
import com.evnetra.hellobot.chatroom.model.message.ChatbotActionMessage
import com.evnetra.hellobot.friends.model.ChatbotData

/**
 * The chatbot is read only by parameters. When it is null, the shared fields fall back to
 * chatbot_seq -1, chatbot_name "unknown" and chatbot_type "hellobot".
 */
sealed class ChatbotAction(private val chatbot: ChatbotData?) : AnalyticsEvent {
    /**
     * Adds only "referral" to the shared chatbot fields.
     */
    class StartChatroomAction(
        chatbot: ChatbotData?,
        val referral: String
    ) : ChatbotAction(chatbot)
    /**
     * Gets the shared fields first, then, when the chatbot is non-null, seq and name again plus
     * the bundle seq and language code.
     */
    class ViewChatroomAction(
        chatbot: ChatbotData?
    ) : ChatbotAction(chatbot)
    class StartBlockAction(
        chatbot: ChatbotData?,
        val blockName: String
    ) : ChatbotAction(chatbot) // 블럭 시작
    class ClickStopChatButtonAction(
        chatbot: ChatbotData?,
        val blockName: String
    ) : ChatbotAction(chatbot) // 대화중지 버튼 클릭
    /**
     * bot is non-null, public, and also passed to the base, so the shared fields always describe a
     * real chatbot. index goes into the event name, so index 2 gives "quick_reply_2".
     */
    class QuickReplyAction(
        val bot: ChatbotData,
        val button: ButtonData,
        val index: Int
    ) : ChatbotAction(bot) // 퀵리플라이 출력
    /**
     * Logs the slide and button fields flat in one Bundle, plus price keys that depend on the
     * slide's priceType.
     */
    class TouchCarouselSlideButtonAction(
        chatbot: ChatbotData?,
        val menuName: String,
        val slide: CarouselSlideInfo,
        val button: CarouselSlideButtonInfo,
        val isUsable: Boolean
    ) : ChatbotAction(chatbot) // 메시지 캐러셀 슬라이드 버튼 터치
    /**
     * subType alone picks the event name. A null blockName is logged as "unknown".
     */
    class ChatbotActionMessageAction(
        chatbot: ChatbotData?,
        val subType: ChatbotActionMessage.Subtype,
        val blockName: String?
    ) : ChatbotAction(chatbot) // 행동을 보여주는 시스템 메시지 출현 (새로고침 / 숨김)
    class ViewPersistentMenusAction(
        chatbot: ChatbotData?
    ) : ChatbotAction(chatbot) // 상시형 메뉴 화면 접속
    /**
     * preBlockName defaults to "unknown" in the Bundle. Only the Finish subclass also logs
     * block_name.
     */
    sealed class RewardAdOnBlockAction(
        chatbot: ChatbotData?,
        val preBlockName: String?
    ) : ChatbotAction(chatbot) {
        class EnterRewardAdOnBlockAction(
            chatbot: ChatbotData?,
            preBlockName: String?
        ) : RewardAdOnBlockAction(chatbot, preBlockName) // 블럭 광고 진입
        class FinishRewardAdOnBlockAction(
            chatbot: ChatbotData?,
            preBlockName: String?,
            val blockName: String?
        ) : RewardAdOnBlockAction(chatbot, preBlockName) // 블럭 광고 시청완료
    }
    /**
     * preBlockName here is a RunnableSkill. Its seq and name are logged as menu_seq and menu_name,
     * defaulting to -1 and "unknown" when it is null.
     */
    sealed class RewardAdOnFixedMenuAction(
        chatbot: ChatbotData?,
        val preBlockName: RunnableSkill?
    ) : ChatbotAction(chatbot) {
        class EnterRewardAdOnFixedMenuAction(
            chatbot: ChatbotData?,
            preBlockName: RunnableSkill?
        ) : RewardAdOnFixedMenuAction(chatbot, preBlockName) // 상시형 메뉴 광고 진입
        class FinishRewardAdOnFixedMenuAction(
            chatbot: ChatbotData?,
            preBlockName: RunnableSkill?
        ) : RewardAdOnFixedMenuAction(chatbot, preBlockName) // 상시형 메뉴 광고 시청완료
    }
    /**
     * The current_price sent with this event is worked out from menu's free-today flag, discount
     * and price.
     */
    class StartPersistentMenuAction(
        chatbot: ChatbotData?,
        val menu: RunnableSkill,
        val isNew: Boolean,
        val isScraped: Boolean,
        val referral: String,
        val isPinned: Boolean
    ) : ChatbotAction(chatbot) // 상시형 메뉴 시작
    /**
     * All fields are logged by one shared branch. EnterSkillAction additionally logs referral.
     */
    sealed class SkillAction(
        chatbot: ChatbotData?,
        val skill: RunnableSkill?,
        val preBlockName: String?,
        val heart: SpentHeart?,
        val isScraped: Boolean,
        val isThroughDescription: Boolean,
    ) : ChatbotAction(chatbot) {
        class EnterSkillAction(
            chatbot: ChatbotData?,
            skill: RunnableSkill?,
            preBlockName: String?,
            heart: SpentHeart?,
            isScraped: Boolean,
            isThroughDescription: Boolean,
            val referral: String
        ) : SkillAction(chatbot, skill, preBlockName, heart, isScraped, isThroughDescription) // 기능실행 진입
        class ConsumeSkillAction(
            chatbot: ChatbotData?,
            skill: RunnableSkill?,
            preBlockName: String?,
            heart: SpentHeart?,
            isScraped: Boolean,
            isThroughDescription: Boolean
        ) : SkillAction(chatbot, skill, preBlockName, heart, isScraped, isThroughDescription) // 기능실행
    }
    /**
     * type and content are logged as given, without defaults.
     */
    class SendMsgByUserAction(
        chatbot: ChatbotData?,
        val type: String,
        val content: String
    ) : ChatbotAction(chatbot) // 유저 메세지 전송
    /**
     * Left out of the shared chatbot fields, so its Bundle holds only button_title. isFirst picks
     * between the "first" and "second" event names.
     */
    class SelectReplyWithHeartAction(
        chatbot: ChatbotData?,
        val button: ButtonData,
        val isFirst: Boolean
    ) : ChatbotAction(chatbot) { // 하트 메뉴의 버튼 터치
        /**
         * Reports disabled for free buttons: a coin of 0 or less gives false, and 5 gives true.
         */
        override val isEnabled: Boolean get() = button.coin > 0
    }
    /**
     * Passes a null chatbot, so the shared fields are written with their fallback values.
     */
    class TouchSaveImageButtonAction(
        val imageName: String,
        val referral: String
    ) : ChatbotAction(null) // 이미지 저장하기 버튼 터치
    /**
     * Left out of the shared fields, so the chatbot passed here is never written. Only chatbotName
     * is logged.
     */
    class ViewScreenshotAction(
        chatbot: ChatbotData?,
        val chatbotName: String
    ) : ChatbotAction(chatbot) // 대화장면 캡쳐화면 뷰
    /**
     * Passes a null chatbot and is also left out of the shared fields. Only chatbotName and the
     * channel are logged.
     */
    class ShareScreenshotAction(
        val chatbotName: String,
        val channel: String
    ) : ChatbotAction(null) // 대화장면 캡쳐화면 전송
    /**
     * Logged as "delete_chat_log_all". The chatbot seq and name come from the message item rather
     * than from a ChatbotData.
     */
    class ChatMessageAction(
        val chatMessageItem: ChatRoomUIItem.ChatMessageItem,
        val referral: String
    ) : ChatbotAction(null) // 대화로그 삭제
    /**
     * Takes seq and name from the message item. The name gets a fixed suffix when the chat is
     * anonymous.
     */
    class ExitChatroomAction(
        val chatMessageItem: ChatRoomUIItem.ChatMessageItem
    ) : ChatbotAction(null) // 대화방 나가기

    /**
     * Every subclass is enabled except SelectReplyWithHeartAction, which overrides this.
     */
    override val isEnabled: Boolean get() = true

    /**
     * The when is an expression over the sealed tree, so it must cover every concrete subclass.
     * Adding a subclass fails to compile until a branch is added here.
     */
    override val name: String
        get() = when (this) {
            is RewardAdOnFixedMenuAction.EnterRewardAdOnFixedMenuAction -> "enter_reward_ad_on_fixed_menu"
            is RewardAdOnFixedMenuAction.FinishRewardAdOnFixedMenuAction -> "finish_reward_ad_on_fixed_menu"
            is StartPersistentMenuAction -> "start_persistant_menu"
            is ViewPersistentMenusAction -> "view_persistant_menus"
            is StartBlockAction -> "start_block"
            is QuickReplyAction -> "quick_reply_$index"
            is ChatbotActionMessageAction -> {
                // Used as an expression, so this when must name every Subtype value.
                when (subType) {
                    ChatbotActionMessage.Subtype.Hide -> "view_chatbot_action_hide"
                    ChatbotActionMessage.Subtype.Refresh -> "view_chatbot_action_refresh"
                }
            }
            is RewardAdOnBlockAction.FinishRewardAdOnBlockAction -> "finish_reward_ad_on_block"
            is RewardAdOnBlockAction.EnterRewardAdOnBlockAction -> "enter_reward_ad_on_block"
            is SkillAction.ConsumeSkillAction -> "consume_skill"
            is SkillAction.EnterSkillAction -> "enter_skill"
            is ClickStopChatButtonAction -> "click_stop_chat_button"
            is StartChatroomAction -> "start_chatroom"
            is ViewChatroomAction -> "view_chatroom"
            is SendMsgByUserAction -> "send_msg_by_user"
            is SelectReplyWithHeartAction -> {
                if (isFirst) "select_reply_with_heart_first"
                else "select_reply_with_heart_second"
            }
            is TouchSaveImageButtonAction -> "touch_save_image_button"
            is ViewScreenshotAction -> "view_screenshot"
            is ShareScreenshotAction -> "share_screenshot"
            is ChatMessageAction -> "delete_chat_log_all"
            is ExitChatroomAction -> "exit_chatroom"
            is TouchCarouselSlideButtonAction -> "touch_carousel_slide_button"
        }

    /**
     * Runs in two phases on a fresh Bundle. A key written in the second phase replaces the same
     * key from the first.
     */
    override val parameters: Bundle
        get() = Bundle().apply {
            // These five subclasses either write their own chatbot identifiers or none at all, so
            // they skip the shared block.
            if (this@ChatbotAction !is SelectReplyWithHeartAction && this@ChatbotAction !is ViewScreenshotAction && this@ChatbotAction !is ShareScreenshotAction && this@ChatbotAction !is ChatMessageAction && this@ChatbotAction !is ExitChatroomAction) {
                putInt("chatbot_seq", chatbot?.seq ?: -1)
                putString("chatbot_name", chatbot?.name ?: "unknown")
                // Only isMybot == true gives "mybot". False or a null chatbot both give
                // "hellobot".
                putString("chatbot_type", if (chatbot?.isMybot == true) "mybot" else "hellobot")
            }
            // The specific keys are added after the shared ones. A subclass with no keys of its
            // own still needs a branch, because every case is listed.
            when (this@ChatbotAction) {
                is SelectReplyWithHeartAction -> putString("button_title", button.text)
                is SendMsgByUserAction -> {
                    putString("type", type)
                    putString("content", content)
                }
                is ChatbotActionMessageAction -> putString("block_name", blockName ?: "unknown")
                is ViewChatroomAction -> chatbot?.let {
                    putInt("chatbot_seq", it.seq)
                    putString("chatbot_name", it.name)
                    putInt("chatbot_bundle_seq", it.bundleSeq ?: 0)
                    putString("chatbot_language", it.languageCode ?: "")
                }
                is StartChatroomAction -> putString("referral", referral)
                is TouchCarouselSlideButtonAction -> {
                    // Nullable values such as subText or linkUrl go in as keys with null values.
                    // chatbot_seq here replaces the shared value with the button's chatbotSeq.
                    putAll(
                        bundleOf(
                            "is_usable" to isUsable,
                            "slide_index" to slide.index,
                            "slide_seq" to slide.seq,
                            "slide_type" to slide.type.value,
                            "slide_title" to slide.title,
                            "slide_sub_text" to slide.subText,
                            "slide_has_price" to (slide.priceType != null),
                            "slide_price_type" to slide.priceType?.value,
                            "button_index" to button.index,
                            "button_type" to button.type.value,
                            "button_title" to button.title,
                            "chatbot_seq" to button.chatbotSeq,
                            "menu_seq" to button.fixedMenuSeq,
                            "block_seq" to button.blockSeq,
                            "url" to button.linkUrl,
                            "menu_name" to menuName
                        )
                    )
                    // Only Cash and Content add price keys. A null priceType, or any other type,
                    // adds nothing beyond slide_has_price.
                    when (slide.priceType) {
                        CarouselSlidePriceType.Cash -> putAll(
                            bundleOf(
                                "cash_price" to slide.priceValue,
                                "cash_currency" to slide.currency
                            )
                        )
                        CarouselSlidePriceType.Content -> putAll(
                            bundleOf(
                                "heart_price" to slide.priceValue,
                                "heart_current_price" to slide.currentPriceValue,
                                "skill_is_in_package" to (slide.skill?.isInPackage == true),
                                "skill_is_free_today" to (slide.skill?.isFreeToday == true),
                                "skill_is_show_ad" to (slide.skill?.isShowAd == true)
                            )
                        )
                        else -> {}
                    }
                }
                is RewardAdOnBlockAction -> {
                    // A null name becomes "unknown" so the key is always a string.
                    putString("pre_block_name", preBlockName ?: "unknown")
                    // The smart cast to the Finish subclass makes blockName readable. The Enter
                    // subclass logs only pre_block_name.
                    if (this@ChatbotAction is RewardAdOnBlockAction.FinishRewardAdOnBlockAction)
                        putString("block_name", blockName ?: "unknown")
                }
                is RewardAdOnFixedMenuAction ->
                    putAll(
                        bundleOf(
                            "menu_seq" to (preBlockName?.seq ?: -1),
                            "menu_name" to (preBlockName?.name ?: "unknown")
                        )
                    )
                is SkillAction -> {
                    // A null skill or heart leaves those keys present with null values. channel
                    // and platform are always "app" and "android".
                    putAll(
                        bundleOf(
                            "menu_seq" to skill?.seq,
                            "menu_name" to skill?.name,
                            "heart_price" to skill?.price,
                            "current_heart_price" to skill?.currentPrice,
                            "block_name" to preBlockName,
                            "heart_coin" to heart?.heart,
                            "bonus_heart_coin" to heart?.bonusHeart,
                            "scraped_skill" to isScraped,
                            "through_description" to isThroughDescription,
                            "channel" to "app",
                            "platform" to "android"
                        )
                    )
                    // Only the Enter subclass has a referral. ConsumeSkillAction logs the same
                    // keys without it.
                    if (this@ChatbotAction is SkillAction.EnterSkillAction) {
                        putString("referral", referral)
                    }
                }
                is StartPersistentMenuAction ->{
                    // button_title and menu_name both carry menu.name.
                    putAll(
                        bundleOf(
                            "is_new" to isNew,
                            "referral" to referral,
                            "is_pinned" to isPinned,
                            "button_title" to menu.name,
                            "menu_seq" to menu.seq,
                            "menu_name" to menu.name,
                            "menu_price" to menu.price,
                            "is_in_package" to menu.isInPackage,
                            "is_free_today" to menu.isFreeToday,
                            "is_scraped" to isScraped,
                            "current_price" to if (menu.isFreeToday) {
                                // Free today always gives 0. Otherwise a discount is used only if
                                // it is in [0, price). With price 30, a discount of 20 gives 20,
                                // while -1 or 40 give 30.
                                0
                            } else if (menu.discountPrice < menu.price && menu.discountPrice >= 0) {
                                menu.discountPrice
                            } else {
                                menu.price
                            }
                        )
                    )
                    // With name "Tarot" and price 30 this is "Tarot_30". When the menu is free
                    // today, a fixed suffix is appended.
                    val detailValue = "${menu.name}_${menu.price}"
                    putString("menu_detail", if (menu.isFreeToday) "${detailValue}_오늘만무료" else detailValue)
                }
                is ClickStopChatButtonAction -> putString("block_name", blockName)
                is StartBlockAction -> putString("block_name", blockName)
                is QuickReplyAction -> {
                    // A bot named "Luna", button text "Yes" and coin 3 give "Luna_Yes_(3)". The
                    // coin is also logged on its own as button_price.
                    val detailValue = "${bot.name}_${button.text}_(${button.coin})"
                    putInt("button_price", button.coin)
                    putString("quick_reply_detail", detailValue)
                    putString("button_title", button.text)
                }
                is TouchSaveImageButtonAction -> {
                    putString("image_name", imageName)
                    putString("referral", referral)
                }
                is ShareScreenshotAction -> {
                    putString("chatbot_name", chatbotName)
                    putString("share_channel", channel)
                }
                is ViewScreenshotAction -> putString("chatbot_name", chatbotName)
                is ChatMessageAction -> {
                    // Writes the chatbot identifiers itself, since the shared block is skipped for
                    // this class.
                    putInt("chatbot_seq", chatMessageItem.chatbotSeq)
                    putString("chatbot_name", chatMessageItem.chatbotName)
                    putString("referral", referral)
                }
                is ExitChatroomAction -> {
                    // An anonymous chat logs the chatbot name with a fixed suffix, so it is
                    // counted apart from the same bot's normal chat.
                    val name = if (chatMessageItem.isChatAnonymous) "${chatMessageItem.chatbotName}_기본" else chatMessageItem.chatbotName
                    putInt("chatbot_seq", chatMessageItem.chatbotSeq)
                    putString("chatbot_name", name)
                }
                // The persistent menu screen sends only the shared chatbot fields.
                is ViewPersistentMenusAction -> {}
            }
        }
}
