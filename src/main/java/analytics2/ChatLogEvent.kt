/*
 * Describes analytics events for chat, search, offerwall and fixed-menu activity. Each subtype
 * holds its own values. getLabel maps the subtype to a label, and toJson writes the chatbot name
 * when present, then the subtype's keys, and wraps the map in a JSONObject. Menu events also work
 * out the price the user pays now from the menu's price, discount and free-today flag.
 */
package analytics2

import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.friends.model.ChatbotData

import org.json.JSONObject

/**
 * Subtypes that pass null here, such as WebViewCheck and the search and offerwall events, get no
 * chatbot_name key in toJson.
 */
sealed class ChatLogEvent(private val chatbotName: String?) : TrackableEvent {
    object WebViewCheck : ChatLogEvent(null)
    class ReferralEvent(botName: String, val referral: String) : ChatLogEvent(botName)
    class ChatButtonClick(botName: String) : ChatLogEvent(botName)

    class AdOfferwallEntry(val referral: String, val adId: Int) : ChatLogEvent(null)

    class SearchScreenView(val referral: String) : ChatLogEvent(null)
    class SearchEmpty(val keyword: String) : ChatLogEvent(null)
    class SearchResultView(val keyword: String, val referral: String) : ChatLogEvent(null)

    /**
     * Passes "unknown" when the chatbot data or its name is missing, so menu events always carry a
     * chatbot_name.
     */
    sealed class MenuEvent(val chatbotData: ChatbotData?, val menu: RunnableSkill) : ChatLogEvent(chatbotData?.name ?: "unknown") {
        class FixedMenuStart(chatbotData: ChatbotData?, menu: RunnableSkill, val isNew: Boolean, val referral: String) : MenuEvent(chatbotData, menu)
    }

    /**
     * Every subtype is sent, even those with no chatbot name.
     */
    override fun isTrackable(): Boolean = true

    /**
     * The else arm covers MenuEvent, whose only subtype is FixedMenuStart.
     */
    override fun getLabel(): String = when {
            this is WebViewCheck -> "패키지 웹뷰 확인"
            this is SearchScreenView -> "검색 화면 확인"
            this is AdOfferwallEntry -> "애디슨 오퍼월 진입"
            this is SearchResultView -> "검색 결과 확인"
            this is SearchEmpty -> "검색 결과 없음"
            this is ReferralEvent -> "챗봇 이용시간 아님 안내 확인"
            this is ChatButtonClick -> "채팅하기 버튼 클릭"
            else -> "고정메뉴 시작"
        }

    /**
     * WebViewCheck and ChatButtonClick have no branch below, so their JSON holds at most the
     * chatbot name.
     */
    override fun toJson(): JSONObject = mutableMapOf<String, Any?>().apply {
        chatbotName?.let { put("chatbot_name", it) }
        when {
            this@ChatLogEvent is SearchScreenView -> {
                put("referral", referral)
            }
            this@ChatLogEvent is AdOfferwallEntry -> {
                put("referral", referral)
                put("ad_id", adId)
            }
            this@ChatLogEvent is SearchResultView -> {
                put("search_keyword", keyword)
                put("referral", referral)
            }
            this@ChatLogEvent is SearchEmpty -> {
                put("search_keyword", keyword)
            }
            this@ChatLogEvent is MenuEvent -> {
                // chatbot_seq is 0 when no chatbot data is given.
                put("chatbot_seq", chatbotData?.seq ?: 0)
                put("menu_seq", menu.seq)
                put("menu_name", menu.name)
                put("menu_price", menu.price)
                put("is_in_package", menu.isInPackage)
                put("is_free_today", menu.isFreeToday)
                // 기본 로직 : 무료면 0으로, 유료면 할인가격으로
                val currentPrice = when {
                    menu.isFreeToday -> 0
                    // A discount counts only when it is non-negative and below the price. With
                    // price 300, a discount of 200 gives 200, while a discount of -1 or 300 gives
                    // 300. Free today gives 0 either way.
                    menu.discountPrice >= 0 && menu.discountPrice < menu.price -> menu.discountPrice
                    else -> menu.price
                }
                put("current_price", currentPrice)
                // Only FixedMenuStart adds these keys; button_title repeats the menu name and
                // sale_today repeats the free-today flag.
                if (this@ChatLogEvent is MenuEvent.FixedMenuStart) {
                    put("is_new", isNew)
                    put("referral", referral)
                    put("button_title", menu.name)
                    put("sale_today", menu.isFreeToday)
                }
            }
            this@ChatLogEvent is ReferralEvent -> {
                put("referral", referral)
            }
        }
    }.let { JSONObject(it) }
}
