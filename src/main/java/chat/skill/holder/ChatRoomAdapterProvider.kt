/*
 * Builds the item adapter for chat room entries as a zero-argument function, so it can be passed
 * to lazy or called directly; each call creates a new adapter.
 */
package chat.skill.holder

import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener

class ChatRoomAdapterProvider(
    private val event: ItemEventListener
): () -> ItemAdapter {
    override fun invoke(): ItemAdapter {
        // Each add pairs an item class with its own diff callback and holder creator, and all
        // three share the same event listener.
        return AdapterFactory.create(
            AdapterBuilder()
                .add(ChatRoomUIItem.ChatMessageItem::class, ChatMessageViewHolder.DIFF_CALLBACK, event, ChatMessageViewHolder.CREATOR)
                .add(ChatRoomUIItem.MatchingChatMessageItem::class, MatchingChatMessageViewHolder.DIFF_CALLBACK, event, MatchingChatMessageViewHolder.CREATOR)
                .add(ChatRoomUIItem.ChatAdItem::class, ChatAdViewHolder.DIFF_CALLBACK, event, ChatAdViewHolder.CREATOR)
        )
    }

}
