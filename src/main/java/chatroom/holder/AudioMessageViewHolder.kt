/*
 * Shows an audio message row. An AudioMessageViewModel, built with the app session, the message
 * checker and the listener, is bound to the layout. The PlayerControl passed in is handed to the
 * player view once, at construction, and is not replaced on later binds.
 */
package chatroom.holder

import app.card.AudioMessageViewModel
import resource.ResourceProvider
import app.databinding.ChatbotAudioItemBinding
import session.AppSession
import app.audio.PlayerControl
import chat.ChatListener
import chat.MessageChecker
import com.evnetra.hellobot.chatroom.model.message.MessageItem

class AudioMessageViewHolder(
    private val binding: ChatbotAudioItemBinding,
    audioPlayer: PlayerControl,
    listener: ChatListener,
    messageChecker: MessageChecker,
) : AbstractMessageViewHolder(binding.root, listener) {
    private val presenter =
        AudioMessageViewModel(
            ResourceProvider.builder.create(binding.root.context),
            AppSession.instance,
            messageChecker,
            listener,
        )

    override val messageHandler: AudioMessageViewModel
        get() = presenter

    init {
        binding.viewModel = messageHandler
        binding.audioPlayerView.setAudioPlayer(audioPlayer)
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Runs after super.bind so the view model's new state is applied before the row is laid
        // out.
        binding.executePendingBindings()
    }
}
