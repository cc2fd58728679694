/*
 * Shows an emoji picker for evaluating a chat message. onCreateView parses the message JSON from
 * the arguments and loads its emojis into the bound picker model. Later, picker selections are
 * written back to that model as an emoji seq.
 */
package app.chatinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.SafeFragment
import app.card.EmojiPickerViewModel
import app.databinding.InputEvaluateFragmentBinding
import app.emoji.EmojiSelectListener
import app.chat.gift2.ButtonClickListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.message.EvaluateMessage
import com.evnetra.hellobot.util.parser.MessageParser

class EvaluateInputFragment : SafeFragment(), ButtonClickListener, EmojiSelectListener {

    private lateinit var binding: InputEvaluateFragmentBinding
    /**
     * This is the view model bound to the layout below, not a list adapter.
     */
    private val emojiAdapter = EmojiPickerViewModel()
    private val inputHeightLoader: InputHeightLoader? by lazy { activity as InputHeightLoader }

    /**
     * An index outside the loaded list stores -1; for example, index 5 with 3 emojis gives -1.
     */
    override fun onEmojiSelected(index: Int) {
        emojiAdapter.emojiSeqState.set(emojiAdapter.emojiSelection.getOrNull(index)?.seq ?: -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputEvaluateFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(emojiAdapter)
        binding.emojiInputView.setListener(this)
        if (activity is ChatroomActivity) {
            inputHeightLoader?.setInputHeight(R.dimen.chat_input_evaluate_height)
        }

        // A missing argument parses as "{}", and any result other than an EvaluateMessage leaves
        // the picker empty.
        val emojis = MessageParser.parseMessage(arguments?.getString("message_json", "{}"))
            .takeIf { it is EvaluateMessage }?.let {
                (it as EvaluateMessage).emojis
            } ?: arrayListOf()
        emojiAdapter.emojiSelection.addAll(emojis)
        return binding.root
    }

    companion object {
        fun newInstance(messageJson: String?): EvaluateInputFragment {
            val fragment = EvaluateInputFragment()
            // A null JSON is replaced by "{}", so onCreateView always has a string to parse.
            fragment.arguments = ChatInputController.createMessageBundle(messageJson ?: "{}")
            return fragment
        }
    }
}
