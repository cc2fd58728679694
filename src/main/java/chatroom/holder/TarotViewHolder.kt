/*
 * Shows a user message with a horizontal row of overlapping placeholder cards, one per picked
 * tarot card. On every bind the spacing decoration, padding and item count are reset from the
 * item's pickedTarotCount, then the StatusListViewModel is bound and the list redrawn, so a
 * recycled holder carries no state from the previous item.
 */
package chatroom.holder

import androidx.recyclerview.widget.LinearLayoutManager
import app.card.StatusListViewModel
import app.databinding.UserTarotItemBinding
import app.tarot.PlaceholderAdapter
import chat.ChatListener
import chat.MessageChecker
import app.audio.MessageValueLoader
import app.audio.SpacingItemDecoration
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import resource.ResourceProvider

class TarotViewHolder(
    private val binding: UserTarotItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker,
    messageValueLoader: MessageValueLoader
) : MessageViewHolder(binding.root, listener) {
    private val handler: StatusListViewModel
    /**
     * Two overlap sizes from dimension resources: this one for up to six cards, the next for seven
     * or more.
     */
    private val tarotOverlapUnder7 = context.resources.getDimensionPixelSize(R.dimen.chat_tarot_overlapped_under_seven)
    private val tarotOverlapUpper7 = context.resources.getDimensionPixelSize(R.dimen.chat_tarot_overlapped_upper_seven)
    // Negative spacing makes the picked cards overlap each other.
    private val spacingDecoration = SpacingItemDecoration(-tarotOverlapUnder7)
    private val tarotAdapter: PlaceholderAdapter

    init {
        val context = binding.root.context
        handler = StatusListViewModel(
            ResourceProvider.builder.build(context),
            messageChecker,
            messageValueLoader
        )
        tarotAdapter = PlaceholderAdapter()
        binding.viewModel = handler
        binding.cardList.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cardList.addItemDecoration(spacingDecoration)
        binding.cardList.adapter = tarotAdapter
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        if (item !is UserMessageData) {
            return
        }
        // Seven or more cards use the upper overlap, six or fewer the lower; e.g. 7 cards use
        // tarotOverlapUpper7. The same value becomes negative spacing between cards and equal
        // start and end padding.
        val overlap = if (item.pickedTarotCount > 6) tarotOverlapUpper7 else tarotOverlapUnder7
        spacingDecoration.spacing = -overlap
        binding.cardList.setPaddingRelative(overlap, 0, overlap, 0)
        tarotAdapter.setItemCount(item.pickedTarotCount)
        // Position is adapterPosition minus one: adapter row 3 is bound as 2.
        handler.bind(item, adapterPosition - 1)
        // After the count and spacing change, a full refresh lays out every card again with the
        // new spacing.
        tarotAdapter.notifyDataSetChanged()
        binding.executePendingBindings()
    }
}
