/*
 * Shows one ChatbotData in a list row and reports taps on it. CREATOR inflates the row binding and
 * wraps it in a holder. DIFF_CALLBACK tells the list which rows changed, and bind sets the chatbot
 * on the binding and wires the row's click to onClick, which forwards the tap to the holder's
 * listener.
 */
package app.friends.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FriendItemPopularBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.ChatbotData
import listener.ItemEventListener

class ChatbotDataViewHolder(
    private val binding: FriendItemPopularBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {
    interface ChatbotDataClickListener : ItemEventListener {
        fun onChatbotDataClick(position: Int, item: ChatbotData)
    }

    companion object {
        fun getCreator() = CREATOR

        fun getDiffCallback() = DIFF_CALLBACK

        /**
         * The RecycledViewPool argument is ignored; inflating with attachToRoot false lets the
         * RecyclerView, not the inflater, add the row to its parent.
         */
        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatbotDataViewHolder =
            { parent, event, _ ->

                ChatbotDataViewHolder(
                    FriendItemPopularBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    event
                )
            }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatbotData>() {
            override fun areItemsTheSame(
                oldItem: ChatbotData,
                newItem: ChatbotData
            ): Boolean {
                // Rows match by seq alone, so a chatbot whose other fields change is updated in
                // place rather than removed and re-added.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(
                oldItem: ChatbotData,
                newItem: ChatbotData
            ): Boolean {
                return oldItem == newItem
            }
        }

        private fun onClick(it: View, item: ChatbotData, holder: ChatbotDataViewHolder) {
            (holder.getEventListener() as ChatbotDataClickListener).onChatbotDataClick(holder.adapterPosition, item)
        }
    }

    /**
     * The adapter hands over an untyped item; anything but a ChatbotData fails the cast.
     */
    override fun bind(item: Any?) = bind(item as ChatbotData)

    fun bind(item: ChatbotData) {
        binding.chatbot = item

        // Replaced on each bind, so a recycled row reports the item it currently shows.
        binding.root.setOnClickListener {
            onClick(it, item, this)
        }
    }
}
