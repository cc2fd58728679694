/*
 * Rows are built by CREATOR and matched by DIFF_CALLBACK in a list adapter. bind sets the item on
 * the binding, wires tap and long press to the listener, then applies the binding at once.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChattingItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import listener.ItemEventListener

/** A chat room row of the chat list: the chatbot, its last message and time; a tap opens the room, a long press its menu. */
class ChatMessageViewHolder(
    private val binding: ChattingItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<ChatRoomUIItem.ChatMessageItem>(binding.root, event) {

    companion object {
        /**
         * Inflates without attaching to parent, and the pool argument is ignored.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatMessageViewHolder = { parent, event, _ ->
            ChatMessageViewHolder(ChattingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        /** One row per chatbot, so rows match by chatbot seq. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatRoomUIItem.ChatMessageItem>() {
            override fun areItemsTheSame(oldItem: ChatRoomUIItem.ChatMessageItem, newItem: ChatRoomUIItem.ChatMessageItem): Boolean =
                oldItem.chatbotSeq == newItem.chatbotSeq

            // Any difference found by the item's equals makes the adapter rebind the row.
            override fun areContentsTheSame(oldItem: ChatRoomUIItem.ChatMessageItem, newItem: ChatRoomUIItem.ChatMessageItem): Boolean =
                oldItem == newItem
        }
    }

    override fun bind(item: ChatRoomUIItem.ChatMessageItem) {
        binding.setChatMessageItem(item)
        // The listener must be a ChatRoomListViewHolder.ChatRoomListener; otherwise this cast
        // throws on the first tap, not at bind.
        binding.root.setOnClickListener { (event as ChatRoomListViewHolder.ChatRoomListener).onMessageClicked(item) }
        // Returning true consumes the long press, so no click follows it.
        binding.root.setOnLongClickListener { (event as ChatRoomListViewHolder.ChatRoomListener).onMessageLongClicked(item); true }
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show its previous item.
        binding.executePendingBindings()
    }
}
