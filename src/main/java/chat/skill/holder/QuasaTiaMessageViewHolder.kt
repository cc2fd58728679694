package chat.skill.holder

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import app.databinding.ChattingItemMatchingBinding
import listener.ItemEventListener

class QuasaTiaMessageViewHolder(
    private val binding: ChattingItemMatchingBinding,
    event: ItemEventListener
) : AutoBindViewHolder<ChatRoomUIItem.QuasaTiaMessageItem>(binding.root, event) {
    companion object{
        val CREATOR = QuasaTiaMessageViewHolderCreator
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatRoomUIItem.QuasaTiaMessageItem>() {
            override fun areItemsTheSame(oldItem: ChatRoomUIItem.QuasaTiaMessageItem, newItem: ChatRoomUIItem.QuasaTiaMessageItem): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: ChatRoomUIItem.QuasaTiaMessageItem, newItem: ChatRoomUIItem.QuasaTiaMessageItem): Boolean =
                oldItem == newItem
        }
    }
    private fun onItemClick(
        item: ChatRoomUIItem.QuasaTiaMessageItem,
        view: View
    ){
        (event as QuasaTiaMessageListener).onChannelClick(item.channelId)
    }

    private fun onItemLongClick(
        item: ChatRoomUIItem.QuasaTiaMessageItem,
        view: View
    ): Boolean {
        (event as QuasaTiaMessageListener).onMessageLongClicked(item)
        // Returning true consumes the long press, so a normal click does not also fire.
        return true
    }

    override fun bind(item: ChatRoomUIItem.QuasaTiaMessageItem){
        bindClickListeners(item)
    }

    /**
     * Listeners are set again on every bind so that a recycled view acts on its current item and
     * not on an earlier one.
     */
    private fun bindClickListeners(item: ChatRoomUIItem.QuasaTiaMessageItem){
        binding.item = item
        binding.root.setOnClickListener { onItemClick(item, it) }
        binding.root.setOnLongClickListener {onItemLongClick(item, it)}
    }

    interface QuasaTiaMessageListener : ItemEventListener {
        fun onChannelClick(channelId: String)
        fun onMessageLongClicked(item: ChatRoomUIItem.QuasaTiaMessageItem)
    }
}
