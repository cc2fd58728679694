/*
 * Shows a chat transcript in a RecyclerView whose first row is a header and whose remaining rows
 * map one-to-one onto the messages list. getItemViewType picks a numeric type from each message's
 * class and flags. onCreateViewHolder turns that number into a matching holder, along with the
 * listeners and helpers it needs, and onBindViewHolder stores the message as the view tag and
 * hands it to the holder. Attach and detach events are forwarded to holders so they can start and
 * stop work tied to being on screen. The list is swapped only inside runnables posted to the main
 * looper, each followed by the matching change notification.
 */
package app.tarot

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatListener
import chat.MessageChecker
import app.audio.MessageValueLoader
import app.audio.PlayerControl
import chatroom.listener.ScrollHandler
import app.databinding.ChatbotAdsMessageItemBinding
import app.databinding.ChatbotAudioItemBinding
import app.databinding.ChatbotCarouselItemBinding
import app.databinding.ChatbotContentReportItemBinding
import app.databinding.ChatbotRelationReportItemBinding
import app.databinding.ChatbotTextMessageBinding
import app.databinding.ExternalAdItemBinding
import app.databinding.ImageUploadItemBinding
import app.databinding.MessageItemChatbotImageBigBinding
import app.databinding.MessageItemChatbotImageBinding
import app.databinding.MessageItemChatbotResultImageBinding
import app.databinding.MessageItemChatbotUpdateBinding
import app.databinding.MessageItemGiftBinding
import app.databinding.TypingMessageItemBinding
import app.databinding.UserTarotItemBinding
import app.databinding.UserTextItemBinding
import app.ui.adapter.MessageListAdapter
import chatroom.holder.ActionViewHolder
import chatroom.holder.AdmobAdViewHolder
import chatroom.holder.AudioMessageViewHolder
import chatroom.holder.CarouselMessageViewHolder
import chatroom.holder.ChatbotGiftViewHolder
import chatroom.holder.ChatbotMessageViewHolder
import chatroom.holder.ImageMessageViewHolder
import chatroom.holder.ChatbotImageMessageViewHolder
import chatroom.holder.ImageUploadViewHolder
import chatroom.holder.MessageViewHolder
import chatroom.holder.NativeAdViewHolder
import chatroom.holder.NoticeViewHolder
import chatroom.holder.SelectableMessageViewHolder
import chatroom.holder.SimpleMessageViewHolder
import chatroom.holder.TarotViewHolder
import chatroom.holder.TextMessageViewHolder
import chatroom.holder.TypingViewHolder
import chatroom.holder.UserMessageViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.AiTypingMessageData
import com.evnetra.hellobot.chatroom.model.message.AudioMessage
import com.evnetra.hellobot.chatroom.model.message.CarouselMessage
import com.evnetra.hellobot.chatroom.model.message.ChatbotGiftMessage
import com.evnetra.hellobot.chatroom.model.message.ContentReportMessage
import com.evnetra.hellobot.chatroom.model.message.ImageMessageData
import com.evnetra.hellobot.chatroom.model.message.ImageUploadMessage
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.MessageType
import com.evnetra.hellobot.chatroom.model.message.PlatformAdMessage
import com.evnetra.hellobot.chatroom.model.message.RelationReportMessage
import com.evnetra.hellobot.chatroom.model.message.ResultImageMessage
import com.evnetra.hellobot.chatroom.model.message.UpdateGuideMessage
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import ads.ImpressListener

class MessageAdapter(
    messageList: ArrayList<MessageItem>,
    private val listener: ChatListener,
    private val impressListener: ImpressListener,
    private val messageBindChecker: MessageChecker,
    private val messageValueLoader: MessageValueLoader,
    private val actionHandler: ChatActionHandler,
    private val audioPlayer: PlayerControl,
    private val scrollHandler: ScrollHandler,
) : RecyclerView.Adapter<MessageViewHolder>(), MessageListAdapter {

    /**
     * Callbacks for text taps, message actions, taps, long presses and scrolling to the bottom; of
     * all the holders, only the chatbot text holder (type 3) receives it.
     */
    interface ChatActionHandler {
        fun onMessageTextClick(data: MessageData, messageText: TextView, contentText: TextView)
        fun onMessageAction(data: MessageData)
        fun onMessageTap(data: MessageData)
        fun onMessageLongClick(id: Int, data: MessageData): Boolean
        fun onScrollToBottom()
        /** The text shown for data, the message at position (the row above it in the list). */
        fun getMessageValue(position: Int, data: MessageData): String?
    }

    companion object {}

    /**
     * Because of the header row this equals messages.size, the adapter position of the last
     * message; with no messages it is 0, the header itself.
     */
    override val lastPosition: Int
        get() = itemCount - 1

    /**
     * Holds the list object the caller passes, not a copy, and is reassigned only inside the
     * posted runnables below.
     */
    private var messages = messageList

    /**
     * Bound to the main looper, so list swaps and notifications run on the UI thread whichever
     * thread calls replaceMessages or insertMessages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns an index into messages, not an adapter position, so the row is one higher; -1 means
     * no AiDummy user message is present.
     */
    fun findAiDummyIndex(): Int =
        messages.indexOfFirst { (it as? UserMessageData)?.type == MessageType.AiDummy }

    /**
     * Uses the same index convention as findAiDummyIndex; -1 when no typing message is present.
     */
    fun findAiTypingIndex(): Int =
        messages.indexOfFirst { it is AiTypingMessageData }

    // Position 0 is the header row; messages start at position 1
    override fun getItemCount(): Int = messages.size + 1

    /**
     * Message rows read messages[position - 1]; with five messages, position 5 reads index 4. A
     * MessageData with isTyping in that last row gets type 10 whatever its class, while a typing
     * message anywhere else gets the type for its class.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0
        val item = messages.getOrNull(position - 1)
        if (position == messages.size && item is MessageData && item.isTyping) {
            return 10
        }

        // Branches are checked in order, so a message matching several gets the first type;
        // anything unmatched becomes a chatbot text message (3).
        return when {
            item is UserMessageData -> {
                // Tarot user messages get their own card holder (2); every other user message type
                // gets the plain user text holder (1).
                if (item.type == MessageType.Tarot) {
                    2
                } else {
                    1
                }
            }
            // Big images use type 13 (ImageMessageViewHolder); all others use 4
            // (ChatbotImageMessageViewHolder).
            item is ImageMessageData -> {
                if (item.isBigImage)
                    13
                else
                    4
            }
            item is AudioMessage -> 5
            item is ResultImageMessage -> 6
            item is ContentReportMessage -> 7
            item is PlatformAdMessage<*> -> {
                // Ads whose detailType is NativeChatbot use the AdMob holder (8); every other ad
                // detail type uses the native ad holder (9).
                if (item.detailType == PlatformAdMessage.DetailType.NativeChatbot)
                    8
                else
                    9
            }
            item is ChatbotGiftMessage -> {
                12
            }
            item is CarouselMessage -> {
                14
            }
            item is UpdateGuideMessage -> {
                11
            }
            item is ImageUploadMessage -> {
                15
            }
            item is RelationReportMessage -> {
                16
            }
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The header row is never bound, and getOrNull skips a position that no longer has a
        // message instead of throwing.
        if (getItemViewType(position) == 0) return

        val item = messages.getOrNull(position - 1) ?: return
        // Storing the message as the tag lets code that holds only the view recover its data.
        holder.itemView.tag = item
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each number here must match the one getItemViewType returns; type 0 (the header) and any
        // unknown number fall to the else branch and get the header layout.
        return when (viewType) {
            1 -> {
                UserMessageViewHolder(
                    UserTextItemBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker,
                    messageValueLoader
                )
            }

            2 -> {
                TarotViewHolder(
                    UserTarotItemBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker,
                    messageValueLoader
                )
            }

            3 -> {
                TextMessageViewHolder(
                    ChatbotTextMessageBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker,
                    messageValueLoader,
                    actionHandler
                )
            }

            4 -> {
                ChatbotImageMessageViewHolder(
                    MessageItemChatbotImageBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener,
                    messageBindChecker
                )
            }

            13 -> {
                ImageMessageViewHolder(
                    MessageItemChatbotImageBigBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener,
                    messageBindChecker
                )
            }

            5 -> {
                AudioMessageViewHolder(
                    ChatbotAudioItemBinding.inflate(inflater, parent, false),
                    audioPlayer,
                    listener,
                    messageBindChecker
                )
            }

            6 -> {
                ActionViewHolder(
                    MessageItemChatbotResultImageBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            7 -> {
                ChatbotMessageViewHolder(
                    ChatbotContentReportItemBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            8 -> {
                // Both ad holders (8 and 9) receive impressListener and scrollHandler in addition
                // to the shared listener and checker.
                AdmobAdViewHolder(
                    ChatbotAdsMessageItemBinding.inflate(inflater, parent, false),
                    impressListener,
                    listener,
                    messageBindChecker,
                    scrollHandler
                )
            }

            9 -> {
                NativeAdViewHolder(
                    ExternalAdItemBinding.inflate(inflater, parent, false),
                    impressListener,
                    listener,
                    messageBindChecker,
                    scrollHandler
                )
            }

            12 -> {
                ChatbotGiftViewHolder(
                    MessageItemGiftBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            10 -> {
                TypingViewHolder(
                    TypingMessageItemBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            14 -> {
                CarouselMessageViewHolder(
                    ChatbotCarouselItemBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            11 -> {
                NoticeViewHolder(
                    MessageItemChatbotUpdateBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            15 -> {
                // The upload holder takes only the listener, with no bind checker or value loader.
                ImageUploadViewHolder(
                    ImageUploadItemBinding.inflate(inflater, parent, false),
                    listener
                )
            }

            16 -> {
                SimpleMessageViewHolder(
                    ChatbotRelationReportItemBinding.inflate(inflater, parent, false),
                    listener,
                    messageBindChecker
                )
            }

            else -> {
                SelectableMessageViewHolder(
                    inflater.inflate(R.layout.message_header, parent, false),
                    listener
                )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Lets the holder begin work that needs its view on screen, after the parent has handled
        // the attach.
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: MessageViewHolder) {
        // Detaching, not actual recycling, triggers holder.onRecycled. A holder scrolled off
        // screen therefore stops its work, and this runs before super.
        holder.onRecycled()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Replaces the whole list and refreshes every row, the header included.
     */
    fun replaceMessages(messageList: ArrayList<MessageItem>) {
        // The list swap and the refresh are posted together to the main looper. They therefore
        // run on the main thread, after the current pass rather than during it.
        mainHandler.post {
            this.messages = messageList
            notifyDataSetChanged()
        }
    }

    /**
     * Swaps in a list whose first count messages are new and reports them as inserted at adapter
     * positions 1 through count, directly below the header. For example, count 3 inserts rows 1 to
     * 3 and shifts the older rows down by three. The messages after them must match the previous
     * list in order, or the rows on screen no longer match the data.
     */
    fun insertMessages(messageList: ArrayList<MessageItem>, count: Int) {
        mainHandler.post {
            this.messages = messageList
            notifyItemRangeInserted(1, count)
        }
    }
}
