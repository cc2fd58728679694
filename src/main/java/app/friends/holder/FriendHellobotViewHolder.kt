/*
 * Shows a FriendHellobot entry and reports taps on its info area. CREATOR inflates the row, and
 * DIFF_CALLBACK matches entries by seq and compares them by equality. bind hands the item to the
 * binding and wires the click. Taps go through onClick to a listener that must implement
 * ChatbotClickListener, which SnsbotViewHolder also uses. TextBinder adds a show-or-hide text
 * helper.
 */
package app.friends.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseFriendItemHellobotBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.friends.model.ChatbotUiItem.FriendHellobot
import listener.ItemEventListener

class FriendHellobotViewHolder(
    private val binding: BaseFriendItemHellobotBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    interface ChatbotClickListener : ItemEventListener {
        fun onChatbotClick(position: Int, item: ChatbotUiItem)
    }

    companion object {
        fun getCreator() = CREATOR

        fun getDiffCallback() = DIFF_CALLBACK

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> FriendHellobotViewHolder =
            { parent, event, _ ->
                FriendHellobotViewHolder(
                    BaseFriendItemHellobotBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    event
                )
            }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendHellobot>() {
            override fun areItemsTheSame(
                oldItem: FriendHellobot,
                newItem: FriendHellobot
            ): Boolean {
                // Identity is the seq; changes to other fields are left to areContentsTheSame.
                return oldItem.seq == newItem.seq
            }

            override fun areContentsTheSame(
                oldItem: FriendHellobot,
                newItem: FriendHellobot
            ): Boolean {
                // Uses the model's equals, so any differing field makes DiffUtil rebind the row.
                return oldItem == newItem
            }
        }

        private fun onClick(it: View, item: FriendHellobot, holder: FriendHellobotViewHolder) {
            (holder.getEventListener() as ChatbotClickListener).onChatbotClick(holder.adapterPosition, item)
        }
    }

    override fun bind(item: Any?) = bind(item as FriendHellobot)

    fun bind(item: FriendHellobot) {
        binding.item = item

        // infoLayout is nullable on this binding; when it is null the row gets no click listener
        // and taps do nothing.
        binding.infoLayout?.setOnClickListener {
            onClick(it, item, this)
        }
    }

    object TextBinder {
        @JvmStatic
        fun setTextOrHide(textView: TextView, str: String?) {
            // Only null hides the view, with GONE, so it takes no space; an empty string "" still
            // leaves the view VISIBLE with no text.
            if (str == null) {
                textView.visibility = View.GONE

                return
            }

            textView.text = str
            // Set explicitly because rows are recycled: a view hidden for an earlier null value
            // would otherwise stay GONE.
            textView.visibility = View.VISIBLE
        }
    }
}
