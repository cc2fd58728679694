/*
 * One object implements both adapter event interfaces, so the adapter needs just one listener.
 * Each callback makes exactly one view model call. Nothing is filtered or reordered here, so
 * duplicate taps reach ScrapSkillViewModel as duplicates.
 */
package scrapskill.bridge

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.scrapSkill.model.ScrapSortType
import com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel
import scrapskill.adapter.SkillItemViewHolder.SkillItemEvent
import scrapskill.adapter.SortHeaderViewHolder.SortHeaderEvent

/**
 * Adapter events for the skill list and its sort header are forwarded to the view model unchanged,
 * so the adapter holds no reference to the view model itself.
 */
class ScrapSkillListenerBridge(private val viewModel: ScrapSkillViewModel) : SkillItemEvent, SortHeaderEvent {
    /**
     * A new sort type goes to setSortType even when it equals the current one.
     */
    override fun onSortChanged(sortType: ScrapSortType) {
        viewModel.setSortType(sortType)
    }

    override fun onSortPopupOpened() {
        viewModel.showSortPopup()
    }

    /**
     * Both position and index are passed through as given, and their meaning is left to the view
     * model.
     */
    override fun onSkillUnscrapped(position: Int, chatbot: ChatbotData, index: Int) {
        viewModel.unscrapSkill(position, chatbot, index)
    }

    /**
     * Selection uses the same pass-through of position and index as unscrapping, but calls
     * selectSkill.
     */
    override fun onSkillSelected(position: Int, chatbot: ChatbotData, index: Int) {
        viewModel.selectSkill(position, chatbot, index)
    }
}
