/*
 * A closed set of event payloads, where each subclass carries just the value its listeners need.
 * Because the class is sealed, a when over LayoutOptions can cover every case without an else
 * branch.
 */
package app.event

import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.result_image.model.ResultImageTab

/**
 * Events of the chat input, gifts, skills and result images over AppEventBus.
 */
sealed class LayoutOptions {
    class ChatInput(val inputType: ChatInputType) : LayoutOptions()

    /** A gift message's animation is to be played. */
    class AnimationEvent(val messageId: String, val animationUrl: String?) : LayoutOptions()

    class SkillChangedEvent(val skillSeq: Int) : LayoutOptions()

    class TabSelected(val tab: ResultImageTab) : LayoutOptions()

    class StorageCountUpdated(val storageCount: Int) : LayoutOptions()
}
