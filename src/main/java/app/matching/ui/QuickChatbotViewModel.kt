/*
 * Mirrors a selected quick-matching chatbot into the job, name and profile fields; matchingKey
 * gives the base class the ChatbotSeq key.
 */
package app.matching.ui

import androidx.databinding.ObservableField
import com.evnetra.hellobot.matching.model.MatchingSelectable
import com.evnetra.hellobot.matching.model.QuickChatbot
import com.evnetra.hellobot.matching.model.QuickMatchingKey
import matching.store.QuickMatchingStore

class QuickChatbotViewModel(
    quickSelectedDataHolder: QuickMatchingStore,
) : BaseQuickMatchingViewModel(quickSelectedDataHolder) {

    override val matchingKey: QuickMatchingKey = QuickMatchingKey.ChatbotSeq

    val job = ObservableField<String?>()
    val name = ObservableField<String?>()
    val profileUrl = ObservableField<String?>()

    override fun onItemSelected(item: MatchingSelectable<*>?) {
        // A null item clears all three fields; a non-null item that is not a QuickChatbot throws
        // ClassCastException.
        val chatbot = item as QuickChatbot?
        bindChatbot(chatbot)
    }

    open fun bindChatbot(chatbot: QuickChatbot?) {
        job.set(chatbot?.job)
        name.set(chatbot?.name)
        profileUrl.set(chatbot?.profileUrl)
    }

}
