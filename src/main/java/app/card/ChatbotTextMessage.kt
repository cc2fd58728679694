package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evnetra.hellobot.chatroom.model.message.MetadataMessage
import chat.ChatListener
import chat.MessageChecker
import app.audio.MessageValueLoader
import resource.ResourceProvider
import cache.store.CacheStore

class ChatbotTextMessage(
        provider: ResourceProvider,
        cache: CacheStore,
        messageChecker: MessageChecker,
        listener: ChatListener,
        private val messageValueLoader: MessageValueLoader
) : ActionViewModel(provider, cache, messageChecker, listener) {

    val valueText = ObservableField<String>()

    val previewVisible = ObservableBoolean()

    val hasEmbeddedUrl = ObservableBoolean()

    /** The embedded url of a metadata message, and the title of the page it points to. */
    val url = ObservableField<String>()

    val metadataTitle = ObservableField<String>()

    /** Set while the row is tapped open, which shows its time. */
    val selected = ObservableBoolean()

    /** True for a message the user can rate. */
    val evaluable = ObservableBoolean()

    /**
     * Runs on each message change; the embedded-url flag is true only for a MetadataMessage whose
     * embeddedUrl is non-null.
     */
    override fun refresh() {
        super.refresh()
        val item = message.get()
        valueText.set(messageValueLoader.loadValueText(item))
        hasEmbeddedUrl.set(item is MetadataMessage && item.embeddedUrl != null)
        url.set((item as? MetadataMessage)?.embeddedUrl)
        metadataTitle.set((item as? MetadataMessage)?.metadataTitle)
    }
}
