/*
 * A fragment that provides the chat room's text input: an edit field and a send button.
 * newInstance packs a focus flag and any extra key/value pairs into the arguments, and the lazy
 * properties read them on first use. The send button is enabled only while the field has text, and
 * a text watcher keeps that in step. A button click and the keyboard's send action both go through
 * submitText, which hands the message to ChatroomActivity. onResume picks the hint from the
 * free-turn count, applies any "pending_text" once, then clears it from the arguments.
 */
package app.chatinput

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.SafeFragment
import app.chat.gift2.ButtonClickListener
import app.databinding.InputFragmentTextAiChatbotBinding
import util.ChatUtils
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import com.evnetra.hellobot.chatroom.ChatroomActivity
import io.reactivex.disposables.CompositeDisposable

class ChatFragmentFactory : SafeFragment(), ButtonClickListener, View.OnClickListener {

    companion object {
        /**
         * The extra pairs are merged after the focus flag, so a pair keyed "is_focus_edittext"
         * would overwrite it. Other keys read later are "remaining_free_count" and "pending_text".
         */
        fun newInstance(isFocusEditText: Boolean, vararg param: Pair<String, Any?>): ChatFragmentFactory {
            val fragment = ChatFragmentFactory()
            val arguments = Bundle().apply {
                putBoolean("is_focus_edittext", isFocusEditText)
                putAll(bundleOf(*param))
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    private val focusInputOnStart: Boolean by lazy { arguments?.getBoolean("is_focus_edittext", false) ?: false }
    /**
     * Any positive count selects the free-turn placeholder in onResume; zero or a missing key
     * selects the plain hint.
     */
    private val remainingFreeCount: Int by lazy { arguments?.getInt("remaining_free_count", 0) ?: 0 }

    private val inputHeightLoader: InputHeightLoader? by lazy { activity as InputHeightLoader }

    private lateinit var inputText: EditText
    private lateinit var sendBtn: ImageButton

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputFragmentTextAiChatbotBinding.inflate(inflater, container, false)

        if (activity is ChatroomActivity) {
            // The input height is set only when the host is a ChatroomActivity.
            inputHeightLoader?.setInputHeight(R.dimen.chat_input_text_height)
        }

        sendBtn = binding.sendButton
        inputText = binding.inputMessage

        sendBtn.setOnClickListener(this)
        // This sets the starting state: an empty field leaves the button disabled until the
        // watcher below sees text.
        sendBtn.isEnabled = inputText.text.isNotEmpty()

        if (focusInputOnStart) {
            ChatUtils.showKeyboard(activity, inputText)
        }

        inputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                sendBtn.isEnabled = inputText.text.isNotEmpty()
            }

        })

        inputText.setOnEditorActionListener { view, id, event ->
            onEditorAction(view, id, event)
        }

        return binding.root
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val message = inputText.text.toString()
        // The && short-circuits, so non-send actions never submit and return false, which leaves
        // them to the editor's default handling. A send with empty text or with no
        // ChatroomActivity host also returns false.
        return actionId == EditorInfo.IME_ACTION_SEND && submitText(message)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only a view with this id submits; clicks from any other id are ignored.
            R.id.chatroom_send_btn -> {
                val message = inputText.text.toString()
                submitText(message)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val hint = if (remainingFreeCount > 0) {
            requireContext().getString(R.string.chatroom_screen_description_free_turn_placeholder, remainingFreeCount)
        } else {
            requireContext().getString(R.string.chatroom_screen_label_hint_input_message)
        }

        inputText.hint = hint

        val pendingMessage = arguments?.getString("pending_text")
        // The cursor is moved to the end of the restored text so typing continues after it.
        if (pendingMessage != null && pendingMessage.isNotEmpty()) {
            inputText.setText(pendingMessage)
            inputText.setSelection(pendingMessage.length)
        }

        // The key is cleared after use, so a later resume does not overwrite what the user has
        // typed since.
        arguments?.putString("pending_text", null)
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    /**
     * Null or empty text returns false with no side effects, and so does a host that is not a
     * ChatroomActivity. Otherwise the keyboard is hidden, the message is sent and then tracked,
     * and the result is true. The field itself is not cleared here.
     */
    private fun submitText(msg: String?): Boolean {
        if (msg.isNullOrEmpty()) {
            return false
        }

        val activity = activity as? ChatroomActivity ?: return false
        ChatUtils.hideKeyboard(activity)
        activity.sendMessage(msg)
        activity.trackEvent("text", msg)

        return true
    }
}
