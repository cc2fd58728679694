/*
 * Report item view model whose items come from the cache's chatbots source. The selected chatbot
 * is shown as an observable name, and confirming it does nothing.
 */
package app.report.ui

import androidx.databinding.ObservableField
import com.evnetra.hellobot.friends.model.ChatbotData
import source.ItemSource
import cache.store.CacheStore

class ChatbotViewModel constructor(
    cache: CacheStore
) : ReportItemViewModel() {

    /**
     * Public
     */
    val name = ObservableField<String>()

    /**
     * Delegating
     */
    override val dataSource: ItemSource = cache.chatbots

    /**
     * Null passes the cast and clears the name, while any value that is not ChatbotData throws.
     */
    override fun onSelected(value: Any?) {
        bindChatbot(value as ChatbotData?)
    }

    fun bindChatbot(data: ChatbotData?) {
        this.name.set(data?.name)
    }

    override fun onConfirm(value: Any) {
        val report = value as ChatbotData
        this.confirmChatbot(report)
    }

    fun confirmChatbot(report: ChatbotData) {
        // confirming a chatbot triggers no action
    }

}
