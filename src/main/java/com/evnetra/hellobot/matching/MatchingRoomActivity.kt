/*
 * Runs one channel's chat. onCreate reads the channel id, wires the list and the input fragment,
 * and subscribes to the bus events the inputs post. onResume and every successful send or gift
 * call refresh, which fetches the channel and rebuilds the list through show. The partner's id,
 * name, profile images and the channel's creation time are set only in show, so they stay null
 * until the first fetch returns. Every Rx subscription goes into one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.evnetra.hellobot.matching

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.SessionManager
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat_input.model.ChatInputType
import com.evnetra.hellobot.chat_input.model.ChatSendType
import com.evnetra.hellobot.matching.model.GiftMessageUI
import com.evnetra.hellobot.matching.model.MessageUI
import com.evnetra.hellobot.matchingchat.model.GiftMessage
import com.evnetra.hellobot.matchingchat.model.UserType
import com.evnetra.hellobot.matchingchat.response.ChannelResponse
import event.AppEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import matching.adapter.ChatMessageAdapter
import matching.ui.MatchingInputFragment
import network.handleActivityError
import com.evnetra.hellobot.matching.AppEvent.ChatInputEvent
import com.evnetra.hellobot.matching.AppEvent.SendTextEvent
import com.evnetra.hellobot.matching.AppEvent.ToastEvent
import android.widget.Toast
import app.chat.gift2.GiftFragmentFactory
import app.chatlog.AppPreferences
import com.evnetra.hellobot.user.model.Account
import failure.FailHandler
import com.evnetra.hellobot.base.BaseApplication
import loader.SendableHeartLoader
import repository.MatchingRepositoryImpl
import session.AppSession

/**
 * The 1:1 chat of a matching channel: the partner's name, the channel's messages (fetched from the
 * matching chat backend when the room opens and after each message sent) and the input bar.
 * The input bar's gift button swaps it for the gift input; a gift sent there goes to the partner
 * (POST v2/matching/gift). Opened with a channel id, or by the app's deep link hellobot://matching/<channelId>.
 */
class MatchingRoomActivity : MatchingRoomHiltActivity(), SendableHeartLoader, FailHandler {

    companion object {
        private const val EXTRA_CHANNEL_ID = "channelId"
        private const val EXTRA_REOPENED = "reopened"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, channelId: String?, reopened: Boolean = false) {
            // A null id opens nothing, so callers can pass an unchecked extra straight through.
            channelId ?: return
            context.startActivity(Intent(context, MatchingRoomActivity::class.java).apply {
                putExtra(EXTRA_CHANNEL_ID, channelId)
                putExtra(EXTRA_REOPENED, reopened)
                // Starting an activity from a context that is not an activity, such as a service,
                // needs a new task. From an activity, the room joins the caller's task.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** The room of the deep link's channel (its last path segment). */
        @JvmStatic
        fun createIntent(context: Context, uri: Uri): Intent =
            Intent(context, MatchingRoomActivity::class.java).putExtra(EXTRA_CHANNEL_ID, uri.lastPathSegment)
    }

    /** The channel of this room; pushes compare it with theirs. */
    var matchingId: String? = null
        private set
    /**
     * Empty when no id was read; onCreate closes the room in that case.
     */
    val channelId: String get() = matchingId ?: ""
    /** The partner's user id on the chat backend. */
    var targetUserId: String? = null
        private set
    /** The partner's public name. */
    var opponentId: String? = null
        private set
    var channelCreatedAt: Long? = null
        private set
    /** The profile images of the user and of the partner, for the review dialog. */
    var userProfileUrl: String? = null
        private set
    var partnerProfileUrl: String? = null
        private set

    private val adapter by lazy { ChatMessageAdapter(SessionManager) }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matching_room)
        matchingId = intent.getStringExtra(EXTRA_CHANNEL_ID)
        // A start without the extra, or a deep link with no path segment, leaves no channel, so
        // the room closes before any view or subscription is set up.
        if (matchingId.isNullOrEmpty()) {
            finish()
            return
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MatchingRoomActivity)
            adapter = this@MatchingRoomActivity.adapter
        }
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.close_button).setOnClickListener { finish() }
        // Only on a fresh start; after recreation the fragment manager restores whichever input
        // was showing.
        if (savedInstanceState == null) {
            MatchingInputFragment.newInstance(true, "channelId" to channelId)
                .addToContainer(this, R.id.input_space, "matching_input")
        }
        // Only plain text sends are handled; any other send type arriving on this event is
        // ignored.
        disposables.add(inFront(SendTextEvent::class.java)
            .subscribe { event -> (event.sendType as? ChatSendType.Text)?.let { send(it.text) } })
        disposables.add(inFront(ToastEvent::class.java)
            .subscribe { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() })
        // A gift request swaps the text input for the gift input in the same container under the
        // same tag, passing the receiver and referral from the event.
        disposables.add(inFront(ChatInputEvent::class.java)
            .subscribe { input ->
                (input.inputType as? ChatInputType.Gift)?.let {
                    GiftFragmentFactory.newInstance(it.receiver, it.referral).addToContainer(this, R.id.input_space, "matching_input")
                }
            })
        // This is a different type from AppEvent.ChatInputEvent. SendGift carrying a gift send
        // type sends that gift, and SwitchInput brings the text input back.
        disposables.add(inFront(event.ChatInputEvent::class.java)
            .subscribe { input ->
                when (input) {
                    is event.ChatInputEvent.SendGift -> (input.sendType as? ChatSendType.Gift)?.let { sendGift(it) }
                    is event.ChatInputEvent.SwitchInput -> showTextInput()
                }
            })
    }

    /** The input's events of [type]: the bus is app-wide, so only the room in front takes them. */
    private fun <T : Any> inFront(type: Class<T>) = AppEventBus.observe(type)
        .observeOn(AndroidSchedulers.mainThread())
        .filter { BaseApplication.getCurrentActivity() === this }

    /**
     * Called after a gift is sent or on SwitchInput; it passes false where the first input built
     * in onCreate passes true.
     */
    private fun showTextInput() {
        MatchingInputFragment.newInstance(false, "channelId" to channelId).addToContainer(this, R.id.input_space, "matching_input")
    }

    /**
     * Each gift builds its own repository. On success, the account's heart info is replaced with
     * what the server returns, the text input comes back, and the channel is fetched again so the
     * gift appears. On failure, the HTTP error body, or null for a non-HTTP error, goes to
     * handleActivityError.
     */
    private fun sendGift(gift: ChatSendType.Gift) {
        disposables.add(MatchingRepositoryImpl(this, AppSession, AppPreferences).startMatchingGift(channelId, gift.heart, gift.giftSeq)
            .subscribe({ sent ->
                AppSession.updateAccount { it.updateHeartInfo(sent.heartInfo) }
                showTextInput()
                refresh()
            }, { handleActivityError((it as? retrofit2.HttpException)?.response()?.errorBody()?.string()) }))
    }

    /** A gift is paid from all the user's hearts, bonus hearts included. */
    override fun balanceOf(account: Account): Int = account.totalHeart

    override fun currentMessage(): String? = null

    /**
     * Failures reported through FailHandler get the same handling as the room's own request
     * errors.
     */
    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume picks up messages that arrived while another screen was in
        // front, when inFront was also dropping this room's events.
        refresh()
    }

    override fun onDestroy() {
        // Disposing before super cancels pending fetches and sends, so show and the error handlers
        // no longer reach this activity once it is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    private fun send(text: String) {
        // Empty or whitespace-only text is never sent.
        if (text.isBlank()) return
        // The list is refreshed only after the backend accepts the message, so the sent text
        // appears once that fetch returns.
        disposables.add(SessionManager.sendMessage(channelId, text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refresh() }, { handleActivityError(it.message) }))
    }

    /** Fetches the channel (its users and messages) and shows it. */
    fun refresh() {
        // Each call adds a new subscription. Failures are only printed, so the list keeps what it
        // showed before.
        disposables.add(SessionManager.fetchUserInfo(channelId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it as ChannelResponse) }, { it.printStackTrace() }))
    }

    private fun show(response: ChannelResponse) {
        // The partner is the first user of type User who is not the signed-in user. With no such
        // entry, the ids, name and image become null and the title goes blank.
        val partner = response.users?.values?.firstOrNull { it.type == UserType.User && !SessionManager.isCurrentUser(it.id) }
        targetUserId = partner?.id
        opponentId = partner?.name
        // The user's own image comes from whichever entry is the current user, whatever its type.
        userProfileUrl = response.users?.values?.firstOrNull { SessionManager.isCurrentUser(it.id) }?.profileUrl
        partnerProfileUrl = partner?.profileUrl
        // Null when the channel is missing from the response's channels map.
        channelCreatedAt = response.channels?.get(channelId)?.created
        findViewById<TextView>(R.id.title_text).text = partner?.name ?: ""
        // The messages arrive as a map, so they are sorted by created time, with ties broken by
        // the id read as a number; a non-numeric id counts as 0. For example, two messages at the
        // same time with ids 12 and 9 show 9 first.
        val messages = response.messages?.values.orEmpty().sortedWith(compareBy({ it.created }, { it.id.toLongOrNull() ?: 0L }))
        // Holds the sender of the last text message, so the profile shows only on the first
        // message of a run. For example, senders A, A, B give true, false, true.
        var previousUser: String? = null
        adapter.submitItems(messages.map { message ->
            if (message is GiftMessage) GiftMessageUI(message) else MessageUI(message).also {
                it.isShowProfile = message.userId != previousUser
                previousUser = message.userId
            }
        })
        // There is one item per message, so the last index is size minus one. An empty list skips
        // the scroll rather than asking for position -1.
        if (messages.isNotEmpty()) findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(messages.size - 1)
    }
}
