/*
 * Models search analytics: opening search, seeing results or no results, tapping a skill or
 * chatbot result, and deleting recent searches. Both kinds of result tap share the event name
 * touch_search_result and differ only in their parameters. A skill tap reads its values from a
 * SkillSearchResult, works out the price actually charged and turns the zero-based index into a
 * one-based one.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evnetra.hellobot.search.model.SkillSearchResult
import com.evnetra.hellobot.util.analytics.model.SkillTouchType

sealed class SearchEvent : AnalyticsEvent {
    class ViewSearchMain(val referralTab: String) : SearchEvent()
    class ViewSearchResult(val keyword: String, val referral: String) : SearchEvent()
    class ViewSearchNoResult(val keyword: String) : SearchEvent()
    class TouchSkillSearchResult(val skillSearchResult: SkillSearchResult, val type: SkillTouchType) : SearchEvent()
    class TouchChatbotSearchResult(val chatbotSeq: Int, val chatBotName: String, val type: SkillTouchType, val itemIndex: Int) : SearchEvent()
    class TouchDeleteRecentSearches(val searchesCount: Int, val referral: String) : SearchEvent()

    override val name: String
        get() {
            return when (this) {
                is ViewSearchMain -> "view_search_main"
                is ViewSearchResult -> "view_search_result"
                is ViewSearchNoResult -> "view_search_no_result"
                is TouchSkillSearchResult, is TouchChatbotSearchResult -> "touch_search_result"
                is TouchDeleteRecentSearches -> "touch_delete_recent_searches"
            }
        }

    override val isEnabled: Boolean = true

    override val parameters: Bundle
        get() {
            return when (this) {
                is ViewSearchMain -> Bundle().apply {
                    putString("referral_tab", referralTab)
                }
                is ViewSearchResult -> Bundle().apply {
                    putString("search_keyword", keyword)
                    putString("referral", referral)
                }
                is ViewSearchNoResult -> Bundle().apply {
                    putString("search_keyword", keyword)
                }
                is TouchSkillSearchResult -> bundleOf(
                    "type" to type.value,
                    "chatbot_seq" to skillSearchResult.chatbot.seq,
                    "chatbot_name" to skillSearchResult.chatbot.name
                ).apply {
                    putInt("menu_seq", skillSearchResult.seq)
                    putString("menu_name", skillSearchResult.title)
                    putInt("menu_price", skillSearchResult.price)
                    // Both flags are nullable and compared with true, so null is sent as false.
                    putBoolean("is_in_package", skillSearchResult.isInPackage == true)
                    putBoolean("is_free_today", skillSearchResult.isFreeToday == true)
                    putInt(
                        "current_price", when {
                            skillSearchResult.isFreeToday == true -> 0
                            skillSearchResult.isDiscounted -> skillSearchResult.discountPrice
                            else -> skillSearchResult.price
                        }
                    )
                    // Sent one-based, so index 0 becomes 1. When index is null, the item_index key
                    // is left out.
                    skillSearchResult.index?.let { index ->
                        putInt("item_index", index + 1)
                    }
                }
                is TouchChatbotSearchResult -> bundleOf(
                    "type" to type.value,
                    "chatbot_seq" to chatbotSeq,
                    "chatbot_name" to chatBotName
                ).apply {
                    // itemIndex is not nullable here, so item_index is always present and
                    // one-based.
                    putInt("item_index", itemIndex + 1)
                }
                is TouchDeleteRecentSearches -> Bundle().apply {
                    // The count is stored as an int, and referral as a string.
                    putInt("searches_count", searchesCount)
                    putString("referral", referral)
                }
            }
        }
}
