/*
 * Renders one ChatbotLink row and turns its two tap targets into ChatbotLinkMenuListener
 * callbacks. Each bind puts the link into the data binding and reattaches both click listeners so
 * they capture the current item. A tap on textName reports a close; a tap on layoutRoot reports
 * the item with its adapter position.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener
import app.databinding.ChatbotLinkItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLink

class ChatbotLinkMenuViewHolder(private val binding: ChatbotLinkItemBinding,
                         event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * The recycled view pool argument is ignored, and attachToRoot is false because
         * RecyclerView attaches item views itself.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatbotLinkMenuViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = ChatbotLinkItemBinding.inflate(inflater, parent, false)
            ChatbotLinkMenuViewHolder(itemBinding, event)
        }

        val diffCallback: DiffUtil.ItemCallback<ChatbotLink> = object : DiffUtil.ItemCallback<ChatbotLink>() {
            override fun areItemsTheSame(oldItem: ChatbotLink, newItem: ChatbotLink): Boolean {
                // Identity check: only the same instance counts as the same item, so an equal but
                // newly built ChatbotLink is diffed as a removal plus an insertion.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: ChatbotLink, newItem: ChatbotLink): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * The listener handed to the factory must implement ChatbotLinkMenuListener, or this cast
         * throws ClassCastException on the first tap.
         */
        private fun onCloseClick(holder: ChatbotLinkMenuViewHolder, v: View?) {
            (holder.eventListener as ChatbotLinkMenuListener).onCloseClick()
        }

        private fun onItemClick(holder: ChatbotLinkMenuViewHolder, item: ChatbotLink, view: View?) {
            (holder.eventListener as ChatbotLinkMenuListener).onItemClick(holder.getAdapterPosition(), item)
        }
    }

    override fun bind(o: Any?) {
        this.bind(o as ChatbotLink)
    }

    fun bind(item: ChatbotLink) {
        binding.setChatbotLink(item)
        binding.textName.setOnClickListener { view -> onCloseClick(this, view) }
        binding.layoutRoot.setOnClickListener { view ->
            onItemClick(
                this,
                item,
                view
            )
        }
    }

    interface ChatbotLinkMenuListener : ItemEventListener {
        fun onItemClick(i: Int, item: ChatbotLink?)
        fun onCloseClick()
    }
}
