/*
 * Shows a horizontal row of answer buttons for one chat message, led by a stop button whose right
 * margin is sized after layout. onCreateView reads the arguments that create builds and parses the
 * message JSON into answers, then builds the list once the activity is ready. Clicks on paid
 * buttons come back through onPaidButtonClick, which opens the button, shows its promotion, or
 * opens the store. A bus subscription made in onViewCreated clears the current selection when
 * layout options change, and it is disposed in onDestroy.
 */
package app.chatinput

import analytics.Analytics
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.SafeFragment
import app.databinding.InputFragmentButtonBinding
import app.tarot.ButtonAdapter
import com.evnetra.hellobot.chatroom.utils.ChatHandler
import app.audio.ChatScrollable
import chatroom.holder.CoinButtonViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chatroom.ChatroomActivity
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.ButtonItem
import com.evnetra.hellobot.chatroom.model.ButtonStop
import com.evnetra.hellobot.chatroom.model.message.QuestionMessageData
import com.evnetra.hellobot.chatroom.model.message.QuickReplyMessage
import com.evnetra.hellobot.heart_store.StoreActivity
import com.evnetra.hellobot.util.parser.MessageParser
import event.AppEventBus
import event.LayoutOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.chat.gift2.ButtonClickListener
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import promotion.JsonParser
import app.common.util.subscribeObservable
import session.AppSession
import util.ChatUtils

class ChatButtonFragment : SafeFragment(), ButtonClickListener, ButtonAdapter.ButtonListener {
    private var adapter: ButtonAdapter? = null
    /**
     * After setup, index 0 holds the ButtonStop and the answers follow; updateStopMargin only
     * adjusts that first item.
     */
    private val buttons = ArrayList<ButtonItem>()
    /**
     * Stays an empty list when the parsed message is neither a question nor a quick reply.
     */
    private var answers: ArrayList<out ButtonItem>? = null
    /**
     * Set only when the activity implements ChatScrollable; otherwise it stays null and is passed
     * to the adapter as null.
     */
    private var scrollable: ChatScrollable? = null
    private var chatroomCallback: ChatHandler? = null

    private lateinit var binding: InputFragmentButtonBinding

    private val disposables = CompositeDisposable()
    /**
     * Only read under the ChatroomActivity check in onCreateView; the unchecked cast would throw
     * for an activity that is not an InputHeightLoader.
     */
    private val inputHeightLoader by lazy {
        (activity as InputHeightLoader)
    }
    private var chatbotName: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val lf = LayoutInflater.from(context)
        binding = InputFragmentButtonBinding.inflate(lf, container, false)
        if(activity is ChatroomActivity) {
            inputHeightLoader?.also {
                it.setInputHeight(R.dimen.chat_input_button_height)
            }
        }

        val bundle = arguments
        // With no arguments the root is returned with no adapter, so no buttons appear.
        if (bundle == null) {
            return binding.root
        }
        // A missing key falls back to an empty JSON object, which gives no answers.
        val jsonBuilder = bundle.getString("message_json", "{}") ?: "{}"
        chatbotName = bundle.getString("chatbot_name", "") ?: ""
        val isTextChatType = bundle.getBoolean("text_chat_type", false)

        val data = MessageParser.parseMessage(jsonBuilder)
        // Question answers take priority over quick replies, so a message matching neither yields
        // an empty list.
        answers = (data as? QuestionMessageData)?.answers
            ?: (data as? QuickReplyMessage)?.replies
                    ?: arrayListOf<ButtonItem>()

        // The list is cleared before it is filled, so a repeated run cannot duplicate the stop
        // button or the answers.
        runWhenActivityReady { activity ->
            buttons.clear()
            // 최소 정지버튼
            buttons.add(ButtonStop(ChatUtils.dpToPx(0f, activity).toInt()))
            buttons.addAll(answers.orEmpty())
            // The prompt is logged once per build if any answer costs at least one coin.
            val showCoinPrompt = buttons.find { it is ButtonData && it.coin > 0 } != null
            if (showCoinPrompt) {
                showCoinPrompt()
            }
            if (activity is ChatScrollable) {
                scrollable = activity
            }
            if (activity is ChatHandler) {
                chatroomCallback = activity
            }

            adapter = ButtonAdapter(buttons, scrollable, chatroomCallback, this, isTextChatType)
            binding.buttonList.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
            binding.buttonList.adapter = adapter
            binding.buttonList.itemAnimator = null
            binding.buttonList.addOnScrollListener(ButtonScrollListener(this))
            // Posted so it runs after layout, when computeHorizontalScrollRange reflects the
            // measured buttons.
            binding.buttonList.post { updateStopMargin() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 선택된 버튼 선택해제
        disposables += AppEventBus.ofType(LayoutOptions.Changed::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservable {
                    // The listener is cleared before the selected holder is deselected.
                    adapter?.listener = null
                    adapter?.let { findViewHolder(it.selectedPosition)?.setItemSelected(false) }
                }
        
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPaidButtonClick(button: ButtonData) {
        val user = AppSession.user
        val coin = button.coin
        // For example, with totalHeart 10 a 10-coin button opens, while an 11-coin button goes to
        // the promotion or the store.
        if (user.totalHeart >= coin) {
            openChatroomButton(button)
        } else {
            if (button.promotion != null) {
                JsonParser.promotionHandler.show(activity as? BaseAppCompatActivity?, button.promotion)
                // Cleared so the next short-balance click on this button opens the store instead
                // of the same promotion.
                button.promotion = null
            } else {
                Analytics.logStoreEntered()
                StoreActivity.start(requireActivity(), "chat", button.coin)
            }
        }
    }

    private fun findViewHolder(position: Int): CoinButtonViewHolder? {
        // Returns null when no holder is attached at that position, such as an item scrolled off
        // screen.
        return binding.buttonList.findViewHolderForAdapterPosition(position) as CoinButtonViewHolder?
    }

    private fun showCoinPrompt() {
        Analytics.logCoinPromptShown()
    }

    private fun openChatroomButton(data: ButtonData) {
        (activity as? ChatroomActivity)?.selectButton(data)
    }

    private class ButtonScrollListener(fragment: ChatButtonFragment) : RecyclerView.OnScrollListener() {

        private val fragment: ChatButtonFragment

        init {
            this.fragment = fragment
        }

       override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Forwards every horizontal scroll so the activity can react to it.
            fragment.scrollable?.onScrollChanged()
        }
    }

    private fun updateStopMargin() {
        // The list becomes visible here, after the first layout pass.
        this.binding.buttonList.visibility = View.VISIBLE
        val activity = activity ?: return
        // 첫번째 정지 버튼만 수정함.
        if (buttons.size <= 0 || buttons[0] !is ButtonStop) {
            return
        }
        val stopButton = buttons[0] as ButtonStop
        val wm = activity.windowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)

        val stopDefWidth = ChatUtils.dpToPx(60f, activity).toInt()
        val margin = ChatUtils.dpToPx(0f, activity).toInt()
        // Screen width minus the width of the buttons other than the stop button's default width.
        // For example, at 1080 px with a 500 px range and a 180 px stop width: 1080 - (500 - 180)
        // = 760.
        val displayWidth = displayMetrics.widthPixels - (binding.buttonList.computeHorizontalScrollRange() - stopDefWidth)
        val gap = Math.max(displayWidth / 2, stopDefWidth)
        // Continuing the example, gap is max(380, 180) = 380, so rightMargin = 0 + 380 - 180 =
        // 200. When the buttons fill the screen, gap falls to the stop width and the margin
        // becomes zero.
        stopButton.rightMargin = margin + gap - stopDefWidth
        // Rebinds only the stop item so the new margin is applied.
        adapter?.notifyItemChanged(0)
    }


    companion object {
        fun create(message: String?, talkBotName:String?, typingChatbot: ChatInputType.ChatbotInputType.Button): ChatButtonFragment {
            val fragment = ChatButtonFragment()
            // A null message becomes an empty JSON object, matching the fallback in onCreateView.
            val args = ChatInputController.createMessageBundle(message?:"{}")
            args.putString("chatbot_name", talkBotName?:"")
            args.putBoolean("text_chat_type", typingChatbot.isAiChatbot)
            fragment.arguments = args
            return fragment
        }
    }

}
