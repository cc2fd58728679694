/*
 * Shows the text of the latest system message: handleMessage records each incoming message and
 * then deletes it from the message database by id.
 */
package app.matching.ui

import androidx.databinding.ObservableField
import app.chatlog.MessageDatabase
import app.common.util.observeField
import com.evnetra.hellobot.matching.model.MessageUI
import com.evnetra.hellobot.matchingchat.model.MessageType
import io.reactivex.disposables.Disposable

class SystemMessageViewModel(
    private val db: MessageDatabase,
) {
    val systemText = ObservableField<String?>()

    private val messageEvents = ObservableField<MessageUI?>()
    private var deleteDisposable: Disposable? = null

    init {
        observeField(messageEvents) {
            val message = messageEvents.get()
            // Messages of any other type, or null, are ignored, and systemText keeps its previous
            // text.
            if (message?.type != MessageType.System) return@observeField
            systemText.set(messageEvents.get()?.text)
        }
    }

    fun clearDeleteDisposable() {
        if (deleteDisposable?.isDisposed == false) {
            deleteDisposable?.dispose()
        }
    }

    fun handleMessage(message: MessageUI) {
        messageEvents.set(message)
        deleteMessage(message)
    }

    private fun deleteMessage(message: MessageUI) {
        clearDeleteDisposable()
        // Deletion uses only the message id; the message object stays in messageEvents.
        db.deleteMessage(message.id)
    }
}
