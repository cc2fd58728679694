/*
 * Describes chat-screen click events for analytics. Each subtype carries the values for one kind
 * of click, and the shared base turns any of them into a tracking flag, a label and a JSON
 * payload. isTrackable and getLabel branch on the concrete subtype. toJson first writes the
 * chatbot name when there is one, then adds the keys that belong to that subtype, and wraps the
 * map in a JSONObject.
 */
package analytics2

import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType
import com.evnetra.hellobot.friends.model.ChatbotData

import org.json.JSONObject

/**
 * The chatbot name is private to the base, so subtypes that take ChatbotData pass only its name,
 * which is null when the data is null.
 */
sealed class ChatClickEvent(private val chatbotName: String?) : TrackableEvent {
    class ChatTabClick : ChatClickEvent(null)
    class ChatStopButtonClick(chatbotData: ChatbotData?, val blockName: String) : ChatClickEvent(chatbotData?.name)
    class NewBlockStart(chatbotData: ChatbotData?, val blockName: String) : ChatClickEvent(chatbotData?.name)
    class ChatEntryPath(chatbotData: ChatbotData?, val referral: String) : ChatClickEvent(chatbotData?.name)
    class CarouselShare(chatbotName: String, val channel: String) : ChatClickEvent(chatbotName)
    class CarouselButtonClick(chatbotName: String, val menuName: String, val slide: CarouselSlideInfo, val button: CarouselSlideButtonInfo, val usable: Boolean) : ChatClickEvent(chatbotName)

    /**
     * ChatTabClick is the only subtype sent without a name. The three ChatbotData-based subtypes
     * are dropped when their data or name is null, and the two carousel subtypes take a non-null
     * name, so they always pass.
     */
    override fun isTrackable(): Boolean = this is ChatTabClick || chatbotName != null

    /**
     * Checks run top to bottom and the else arm catches CarouselButtonClick, so any new subtype
     * left out here also gets that label.
     */
    override fun getLabel(): String = when {
            this is ChatTabClick -> "채팅 탭 클릭"
            this is ChatEntryPath -> "대화방 진입경로"
            this is ChatStopButtonClick -> "대화 그만할래요 버튼 클릭"
            this is NewBlockStart -> "새로운 블럭 시작"
            this is CarouselShare -> "스크린샷 공유"
            else -> "캐로셀 버튼 클릭"
        }

    override fun toJson(): JSONObject = mutableMapOf<String, Any?>().apply {
        chatbotName?.let { put("chatbot_name", it) }
        when {
            this@ChatClickEvent is ChatEntryPath -> {
                put("referral", referral)
            }
            this@ChatClickEvent is ChatStopButtonClick -> {
                put("block_name", blockName)
            }
            this@ChatClickEvent is NewBlockStart -> {
                put("block_name", blockName)
            }
            this@ChatClickEvent is CarouselShare -> {
                put("chatbot_name", chatbotName)
                put("share_channel", channel)
            }
            this@ChatClickEvent is CarouselButtonClick -> {
                put("is_usable", usable)
                put("slide_index", slide.index)
                put("slide_seq", slide.seq)
                put("slide_type", slide.type.value)
                put("slide_title", slide.title)
                put("slide_sub_text", slide.subText)
                // When the slide has no price type, slide_has_price is false and slide_price_type
                // is null.
                put("slide_has_price", slide.priceType != null)
                put("slide_price_type", slide.priceType?.value)
                put("button_index", button.index)
                put("button_type", button.type.value)
                put("button_title", button.title)
                put("chatbot_seq", button.chatbotSeq)
                put("menu_seq", button.fixedMenuSeq)
                put("block_seq", button.blockSeq)
                put("url", button.linkUrl)
                put("menu_name", menuName)
                // Cash slides add a cash price and currency, and Content slides add heart prices
                // and skill flags. A null or other price type adds nothing more.
                when (slide.priceType) {
                    CarouselSlidePriceType.Cash -> {
                        put("cash_price", slide.priceValue)
                        put("cash_currency", slide.currency)
                    }
                    CarouselSlidePriceType.Content -> {
                        put("heart_price", slide.priceValue)
                        put("heart_current_price", slide.currentPriceValue)
                        // A slide without skill info reports all three skill flags as false.
                        put("skill_is_in_package", slide.skill?.isInPackage ?: false)
                        put("skill_is_free_today", slide.skill?.isFreeToday ?: false)
                        put("skill_is_show_ad", slide.skill?.isShowAd ?: false)
                    }
                    else -> {}
                }
            }
        }
    }.let { JSONObject(it) }
}
