/*
 * Shows a free-text chat reply field that can be framed by fixed prefix and postfix labels.
 * onCreateView parses the "message_json" argument into InputTextMessageData, then binds the views
 * and wires the send button, the IME send action and a text watcher. Once the host activity is
 * ready, it applies the labels, the field width and the keyboard type. Both the button and the IME
 * action go through submitText, which wraps the text with the prefix and postfix and hands it to
 * ChatroomActivity.
 */
package app.chatinput

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView
import app.base.SafeFragment
import app.databinding.InputTextFragmentBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.custom.ChatStopButton
import com.evnetra.hellobot.chatroom.model.message.InputTextMessageData
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.util.parser.MessageParser
import com.evnetra.hellobot.chatroom.utils.ChatHandler
import app.chat.gift2.ButtonClickListener
import util.ChatUtils
import com.evnetra.hellobot.chat_input.util.InputHeightLoader

class InputTextFragment : SafeFragment(), ButtonClickListener, View.OnClickListener {

    private val heightLoader: InputHeightLoader? by lazy {
        activity as InputHeightLoader
    }

    private var scrollView: HorizontalScrollView? = null
    private var prefixView: TextView? = null
    private var postfixView: TextView? = null
    private var stopButton: ChatStopButton? = null
    private var sendButton: ImageButton? = null
    private var inputField: EditText? = null
    private var inputData: InputTextMessageData? = null

    /**
     * Only IME_ACTION_SEND is handled. Returning false for any other action leaves the editor's
     * default handling in place.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val currentInput = inputField?.text.toString()
        return when (actionId) {
            EditorInfo.IME_ACTION_SEND -> submitText(currentInput)
            else -> false
        }
    }

    /**
     * Returns true only when the message was handed to the activity. Empty input shows a toast and
     * returns false. A host that is not a ChatroomActivity also returns false, and nothing is
     * sent.
     */
    private fun submitText(input: String): Boolean {
        if (input.isEmpty()) {
            ToastUtil.show(context, getString(R.string.user_screen_label_input_content), 0)
            return false
        }

        val rootActivity = activity as? ChatroomActivity ?: return false
        ChatUtils.hideKeyboard(rootActivity)

        val messageToSend = input.let {
            inputData?.let { data ->
                var msg = it
                if (!data.prefix.isNullOrEmpty()) msg = "${data.prefix} $msg"
                if (!data.postfix.isNullOrEmpty()) msg = "$msg ${data.postfix}"
                msg
            } ?: it
        }

        rootActivity.sendInputMessage("input text", messageToSend)
        // Saves the text as typed, without the prefix and postfix.
        rootActivity.saveLastInput(input)
        rootActivity.updateInputMode(0)
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.chatroom_input_send_btn -> {
                // Uses the same path as the IME action, so the empty-input toast applies here too.
                inputField?.text?.toString()?.let { submitText(it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputTextFragmentBinding.inflate(inflater, container, false)

        // The input height is requested only when the host is a ChatroomActivity.
        if (activity is ChatroomActivity) {
            heightLoader?.setInputHeight(R.dimen.chat_input_text_height)
        }

        // A missing argument falls back to "{}". If parsing yields any other message type,
        // inputData stays null and the defaults below apply.
        val json = arguments?.getString("message_json", "{}") ?: "{}"
        (MessageParser.parseMessage(json) as? InputTextMessageData)?.let { inputData = it }

        prefixView = binding.prefixText
        postfixView = binding.postfixText
        stopButton = binding.stopButton
        inputField = binding.inputText
        scrollView = binding.scrollView
        sendButton = binding.sendButton

        scrollView?.isHorizontalScrollBarEnabled = false
        sendButton?.setOnClickListener(this@InputTextFragment)

        inputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (inputField == null) return
                sendButton?.apply {
                    // Only the icon changes; the button stays clickable, and an empty field is
                    // caught by submitText.
                    val isNotNullOrEmpty = inputField?.text.isNullOrEmpty().not()
                    setImageResource(if (isNotNullOrEmpty) R.drawable.btn_chat_send else R.drawable.btn_chat_send_disabled)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        inputField?.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

        // The labels, width and keyboard type are applied here because the width conversion and
        // the stop button's handler need the activity.
        runWhenActivityReady { activity ->
            prefixView?.text = inputData?.prefix
            postfixView?.text = inputData?.postfix
            // The width is size × 24 + 24 dp. The default size of 3 gives 96 dp, and a size of 5
            // gives 144 dp.
            inputField?.layoutParams?.width = ChatUtils.dpToPx(
                ((inputData?.size ?: 3) * 24 + 24).toFloat(),
                activity
            ).toInt()

            // Any keyboard type other than Number gets the plain text class.
            if (inputData?.keyboardType == MessageData.KeyboardType.Number) {
                inputField?.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                inputField?.inputType = InputType.TYPE_CLASS_TEXT
            }
            stopButton?.setChatHandler(activity as? ChatHandler)
        }

        return binding.root
    }

    companion object Factory {
        /**
         * onCreateView reads the JSON back from these arguments under "message_json".
         */
        fun newInstance(messageJson: String?): InputTextFragment = InputTextFragment().apply {
            arguments = ChatInputController.createMessageBundle(messageJson)
        }
    }
}
