/*
 * A row for a matching chat channel. bind puts the item on the binding and sets tap and long-press
 * handlers, which forward to the list's MatchingChatMessageListener, by channel id for a tap and
 * by item for a long press. The adapter builds rows through CREATOR and diffs them with
 * DIFF_CALLBACK.
 */
package chat.skill.holder

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import app.databinding.ChattingItemMatchingBinding
import listener.ItemEventListener

class MatchingChatMessageViewHolder(
    private val binding: ChattingItemMatchingBinding,
    event: ItemEventListener
) : AutoBindViewHolder<ChatRoomUIItem.MatchingChatMessageItem>(binding.root, event) {
    companion object{
        /**
         * Reuses the shared creator object rather than a new lambda, so every use gets the same
         * instance.
         */
        val CREATOR = MatchingChatMessageViewHolderCreator
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatRoomUIItem.MatchingChatMessageItem>() {
            // Rows match by title, so two channels with the same title count as one item to the
            // diff.
            override fun areItemsTheSame(oldItem: ChatRoomUIItem.MatchingChatMessageItem, newItem: ChatRoomUIItem.MatchingChatMessageItem): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: ChatRoomUIItem.MatchingChatMessageItem, newItem: ChatRoomUIItem.MatchingChatMessageItem): Boolean =
                oldItem == newItem
        }
    }
    private fun onItemClick(
        item: ChatRoomUIItem.MatchingChatMessageItem,
        view: View
    ){
        (event as MatchingChatMessageListener).onChannelClick(item.channelId)
    }

    private fun onItemLongClick(
        item: ChatRoomUIItem.MatchingChatMessageItem,
        view: View
    ): Boolean {
        (event as MatchingChatMessageListener).onMessageLongClicked(item)
        // Returning true consumes the long press, so a normal click does not also fire.
        return true
    }

    /**
     * All binding work, including setting the item, runs through bindClickListeners.
     */
    override fun bind(item: ChatRoomUIItem.MatchingChatMessageItem){
        bindClickListeners(item)
    }

    /**
     * Listeners are set again on every bind so that a recycled view acts on its current item and
     * not on an earlier one.
     */
    private fun bindClickListeners(item: ChatRoomUIItem.MatchingChatMessageItem){
        binding.item = item
        binding.root.setOnClickListener { onItemClick(item, it) }
        binding.root.setOnLongClickListener {onItemLongClick(item, it)}
    }

    interface MatchingChatMessageListener : ItemEventListener {
        fun onChannelClick(channelId: String)
        fun onMessageLongClicked(item: ChatRoomUIItem.MatchingChatMessageItem)
    }
}
