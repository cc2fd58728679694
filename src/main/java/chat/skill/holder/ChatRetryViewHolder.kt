/*
 * Serves only as a namespace for the listener: the private constructor means no instance is ever
 * created.
 */
package chat.skill.holder

import listener.ItemEventListener

/**
 * The CHAT tab's retry row, shown when its list could not be loaded: what a tap on it asks of the
 * list's listener.
 */
class ChatRetryViewHolder private constructor() {
    interface ChatRetryListener : ItemEventListener {
        fun onRetryClicked()
    }
}
