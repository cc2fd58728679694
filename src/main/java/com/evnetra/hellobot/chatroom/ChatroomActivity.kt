/*
 * Runs one chatroom around a single messages list that MessageListAdapter shares. loadMessages
 * replaces the list with the server's history. sendChatMessage appends an echo of the user's text,
 * then swaps it for the server's answer, and sendGift appends the reply to a gift. After each of
 * these, showInput picks the next input fragment from the last message received. The input
 * fragments call back through the public methods and the JvmStatic companion helpers. The app-wide
 * event bus feeds input switches and gifts, filtered to the activity in front.
 */
package com.evnetra.hellobot.chatroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdLoader
import app.audio.ChatScrollable
import app.card.ChatroomViewModel
import app.chatlog.AppPreferences
import app.chatinput.ChatInputController
import app.databinding.ChatRoomBinding
import app.pushsettings.PushSettingsRepository
import app.fixedmenu.HeartRepository
import chatbot.training.ChatbotTrainingFlagRepository
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.ChatInputActivity
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.util.InputHeightLoader
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.ChatroomParams
import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.chatroom.model.message.ChatbotMessage
import com.evnetra.hellobot.chatroom.model.message.InputMessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.MessageType
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import com.evnetra.hellobot.chatroom.utils.ChatHandler
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.util.parser.MessageParser
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.evnetra.hellobot.utils.analytics.FAManager
import failure.FailHandler
import loader.SendableHeartLoader
import com.evnetra.hellobot.user.model.Account
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import injectors.ChatInjector
import network.ChatCallback
import network.ChatRepository
import network.handleActivityError
import org.json.JSONObject
import java.io.File
import preference.PreferenceStore
import session.AppSession
import share.dialog.ShareDialogFragment
import app.ui.lifecycle.EventObserver
import app.event.LayoutOptions
import com.evnetra.hellobot.chat_input.model.ChatSendType
import com.evnetra.hellobot.heart.model.HeartInfo
import event.AppEventBus
import com.evnetra.hellobot.base.BaseApplication
import event.ChatInputEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The chatroom with one chatbot: loads the room's messages (GET v2/chat-rooms/messages), sends what
 * the input fragments give (POST v2/chat-rooms/messages) and shows the chatbot's answers below the
 * user's message. The input fragments of app/chatinput are hosted in input_space / input_space_full:
 * the input the last message asks for (ChatInputController), else the chatbot's text input.
 */
class ChatroomActivity : ChatInputActivity(), FailHandler, InputHeightLoader, ChatHandler, ChatScrollable, SendableHeartLoader {

    @JvmField
    var adLoader: AdLoader? = null

    /**
     * Set by injection; onCreate passes it through requireNotNull, which throws if injection did
     * not set it.
     */
    @JvmField
    var pushSettingsRepository: PushSettingsRepository? = null

    /** Hearts sent in a row by the v1 text input; a text message resets it. */
    @JvmField
    var hearts: Int = 0

    private lateinit var binding: ChatRoomBinding
    private lateinit var viewModel: ChatroomViewModel
    /**
     * Set in onCreate, and params again in onNewIntent; chatbotSeq and the other readers throw if
     * they run before onCreate has set these.
     */
    private lateinit var params: ChatroomParams

    /**
     * The adapter holds this same list, so every change here must be followed by a notify call, or
     * the adapter misses it.
     */
    private val messages = ArrayList<MessageItem>()
    private val messageAdapter = MessageListAdapter(messages)
    private val fixedMenus = ArrayList<FixedMenuItem>()
    /**
     * These are thin handles that the input code gets through the companion getters.
     */
    private val presenter = Presenter(this)
    private val progressController = ProgressController(this)
    private val loadingController = LoadingController(this)

    /**
     * Text an input fragment left unsent; insertText and saveLastInput set it, and currentMessage
     * returns it.
     */
    private var lastInput: String? = null
    private var inputMode = 0
    private var currentRoomSceneSeq: String? = null
    private var loadedOnce = false

    /** The chat input's pending work (ChatInputController); cleared when the activity goes. */
    val disposables = CompositeDisposable()

    val chatbotSeq: Int
        get() = params.chatbotSeq

    /** The chatbot's name as the cache has it, or null before the chatbot is cached. */
    val chatbotName: String?
        get() = AppSession.cacheStore.getChatbot(params.chatbotSeq)?.name

    /**
     * Registered in the constructor, so injection runs inside super.onCreate, before onCreate
     * needs pushSettingsRepository.
     */
    init {
        addOnContextAvailableListener {
            // Injected only when the application holds the generated component.
            if (application is GeneratedComponentManager<*>) {
                (ActivityComponentManager(this).generatedComponent() as? ChatInjector)?.injectChatroom(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extras exist but lack chatbotSeq, it reads as -1, and the room closes before
        // any layout is inflated.
        params = readParams(intent)
        if (params.chatbotSeq < 0) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chatroom)
        // Lets the layout's bound observables follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // Built directly rather than through a ViewModelProvider, so each onCreate makes a new
        // instance.
        viewModel = ChatroomViewModel(
            HeartRepository(),
            requireNotNull(pushSettingsRepository),
            ChatbotTrainingFlagRepository(AppSession, this@ChatroomActivity),
            PreferenceStore(applicationContext),
            this@ChatroomActivity
        )
        binding.setViewModel(viewModel)
        // stackFromEnd keeps a short conversation against the bottom, next to the input.
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.recyclerView.adapter = messageAdapter
        binding.toolbarBackButton.setOnClickListener { finish() }
        viewModel.resetEventLive.observe(this, EventObserver { shareChatbot() })
        binding.primaryButton.setOnClickListener { resetCapture() }
        binding.secondaryButton.setOnClickListener { captureMessages() }

        // A cached chatbot seeds the view model's subject before observeChatbotData starts;
        // without a cached chatbot the subject is left as it was.
        AppSession.cacheStore.getChatbot(params.chatbotSeq)?.let {
            viewModel.getChatbotDataSubject().onNext(it)
        }
        viewModel.observeChatbotData()
        // The input fragments' requests: another input (the gift input from the gift button, the text
        // input back from it) and a gift to send; the bus is app-wide, so only the room in front takes them.
        disposables += AppEventBus.observe(LayoutOptions.ChatInput::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { BaseApplication.getCurrentActivity() === this }
            .subscribe { ChatInputController.showInputFragment(this, it.inputType) }
        // A SendGift event whose sendType is not ChatSendType.Gift is ignored.
        disposables += AppEventBus.observe(ChatInputEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { BaseApplication.getCurrentActivity() === this }
            .subscribe { input ->
                when (input) {
                    is ChatInputEvent.SwitchInput -> ChatInputController.showInputFragment(this, input.inputType)
                    is ChatInputEvent.SendGift -> (input.sendType as? ChatSendType.Gift)?.let { sendGift(it) }
                }
            }
        // Runs last, once the view model, the adapter and the bus subscriptions exist, so the
        // first reply can drive showInput.
        startChatroom()
    }

    /** Sends hearts to the chatbot (a message of type gift); the chatbot's answer shows and the user's hearts drop. */
    private fun sendGift(gift: ChatSendType.Gift) {
        // The account's hearts update only when the reply's data.heart is present and decodes as a
        // HeartInfo. The subscription sits in disposables, so onDestroy disposes a send that has
        // not finished.
        disposables += app.chatroom.repository.ChatbotRepository(AppSession.instance, this).sendGift(params.chatbotSeq, gift.heart, gift.giftSeq)
            .subscribe({ result ->
                JSONObject(result).optJSONObject("data")?.optJSONObject("heart")?.let { heart ->
                    (HeartInfo().decode(heart) as? HeartInfo)?.let { info -> AppSession.updateAccount { it.updateHeartInfo(info) } }
                }
                // Unlike sendChatMessage, there is no echo to replace: the reply is appended as it
                // is.
                messages.addAll(parseMessages(result).filter(::isListed))
                messageAdapter.notifyDataSetChanged()
                scrollToLatest()
                // After a gift, the text input opens regardless of what the reply asks for.
                ChatInputController.showInputFragment(this, ChatInputType.Text())
            }, { handleActivityError((it as? retrofit2.HttpException)?.response()?.errorBody()?.string()) })
    }

    override fun onDestroy() {
        // Cleared before super, so the bus subscriptions, gift sends and input work all stop with
        // the activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * createIntent sets FLAG_ACTIVITY_SINGLE_TOP, so starting a room while this one is on top
     * arrives here. This activity then switches to the new params, empties the list and loads
     * again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaced so that later reads of intent see the new room.
        setIntent(intent)
        params = readParams(intent)
        AppSession.cacheStore.getChatbot(params.chatbotSeq)?.let {
            viewModel.getChatbotDataSubject().onNext(it)
        }
        messages.clear()
        messageAdapter.notifyDataSetChanged()
        startChatroom()
    }

    override fun onFail(msg: String) {
        showError(msg)
    }

    // ---- room ----

    private fun startChatroom() {
        // The callback runs only after a successful load, so a failed load sends neither the start
        // text nor the skill.
        loadMessages {
            // A room opened with a start text or a skill sends it once the history is shown.
            params.startText?.takeIf { it.isNotBlank() }?.let { sendUserMessage(it) }
            // The skill is sent with fixedMenuName as its text; when there is no name, no text and
            // no echo go out.
            params.fixedMenuSeq?.takeIf { it > 0 }?.let { sendChatMessage(this, "skill", params.fixedMenuName, it, null) }
        }
    }

    /**
     * Empties the list before reloading, so old messages disappear while the load runs; unlike
     * startChatroom, it sends nothing afterwards.
     */
    private fun refresh() {
        messages.clear()
        messageAdapter.notifyDataSetChanged()
        loadMessages(null)
    }

    private fun loadMessages(then: (() -> Unit)?) {
        // The flag is cleared on both success and failure.
        viewModel.getLoadingVisible().set(true)
        ChatRepository.getMessages(params.chatbotSeq, null, object : ChatCallback() {
            override fun onSuccess(result: String) {
                viewModel.getLoadingVisible().set(false)
                val items = parseMessages(result)
                // The list is cleared again here, so any message added while the request was out
                // gives way to the server's history, including an echo or a gift reply.
                messages.clear()
                messages.addAll(items.filter(::isListed))
                viewModel.setMessages(messages)
                viewModel.updateFreeCount(MessageParser.parseAiChat(dataOf(result)))
                messageAdapter.notifyDataSetChanged()
                scrollToLatest()
                loadedOnce = true
                // showInput gets every parsed item, unlisted ones included, because an input
                // request is itself an unlisted message.
                showInput(items)
                then?.invoke()
            }

            override fun onFailure(result: String) {
                viewModel.getLoadingVisible().set(false)
                // An empty error body is passed on as null.
                handleActivityError(result.ifEmpty { null })
            }
        })
    }

    /**
     * Shows the user's text at once and appends the answer of the server (the stored user message
     * and the chatbot's replies) in place of it.
     */
    private fun sendChatMessage(context: Context, type: String, text: String?, blockSeq: Int, imageUrl: String?) {
        // A send without text, such as a skill with no name, shows no echo.
        val echo = text?.let { UserMessageData(MessageType.Text, it) }
        echo?.let { loadLastUserMessage(it) }
        val body = JSONObject()
            .put("chatbotSeq", params.chatbotSeq)
            .put("type", type)
            .put("blockSeq", blockSeq)
            .put("card", AppPreferences.instance.card.value)
        text?.let { body.put("text", it) }
        imageUrl?.let { body.put("imageUrl", it) }
        val userKey = AppSession.userKey ?: return
        ChatRepository.chatService.sendMessageAtCall(userKey, ChatRepository.toRequestBody(body))
            .enqueue(object : ChatCallback() {
                override fun onSuccess(result: String) {
                    val items = parseMessages(result)
                    // Example: messages [m1, m2, echo] and a reply [user, bot1, bot2] remove the
                    // echo at index 2 and append the reply, giving [m1, m2, user, bot1, bot2]. An
                    // empty reply leaves the echo in place.
                    val index = echo?.let { messages.indexOf(it) } ?: -1
                    if (index >= 0 && items.isNotEmpty()) {
                        messages.removeAt(index)
                    }
                    messages.addAll(items.filter(::isListed))
                    messageAdapter.notifyDataSetChanged()
                    scrollToLatest()
                    showInput(items)
                }

                // On failure the echo is taken back out. Errors go to the given context when it is
                // an Activity, otherwise to this room.
                override fun onFailure(result: String) {
                    echo?.let {
                        messages.remove(it)
                        messageAdapter.notifyDataSetChanged()
                    }
                    (context as? Activity ?: this@ChatroomActivity).handleActivityError(result.ifEmpty { null })
                }
            })
    }

    /**
     * runCatching turns a body that is not a JSON object into null instead of letting the parse
     * exception escape.
     */
    private fun dataOf(result: String): String? =
        runCatching { JSONObject(result).optJSONObject("data")?.toString() }.getOrNull()

    /**
     * Items are read from the messages array inside the body's data object.
     */
    private fun parseMessages(result: String): ArrayList<MessageItem> =
        MessageParser.parseMessageItems(dataOf(result), "messages")

    /** A message that only asks for an input (a text field, a tarot pick...) is not listed; a question is. */
    private fun isListed(item: MessageItem): Boolean = item !is InputMessageData || item is ChatbotMessage

    /** Shows the input the last message asks for; with none, the chatbot's text input unless an input is shown. */
    private fun showInput(items: List<MessageItem>) {
        // Only the very last item counts: an input request followed by any other message asks for
        // nothing.
        val input = items.lastOrNull() as? InputMessageData
        if (input != null) {
            val withAiChatbot = viewModel.getChatbotDataSubject().value?.isAiChatbot == true
            // The controller's Single is subscribed here so its work joins disposables; its errors
            // are only printed.
            disposables += ChatInputController.createInputTypeSingle(this, input, withAiChatbot)
                .subscribe({}, { it.printStackTrace() })
        } else if (supportFragmentManager.findFragmentByTag("ChatroomInputFragment") == null) {
            ChatInputController.showInputFragment(this, ChatInputType.Text())
        }
    }

    /** The share button: the chatbot's link in the app's share dialog. */
    private fun shareChatbot() {
        // Does nothing until the view model holds a chatbot; a missing share URL is passed as an
        // empty string.
        val chatbot = viewModel.getChatbotDataSubject().value ?: return
        ShareDialogFragment.show(this, chatbot.seq, chatbot.name, chatbot.shareWebUrl.orEmpty(), supportFragmentManager, null)
    }

    /** The capture reset button: no message stays picked for the capture. */
    private fun resetCapture() {
        messages.forEach { it.isSelected = false }
        messageAdapter.notifyDataSetChanged()
    }

    /** The capture button: the picked messages (all when none is picked) as one image, previewed and shared in CaptureActivity. */
    private fun captureMessages() {
        // Returns before the first layout, when the list has no width to lay rows out at.
        val width = binding.recyclerView.width.takeIf { it > 0 } ?: return
        // Rows are fresh view holders bound off screen, not the visible ones, so messages scrolled
        // out of view are captured too. Each row is measured at the list's width with unbounded
        // height.
        val rows = messages.indices.filter { messages[it].isSelected }.ifEmpty { messages.indices.toList() }.map { position ->
            val holder = messageAdapter.createViewHolder(binding.recyclerView, messageAdapter.getItemViewType(position))
            messageAdapter.bindViewHolder(holder, position)
            holder.itemView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                layout(0, 0, measuredWidth, measuredHeight)
            }
        }
        // Example: rows of 120, 80 and 200 px make one bitmap 400 px high. An empty list still
        // gets a 1 px bitmap, because createBitmap rejects a height of zero.
        val bitmap = Bitmap.createBitmap(width, rows.sumOf { it.measuredHeight }.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        // Each row draws at the top of the translated canvas, then the canvas moves down by that
        // row's height.
        rows.forEach { it.draw(canvas); canvas.translate(0f, it.measuredHeight.toFloat()) }
        // Every capture overwrites the same cache file.
        val file = File(cacheDir, "chat_capture.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Picks are cleared before CaptureActivity opens, so returning shows no picked messages.
        resetCapture()
        CaptureActivity.start(this, file, chatbotName.orEmpty(), null, null)
    }

    private fun scrollToLatest() {
        // Guards against scrolling to position -1 when the list is empty.
        if (messages.isNotEmpty()) {
            binding.recyclerView.scrollToPosition(messages.size - 1)
        }
    }

    // ---- what the input fragments call ----

    /** Sends a typed text; blank text is not sent. */
    fun sendUserMessage(text: String) {
        // hearts resets only for text that is actually sent.
        if (text.isBlank()) return
        hearts = 0
        sendChatMessage(this, "text", text, 0, null)
    }

    fun sendMessage(text: String) = sendUserMessage(text)

    fun sendInputMessage(action: String, text: String) {
        logUserInput(action, text)
        sendUserMessage(text)
    }

    /**
     * The tarot pick goes out as the message text, so it is echoed like typed text.
     */
    fun sendTarotSelection(position: String) = sendChatMessage(this, "tarot", position, 0, null)

    fun sendEmojiMessage(text: String?, emoji: Emoji) {
        // Example: an emoji with the text hi sends the emoji, a space, then hi. Null or empty text
        // sends the emoji alone, and a null emoji sends the text alone.
        val value = listOfNotNull(emoji.emoji, text?.takeIf { it.isNotEmpty() }).joinToString(" ")
        sendChatMessage(this, "text", value, 0, null)
    }

    fun selectButton(data: ButtonData) {
        // The button's fixedMenuSeq goes out as the blockSeq.
        sendChatMessage(this, "button", data.text, data.fixedMenuSeq, null)
    }

    fun loadLastUserMessage(message: MessageItem) {
        // Inserted at the end with a single-item notify, so existing rows are not rebound.
        messages.add(message)
        messageAdapter.notifyItemInserted(messages.size - 1)
        scrollToLatest()
    }

    /** A v1 input fragment's user message, shown as the user message of its type. */
    fun loadLastUserMessage(message: com.evnetra.hellobot.chatroom.model.UserMessageData) =
        loadLastUserMessage(UserMessageData(-1, MessageType.getValue(message.type.value) ?: MessageType.Text, message.ctime, message.text, 1))

    /** A v1 input fragment names the popup its message earns: after three hearts, the request to rate the app, when due. */
    fun setViewPopup(popup: String) {
        if (util.ChatUtils.isEvaluateRequired()) util.ChatUtils.showEvaluateDialog(this, null)
    }

    fun insertText(text: String) {
        // lastInput is set first, so currentMessage already returns it when the focused text input
        // opens.
        lastInput = text
        ChatInputController.showInputFragment(this, ChatInputType.Text(needFocus = true))
    }

    fun saveLastInput(input: String) {
        lastInput = input
    }

    /** A gift is paid from all the user's hearts, bonus hearts included. */
    override fun balanceOf(account: Account): Int = account.totalHeart

    override fun currentMessage(): String? = lastInput

    fun updateInputMode(mode: Int) {
        inputMode = mode
    }

    fun updateInputState(mode: Int) = updateInputMode(mode)

    fun setInputVisibility(visibility: Int) {
        // Only 0, the value of View.VISIBLE, shows the input space. Any other value, INVISIBLE
        // included, removes it from the layout.
        binding.topFrame.visibility = if (visibility == 0) View.VISIBLE else View.GONE
    }

    override fun setInputHeight(heightRes: Int) {
        val inputSpace = binding.topFrame
        // The resource is converted to whole pixels for the current density before it is applied
        // to topFrame.
        inputSpace.layoutParams = inputSpace.layoutParams.apply { height = resources.getDimensionPixelSize(heightRes) }
    }

    /** The stop button: leaves the running skill (POST v2/chat-rooms/messages/stop) and reloads the room. */
    override fun onBackKeyPressed() {
        ChatRepository.stopChat(params.chatbotSeq, object : ChatCallback() {
            // A successful stop reloads from an empty list without resending the start text or the
            // skill.
            override fun onSuccess(result: String) = refresh()

            override fun onFailure(result: String) {
                handleActivityError(result.ifEmpty { null })
            }
        })
    }

    /**
     * Any scroll request from the input jumps to the newest message.
     */
    override fun onScrollChanged() = scrollToLatest()

    override fun onButtonSelected(view: View, data: ButtonData) = selectButton(data)

    fun closeFixedMenu() {
        ChatInputController.removeChatInputFragment(this)
    }

    fun refreshInput() {
        ChatInputController.updateInputSpace(this)
    }

    fun getFixedMenus(): ArrayList<FixedMenuItem> = fixedMenus

    /** The v1 input opened the fixed menu. */
    fun analyticsFixedMenu() {
        // Nothing is logged while the chatbot is not cached.
        chatbotName?.let { FAManager.viewFixedMenu(this, it) }
    }

    fun getCurrentRoomSceneSeq(): String? = currentRoomSceneSeq

    fun getOverlayView(): View = binding.contentLayout

    fun logUserInput(action: String, text: String) = trackEvent(action, text)

    fun trackEvent(action: String, text: String) {
        FAManager.sendMsgByUser(this, action, text)
    }

    fun resetLoading() {
        viewModel.getLoadingVisible().set(false)
    }

    override fun showError(error: String?) {
        // A null error falls back to the generic error string.
        Toast.makeText(this, error ?: getString(R.string.common_toast_error), Toast.LENGTH_SHORT).show()
    }

    fun showErrorMessage(error: String) = showError(error)

    fun hideKeyboard() = app.common.util.hideKeyboard(this)

    private fun executeSkill(skill: RunnableSkill, argument: String) {
        // An empty argument sends the skill's name as the text instead.
        sendChatMessage(this, "skill", argument.ifEmpty { skill.name }, skill.seq, null)
    }

    private fun openCarouselLink(button: CarouselSlideButtonInfo) {
        // A button with a link opens it in another app and sends nothing; a button without a link
        // sends its title with its blockSeq as a button message.
        val link = button.linkUrl
        if (!link.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } else {
            sendChatMessage(this, "button", button.title, button.blockSeq, null)
        }
    }

    private fun clearProductState() {
        viewModel.getLoadingVisible().set(false)
    }

    /** Shows each message's text, the user's on the right; a tap picks a message for the capture. */
    private class MessageListAdapter(private val items: List<MessageItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each row is a bare TextView; user rows (view type 1) align to the end.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Padding is 12 dp sideways and half that vertically; at density 3 that is 36 px and
            // 18 px.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            val view = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = if (viewType == 1) android.view.Gravity.END else android.view.Gravity.START
                setPadding(padding, padding / 2, padding, padding / 2)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Type 1 marks user messages and 0 everything else; onCreateViewHolder relies on the same
         * split.
         */
        override fun getItemViewType(position: Int): Int = if (items[position] is UserMessageData) 1 else 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.getMessageValue(holder.itemView.context)
            holder.itemView.setBackgroundColor(if (item.isSelected) SELECTED_COLOR else Color.TRANSPARENT)
            // A click toggles the item's own isSelected, which captureMessages reads, and rebinds
            // the row at its current adapter position.
            holder.itemView.setOnClickListener {
                item.isSelected = !item.isSelected
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }

        override fun getItemCount(): Int = items.size

        companion object {
            private val SELECTED_COLOR = Color.parseColor("#338B5CF6")
        }
    }

    class Presenter(val view: ChatroomActivity)

    class ProgressController(private val activity: ChatroomActivity) {
        fun hide() = activity.resetLoading()
    }

    class LoadingController(activity: ChatroomActivity) {
        val loading = Loading(activity)
    }

    class Loading(private val activity: ChatroomActivity) {
        /**
         * Reads and writes straight through to the view model's loading flag, so the value is
         * current at each access.
         */
        var show: Boolean
            get() = activity.viewModel.getLoadingVisible().get()
            set(value) = activity.viewModel.getLoadingVisible().set(value)
    }

    companion object {
        /**
         * Optional ints are null only when their key is absent, so an explicit 0 stays 0;
         * itemStorageSeq and the booleans default to 0 and false.
         */
        private fun readParams(intent: Intent): ChatroomParams {
            val extras = intent.extras ?: return ChatroomParams.empty
            fun int(key: String): Int? = if (extras.containsKey(key)) extras.getInt(key) else null
            return ChatroomParams(
                referral = extras.getString("referral"),
                chatbotSeq = int("chatbotSeq") ?: -1,
                blockSeq = int("blockSeq"),
                fixedMenuSeq = int("tordaVelSeq"),
                fixedMenuName = extras.getString("tordaVelName"),
                chatbotLanguageCode = extras.getString("chatbotLanguageCode"),
                startText = extras.getString("startText"),
                itemStorageSeq = extras.getInt("itemStorageSeq"),
                tabPosition = int("tabPosition"),
                isPremiumSkill = extras.getBoolean("isPremiumSkill"),
                throughDescription = extras.getBoolean("throughDescription"),
            )
        }

        @JvmStatic
        fun createIntent(context: Context, params: ChatroomParams): Intent =
            Intent(context, ChatroomActivity::class.java).apply {
                putExtra("referral", params.referral)
                putExtra("chatbotSeq", params.chatbotSeq)
                // Nullable ints are written only when present, so readParams reads their absence
                // back as null.
                params.blockSeq?.let { putExtra("blockSeq", it) }
                // The extras tordaVelSeq and tordaVelName carry fixedMenuSeq and fixedMenuName,
                // matching the keys readParams uses.
                params.fixedMenuSeq?.let { putExtra("tordaVelSeq", it) }
                putExtra("tordaVelName", params.fixedMenuName)
                putExtra("chatbotLanguageCode", params.chatbotLanguageCode)
                putExtra("startText", params.startText)
                putExtra("itemStorageSeq", params.itemStorageSeq)
                params.tabPosition?.let { putExtra("tabPosition", it) }
                putExtra("isPremiumSkill", params.isPremiumSkill)
                putExtra("throughDescription", params.throughDescription)
                // With SINGLE_TOP, a second start of this screen while it is on top goes to
                // onNewIntent instead of creating a new instance.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

        @JvmStatic
        fun start(context: Context, params: ChatroomParams) {
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                context.startActivity(createIntent(context, params).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                context.startActivity(createIntent(context, params))
            }
        }

        @JvmStatic
        fun start(activity: Activity, params: ChatroomParams) = start(activity as Context, params)

        @JvmStatic
        fun launch(activity: Activity, params: ChatroomParams) = start(activity, params)

        /**
         * Only the referral, the chatbot's seq and the menu name are set; every other field keeps
         * ChatroomParams' defaults.
         */
        @JvmStatic
        fun launch(activity: Activity, referral: String, chatbot: ChatbotData, menuName: String?) =
            start(activity, ChatroomParams(referral = referral, chatbotSeq = chatbot.seq, fixedMenuName = menuName))

        /**
         * These static helpers give Java callers access to the room's private methods and
         * controllers.
         */
        @JvmStatic
        fun startChatroom(activity: ChatroomActivity) = activity.startChatroom()

        @JvmStatic
        fun refreshChatroom(activity: ChatroomActivity) = activity.refresh()

        @JvmStatic
        fun executeSkill(activity: ChatroomActivity, skill: RunnableSkill, argument: String) =
            activity.executeSkill(skill, argument)

        @JvmStatic
        fun sendChatMessage(activity: ChatroomActivity, context: Context, type: String, text: String?, blockSeq: Int, imageUrl: String?) =
            activity.sendChatMessage(context, type, text, blockSeq, imageUrl)

        @JvmStatic
        fun openCarouselLink(activity: ChatroomActivity, button: CarouselSlideButtonInfo) = activity.openCarouselLink(button)

        @JvmStatic
        fun clearProductState(activity: ChatroomActivity) = activity.clearProductState()

        @JvmStatic
        fun getPresenter(activity: ChatroomActivity): Presenter = activity.presenter

        @JvmStatic
        fun getOwner(activity: ChatroomActivity): LifecycleOwner = activity

        @JvmStatic
        fun getLoadingController(activity: ChatroomActivity): LoadingController = activity.loadingController

        @JvmStatic
        fun getProgressController(activity: ChatroomActivity): ProgressController = activity.progressController
    }

}
