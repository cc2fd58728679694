/*
 * Shows the chatbot text input bar, with a menu button, a gift button, a send button and a text
 * field. The chatbot seq, free-turn count and focus flag are read lazily from the arguments that
 * newInstance builds. A tap on the send button and the keyboard's send action both go through
 * submitText, which hands the text to the host ChatroomActivity. The gift button's visibility and
 * the hint are refreshed each time the fragment resumes, and the gift subscription is dropped on
 * pause.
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
import app.analytics.ChatGiftEvent
import app.common.util.subscribeObservable
import app.databinding.ChatInputBinding
import event.AppEventBus
import app.event.LayoutOptions
import app.chat.gift2.ButtonClickListener
import session.AppSession
import tracking.AnalyticsHub
import util.ChatUtils
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import com.evnetra.hellobot.chatroom.ChatroomActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ChatbotInputFragment : SafeFragment(), ButtonClickListener, View.OnClickListener {
    private lateinit var inputText: EditText
    private lateinit var menuBtn: ImageButton
    private lateinit var heartBtn: ImageButton
    private lateinit var sendBtn: ImageButton
    /**
     * Falls back to -1 when the key is absent or there are no arguments, and that value is still
     * passed to AppSession.observeChatbot.
     */
    private val chatbotSeq: Int by lazy {
        arguments?.getInt("chatbotSeq", -1) ?: -1
    }

    /**
     * Only a value above zero selects the free-turn hint in onResume.
     */
    private val remainingFreeCount: Int by lazy {
        arguments?.getInt("remaining_free_count", 0) ?: 0
    }

    private val isFocusEditText: Boolean by lazy {
        arguments?.getBoolean("is_focus_edittext", false) ?: false
    }

    /**
     * Accessed only after the ChatroomActivity check in onCreateView.
     */
    private val inputHeightLoader: InputHeightLoader? by lazy { activity as InputHeightLoader }
    /**
     * Filled in onResume and cleared in onPause, so the gift subscription lives only while the
     * fragment is resumed; clear() keeps the container usable for the next onResume.
     */
    private val disposables = CompositeDisposable()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_gift -> {
                // Null when the host is not a ChatroomActivity; the same value and the "chatbot"
                // source go to both the analytics event and the bus request for gift input.
                val currentRoomSceneSeq = (activity as? ChatroomActivity)?.getCurrentRoomSceneSeq()
                AnalyticsHub.instance().post(ChatGiftEvent.TouchChatGiftButton(currentRoomSceneSeq, "chatbot"))
                AppEventBus.post(LayoutOptions.ChatInput(ChatInputType.Gift(currentRoomSceneSeq, "chatbot")))
            }

            R.id.chatroom_menu_btn -> {
                openMenu()
            }

            R.id.chatroom_send_btn -> {
                // The whole text is passed on, and submitText rejects it if it is empty.
                inputText.text?.toString()?.let {
                    submitText(it)
                }
            }
        }
    }

    /**
     * Replaces this input with the fixed-menu input, built from the activity's fixed menus; does
     * nothing outside ChatroomActivity.
     */
    private fun openMenu() {
        val activity = activity as? ChatroomActivity ?: return
        ChatInputController.showInputFragment(
            activity,
            ChatInputType.ChatbotInputType.FixedMenu(activity.getFixedMenus()),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ChatInputBinding.inflate(inflater, container, false)
        if (activity is ChatroomActivity) {
            inputHeightLoader?.setInputHeight(R.dimen.chat_input_text_height)
        }
        menuBtn = binding.btnMenu
        heartBtn = binding.btnGift
        sendBtn = binding.btnSend
        inputText = binding.etMessage
        menuBtn.setOnClickListener(this)
        heartBtn.setOnClickListener(this)
        sendBtn.setOnClickListener(this)
        // Sets the initial state before the watcher exists; for example, an empty field starts
        // with send disabled.
        sendBtn.isEnabled = inputText.text.isNullOrEmpty().not()

        if (isFocusEditText) {
            ChatUtils.showKeyboard(activity, inputText)
        }

        // Recomputed on every edit so the button tracks the current text.
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                sendBtn.isEnabled = inputText.text.isNullOrEmpty().not()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Returns submitText's result, so an empty field leaves the send action unconsumed; every
        // other action returns false.
        inputText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    return@setOnEditorActionListener inputText.text?.toString()?.let {
                        submitText(it)
                    } ?: false
                }
            }
            false
        }
        return binding.root
    }

    /**
     * Logs the input, hides the keyboard, sends the message and sets the input state to 0. Returns
     * true only for non-empty text with a ChatroomActivity host, and it never clears the field.
     */
    private fun submitText(inputTextValue: String): Boolean {
        if (inputTextValue.isEmpty()) {
            return false
        }
        val activity = activity as? ChatroomActivity ?: return false
        activity.logUserInput("text", inputTextValue)
        ChatUtils.hideKeyboard(activity)
        activity.sendUserMessage(inputTextValue)
        activity.updateInputState(0)
        return true
    }

    override fun onResume() {
        super.onResume()
        // The gift button is shown only while the chatbot accepts gifts
        disposables += AppSession.observeChatbot(chatbotSeq)
            .map { it.isGiftReceivable }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                // distinctUntilChanged means visibility is only set again when the flag flips, and
                // observeOn keeps the view update on the main thread.
                heartBtn.visibility = if (it) View.VISIBLE else View.GONE
            }

        // For example, a count of 3 formats the free-turn placeholder with 3, while 0 shows the
        // generic message hint.
        val hint = if (remainingFreeCount > 0) {
            requireContext().getString(
                R.string.chatroom_screen_description_free_turn_placeholder,
                remainingFreeCount,
            )
        } else {
            requireContext().getString(
                R.string.chatroom_screen_label_hint_input_message,
            )
        }

        inputText.hint = hint
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    companion object {
        /**
         * The focus flag is written first and params are merged after it, so a pair keyed
         * "is_focus_edittext" would replace it; the lazy fields read "chatbotSeq" and
         * "remaining_free_count".
         */
        fun newInstance(isFocusEditText: Boolean, vararg params: Pair<String, Any?>): ChatbotInputFragment {
            val fragment = ChatbotInputFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_focus_edittext", isFocusEditText)
            bundle.putAll(bundleOf(*params))
            fragment.arguments = bundle
            return fragment
        }
    }
}
