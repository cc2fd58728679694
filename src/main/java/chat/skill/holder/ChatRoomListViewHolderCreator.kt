/*
 * Creates a ChatRoomListViewHolder from a freshly inflated message list binding and passes it the
 * given listener. The view is inflated with the parent's context but not attached, leaving
 * attachment to the RecyclerView.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatItemMessageListBinding
import listener.ItemEventListener

object ChatRoomListViewHolderCreator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatRoomListViewHolder {
    override fun invoke(
        parent: ViewGroup,
        event: ItemEventListener,
        viewType: RecyclerView.RecycledViewPool
    ): ChatRoomListViewHolder =
        ChatRoomListViewHolder(
            ChatItemMessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            event
        )
}
