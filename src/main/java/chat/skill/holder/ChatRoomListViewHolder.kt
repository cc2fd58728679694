/*
 * Binds one chat list section into a row that hosts its own nested RecyclerView of chat room
 * items. On every bind, the section's loaded flag, its items and a count of non-ad items are
 * pushed into the data binding. Only on the first bind are a linear layout manager and the inner
 * adapter attached, and that adapter is built lazily from ChatRoomAdapterProvider with this
 * holder's listener. A static helper picks a year, date or time pattern for a last-message
 * timestamp.
 */
package chat.skill.holder

import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel
import app.databinding.ChatItemMessageListBinding
import app.common.util.formatDateWithPattern
import adapter.ItemAdapter
import listener.ItemEventListener
import util.ChatUtils

class ChatRoomListViewHolder(
    private val binding: ChatItemMessageListBinding,
    event: ItemEventListener
) : AutoBindViewHolder<ChatListViewModel.Section.Item>(binding.root, event) {
    object TimeLabelFormatter {
        @JvmStatic
        fun bindLastMessageTime(textView: TextView, epochMillis: Long) {
            val context = textView.context ?: return
            // A timestamp of zero or below is shown as the current moment.
            val messageDate = if (epochMillis <= 0) java.util.Date() else java.util.Date(epochMillis)
            val messageCalendar = java.util.Calendar.getInstance().apply { time = messageDate }
            val nowCalendar = java.util.Calendar.getInstance()
            nowCalendar.time = java.util.Date()

            val format = when {
                // The year check comes first, so a message sent late last year uses the year
                // format even when it is only one day old.
                messageCalendar.get(java.util.Calendar.YEAR) != nowCalendar.get(java.util.Calendar.YEAR) -> context.getString(
                    R.string.chatroom_screen_label_last_year_format
                )

                ChatUtils.daysBetween(messageDate, nowCalendar.time) > 0 -> context.getString(
                    R.string.chatroom_screen_label_last_date_format
                )

                else -> context.getString(R.string.chatroom_screen_label_last_time_format)
            }
            textView.text = formatDateWithPattern(messageDate, format)
        }
    }

    val innerAdapter: ItemAdapter by lazy(ChatRoomAdapterProvider(event))

    companion object{
        val CREATOR = ChatRoomListViewHolderCreator
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatListViewModel.Section.Item>() {
            override fun areItemsTheSame(oldItem: ChatListViewModel.Section.Item, newItem: ChatListViewModel.Section.Item): Boolean =
                oldItem.id == newItem.id

            // Always false, so an item whose id matches is still rebound on every diff.
            override fun areContentsTheSame(oldItem: ChatListViewModel.Section.Item, newItem: ChatListViewModel.Section.Item): Boolean = false
        }
    }

    override fun bind(item: ChatListViewModel.Section.Item) {
        // A null loaded flag is treated as not loaded.
        updateList(item.isLoaded ?: false, item.items)
    }

    private fun updateList(isEnabled: Boolean, items: ArrayList<ChatRoomUIItem>) {
        binding.setEnabled(isEnabled)
        binding.setItems(items)
        // Ad items are left out of the count, so three messages plus one ad give 3.
        binding.setCount(items.filter { it !is ChatRoomUIItem.ChatAdItem }.size)
        // The layout manager and inner adapter are attached once; later binds only refresh the
        // binding variables.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = innerAdapter
        }
    }

    interface ChatRoomListener : ItemEventListener {
        fun onUnreadCountChanged(channelId: Int)
        fun onMessageClicked(item: ChatRoomUIItem.ChatMessageItem)
        fun onMessageLongClicked(item: ChatRoomUIItem.ChatMessageItem)
    }
}
