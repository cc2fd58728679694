/*
 * Provides the list row for a `ChatbotUiItem.FriendAdbot`. The row is built by `creator`, matched
 * across list updates by `diffCallback`, and filled by `bind`. `bind` puts the item into the data
 * binding and wires a tap on the info area back to the shared event listener.
 */
package app.friends.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import app.databinding.FriendAdbotItemBinding
import listener.ItemEventListener

class FriendAdbotViewHolder(
    private val binding: FriendAdbotItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<ChatbotUiItem.FriendAdbot>(binding.root, event) {


    companion object {
        /**
         * The recycled view pool argument is ignored. The layout is inflated with attachToRoot
         * false because RecyclerView attaches the row itself.
         */
        val creator: Function3<ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool, FriendAdbotViewHolder> = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = FriendAdbotItemBinding.inflate(inflater, parent, false)
            FriendAdbotViewHolder(binding, event)
        }
        val diffCallback = object : DiffUtil.ItemCallback<ChatbotUiItem.FriendAdbot>() {
            // Rows with the same `seq` count as the same item. Any other field change is then
            // compared by equality below, as a content change.
            override fun areItemsTheSame(oldItem: ChatbotUiItem.FriendAdbot, newItem: ChatbotUiItem.FriendAdbot) =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: ChatbotUiItem.FriendAdbot, newItem: ChatbotUiItem.FriendAdbot) =
                oldItem == newItem
        }
    }

    override fun bind(item: ChatbotUiItem.FriendAdbot) {
        binding.friendAdbot = item
        // The listener cast requires the event listener to implement
        // `FriendHellobotViewHolder.ChatbotClickListener`, or a tap throws `ClassCastException`.
        // `adapterPosition` is read at tap time, not bind time.
        binding.infoLayout.setOnClickListener {
            (event as FriendHellobotViewHolder.ChatbotClickListener).onChatbotClick(adapterPosition, item)
        }
    }
}
