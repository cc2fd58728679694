/*
 * A singleton function object that inflates a detached ChattingItemMatchingBinding under parent
 * and wraps it with the given listener; MatchingChatMessageViewHolder.CREATOR points here.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChattingItemMatchingBinding
import listener.ItemEventListener

/**
 * The view-type argument is ignored; this creator always inflates the matching-message layout.
 */
object MatchingChatMessageViewHolderCreator: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> MatchingChatMessageViewHolder {
    /**
     * Inflates a fresh binding on every call, and nothing is cached between rows.
     */
    override fun invoke(
        parent: ViewGroup,
        event: ItemEventListener,
        viewType: RecyclerView.RecycledViewPool
    ): MatchingChatMessageViewHolder =
        MatchingChatMessageViewHolder(
            ChattingItemMatchingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            event
        )
}
