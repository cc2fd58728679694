/*
 * Turns a list of chat items into rows of seven kinds, each with its own holder class and layout.
 * RecyclerView asks getItemViewType for a position's kind number and passes that number to
 * onCreateViewHolder to build a holder. It then calls onBindViewHolder, which hands the item at
 * that position to the holder's bind. Attach and detach events are forwarded to the holder's
 * onAttach and onDetach. The UserSession is read only to tell the current user's messages from
 * others'.
 */
package matching.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.MatchingMessageDateBinding
import app.databinding.MatchingMessageBinding
import app.databinding.MatchingMessageGiftBinding
import app.databinding.MatchingMessageMineBinding
import app.databinding.MatchingMessageOtherBinding
import app.databinding.MatchingMessageSystemBinding

import app.session.UserSession
import app.ui.adapter.BaseRecyclerViewAdapter

import chat.holder.BlankMessageViewHolder
import chat.holder.ChatMessageViewHolder
import chat.holder.DateMessageViewHolder
import chat.holder.GiftMessageViewHolder
import chat.holder.ImageMessageViewHolder
import chat.holder.MessageViewHolder
import chat.holder.StickerMessageViewHolder
import chat.holder.TextMessageViewHolder

import item.ChatItem

import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.model.GiftMessageUI
import com.evnetra.hellobot.matching.model.MessageBlank
import com.evnetra.hellobot.matching.model.MessageDate
import com.evnetra.hellobot.matching.model.MessageUI
import com.evnetra.hellobot.matchingchat.model.MessageType

class ChatMessageAdapter(private val matchingChat: UserSession) :
    BaseRecyclerViewAdapter() {

    init {
        // Seeds the adapter with an empty ChatItem list before any rows are requested.
        submitItems(ArrayList<ChatItem>())
    }

    // View types: 0 system, 1 own message, 2 other with profile, 3 other, 4 date, 5 blank, 6 gift
    override fun getItemViewType(position: Int): Int {
        var result = 0
        // Every entry must be a ChatItem or the cast throws. Branches are tried top to bottom, so
        // an item matching an earlier type check never reaches the MessageUI branch.
        when (val item = items[position] as ChatItem) {
            is MessageDate -> {
                result = 4
            }

            is GiftMessageUI -> {
                result = 6
            }

            is MessageBlank -> {
                result = 5
            }

            is MessageUI -> {
                // A system message wins over any user check, and a missing userId becomes a blank
                // spacer (5). Example: a non-system message whose userId is not the current user's
                // and whose isShowProfile is false yields 3.
                if (item.type == MessageType.System) {
                    result = 0
                } else if (item.userId == null) {
                    result = 5

                } else if (matchingChat.isCurrentUser(item.userId ?: "")) {
                    result = 1
                } else if (item.isShowProfile) {
                    result = 2
                } else {
                    result = 3
                }
            }

            else -> {
                // Any other ChatItem subtype gets the same kind as another user's message without
                // a profile.
                result = 3
            }
        }

        return result
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatMessageViewHolder  {
        val inflater = LayoutInflater.from(parent.context)
        // Kind 5, and any number not listed, gets a spacer View instead of an inflated layout:
        // full parent width, with its height from the matching_blank_between_user_and_user
        // dimension.
        return when (viewType) {
            1 -> TextMessageViewHolder(MatchingMessageMineBinding.inflate(inflater, parent, false))
            2 -> ImageMessageViewHolder(MatchingMessageBinding.inflate(inflater, parent, false))
            3 -> StickerMessageViewHolder(MatchingMessageOtherBinding.inflate(inflater, parent, false))
            4 -> DateMessageViewHolder(MatchingMessageDateBinding.inflate(inflater, parent, false))
            0 -> MessageViewHolder(MatchingMessageSystemBinding.inflate(inflater, parent, false))
            6 -> GiftMessageViewHolder(MatchingMessageGiftBinding.inflate(inflater, parent, false))
            else -> BlankMessageViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    parent.context.resources.getDimensionPixelSize(R.dimen.matching_blank_between_user_and_user)
                )
            })

        }
    }

    fun bindItem(target: ChatMessageViewHolder, position: Int) {
        // An out-of-range position gives null from getOrNull and returns without binding, so the
        // holder keeps its earlier content.
        target.bind(items.getOrNull(position) as ChatItem? ?: return)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val target = holder as ChatMessageViewHolder
        bindItem(target, position)
    }

    fun attachHolder(holder: ChatMessageViewHolder) {
        // Super runs before onAttach, while detachHolder calls onDetach before super, so the
        // holder's calls are nested inside the base calls.
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as ChatMessageViewHolder)
    }

    fun detachHolder(holder: ChatMessageViewHolder) {
        holder.onDetach()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as ChatMessageViewHolder)
    }

    companion object
}
