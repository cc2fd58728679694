/*
 * Base chat row holder: subclasses bind items and may override the empty attach and detach hooks.
 */
package chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import item.ChatItem

abstract class ChatMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(messageItem: ChatItem)

    open fun onAttach() {
    }

    open fun onDetach() {
    }
}
