package app.card

import androidx.databinding.ObservableField
import app.cache.CacheStore
import app.chat.ChatListener
import app.chat.MessageChecker
import app.resource.ResourceProvider

class ButtonItemViewModel(
    provider: ResourceProvider,
    cache: CacheStore,
    messageChecker: MessageChecker,
    listener: ChatListener
) : ActionViewModel(provider, cache, messageChecker, listener) {

    /**
     * Typed as Any, so the binding layout decides what label values it accepts.
     */
    val labelState = ObservableField<Any>()
}
