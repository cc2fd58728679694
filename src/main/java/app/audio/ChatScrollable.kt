/*
 * Lets a button input call back into the chat screen it sits under.
 */
package app.audio

import android.view.View
import com.evnetra.hellobot.chatroom.model.ButtonData

/**
 * The chat screen under a button input: keeps the list at its latest message when the buttons
 * scroll, and takes the button the user picked.
 */
interface ChatScrollable {
    fun onScrollChanged()

    fun onButtonSelected(view: View, data: ButtonData)
}
