/*
 * Holds the emoji picker's selectable emojis, the typed text and the chosen seq. sendEmoji finds
 * the emoji whose seq matches and passes it, with the trimmed text, to the hosting
 * ChatroomActivity.
 */
package app.card

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.getActivity
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.Emoji

class EmojiPickerViewModel : BaseObservable() {

    val emojiSelection = ObservableArrayList<Emoji>()

    val emojiText = ObservableField<String>()

    /**
     * Starts at -1. sendEmoji returns early when no emoji in the selection has a matching seq.
     */
    val emojiSeqState = ObservableInt(-1)

    fun sendEmoji(view: View) {
        val activity = view.context.getActivity() as? ChatroomActivity
            ?: return

        val seq = emojiSeqState.get()
        val emoji = emojiSelection.firstOrNull { it.seq == seq }
            ?: return

        // The trimmed text may be null or empty and is passed on as it is.
        val text = emojiText.get()
            ?.trim()

        activity.sendEmojiMessage(text, emoji)
    }
}
