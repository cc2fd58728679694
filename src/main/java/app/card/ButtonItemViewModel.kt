/*
 * Action view model that passes all four dependencies to ActionViewModel and adds one bindable
 * label.
 */
package app.card

import androidx.databinding.ObservableField
import cache.store.CacheStore
import chat.ChatListener
import chat.MessageChecker
import resource.ResourceProvider

class ButtonItemViewModel(
    provider: ResourceProvider,
    cache: CacheStore,
    messageChecker: MessageChecker,
    listener: ChatListener
) : ActionViewModel(provider, cache, messageChecker, listener) {

    /**
     * Typed as Any, so a label of any type fits here.
     */
    val labelState = ObservableField<Any>()
}
