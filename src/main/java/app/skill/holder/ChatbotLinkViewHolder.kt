/*
 * Renders one ChatbotLink and reports taps on the whole row to LinkClickListener. factory builds
 * holders for the adapter, and diffCallback matches rows by instance and compares their content by
 * equality. Each bind stores the link in the binding and replaces the root click listener so it
 * refers to the newly bound item.
 */
package app.skill.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import listener.ItemEventListener
import app.databinding.ChatbotLinkAllItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLink

class ChatbotLinkViewHolder(
    private val binding: ChatbotLinkAllItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatbotLinkViewHolder = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            ChatbotLinkViewHolder(ChatbotLinkAllItemBinding.inflate(inflater, parent, false), event)
        }

        val diffCallback: DiffUtil.ItemCallback<ChatbotLink> = object : DiffUtil.ItemCallback<ChatbotLink>() {
            override fun areItemsTheSame(oldItem: ChatbotLink, newItem: ChatbotLink): Boolean = oldItem === newItem
            override fun areContentsTheSame(oldItem: ChatbotLink, newItem: ChatbotLink): Boolean = oldItem == newItem
        }

        /**
         * Reports holder.adapterPosition, which is RecyclerView.NO_POSITION (-1) once the row has
         * left the adapter; the cast throws unless the listener implements LinkClickListener.
         */
        private fun onMenuClick(holder: ChatbotLinkViewHolder, item: ChatbotLink, view: View?) {
            (holder.eventListener as LinkClickListener).onItemClick(holder.adapterPosition, item)
        }
    }

    override fun bind(o: Any?) {
        this.bind(o as ChatbotLink)
    }

    fun bind(item: ChatbotLink) {
        binding.setLink(item)
        binding.root.setOnClickListener { view: View? ->
            onMenuClick(this, item, view)
        }
    }

    interface LinkClickListener : ItemEventListener {
        fun onItemClick(i: Int, item: ChatbotLink)
    }
}
