/*
 * Defines analytics events for the scraped skill list: opening the list and tapping an item. Names
 * and parameters each come from an exhaustive when. bundleOf stores each value by its runtime
 * type, so the Int fields go in as ints and the text fields as strings.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class ScrapedSkillEvent : AnalyticsEvent {
    /**
     * A singleton because it carries no data, and its bundle is empty.
     */
    object ViewScrapedSkill : ScrapedSkillEvent()
    class TouchScrapedSkillItem(
        val itemIndex: Int,
        val sortId: String,
        val sortName: String,
        val clickType: String,
        val chatbotSeq: Int,
        val chatbotName: String,
        val menuSeq: Int,
        val menuName: String,
        val menuPrice: Int,
        val currentPrice: Int
    ) : ScrapedSkillEvent()

    /**
     * A getter that is evaluated on each read but always returns true.
     */
    override val isEnabled: Boolean
        get() {
            return true
        }

    override val name: String
        get() {
            return when (this) {
                is ViewScrapedSkill -> "view_scraped_skill"
                is TouchScrapedSkillItem -> "touch_scraped_skill_item"
            }
        }

    override val parameters: Bundle
        get() {
            return when (this) {
                is ViewScrapedSkill -> bundleOf()
                is TouchScrapedSkillItem -> bundleOf(
                    "item_index" to itemIndex,
                    "sort_id" to sortId,
                    "sort_name" to sortName,
                    "type" to clickType,
                    "chatbot_seq" to chatbotSeq,
                    "chatbot_name" to chatbotName,
                    "menu_seq" to menuSeq,
                    "menu_name" to menuName,
                    "menu_price" to menuPrice,
                    "current_price" to currentPrice
                )
            }
        }
}
