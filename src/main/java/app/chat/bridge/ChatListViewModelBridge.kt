/*
 * Implements the listener interfaces of five view holders and forwards each callback to one
 * ChatListViewModel, so the holders report user actions without touching the view model. No state
 * is kept here, and each method makes a single delegating call.
 */
package app.chat.bridge

import chat.skill.holder.ChatRetryViewHolder
import chat.skill.holder.ChatRoomListViewHolder
import chat.skill.holder.MatchingChatMessageViewHolder
import chat.skill.holder.RecommendedSkillViewHolder
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import com.evnetra.hellobot.chat.model.ui.SkillHistory
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel
import com.evnetra.hellobot.skill.model.FixedMenu

/**
 * The view model is supplied at construction, and all callbacks go to that same instance.
 */
class ChatListViewModelBridge(
    private val viewModel: ChatListViewModel
) : ChatRoomListViewHolder.ChatRoomListener,
    RecommendedSkillViewHolder.RecommendedSkillListener,
    RecommendedSkillViewHolder.SkillHistoryListener,
    ChatRetryViewHolder.ChatRetryListener,
    MatchingChatMessageViewHolder.MatchingChatMessageListener {

    override fun onUnreadCountChanged(unreadCount: Int) { viewModel.updateUnreadCount(unreadCount) }

    override fun onRetryClicked() { viewModel.retry() }

    override fun onSkillsMore() { viewModel.showMoreSkills() }

    /**
     * The trigger may be null and is passed through as given.
     */
    override fun onRecommendedSkillSelected(menu: FixedMenu, trigger: String?) {
        viewModel.selectRecommendedSkill(menu, trigger)
    }

    override fun onPremiumSkillDetail(history: SkillHistory.Premium) {
        viewModel.openPremiumSkillHistory(history)
    }

    override fun onNormalSkillDetail(history: SkillHistory.Normal) {
        viewModel.openNormalSkillHistory(history)
    }

    override fun onMessageClicked(chatMessageItem: ChatRoomUIItem.ChatMessageItem) {
        viewModel.openChatMessage(chatMessageItem)
    }

    override fun onMessageLongClicked(item: ChatRoomUIItem.ChatMessageItem) { viewModel.longClickChatMessage(item) }

    override fun onChannelClick(channelId: String) { viewModel.openChannel(channelId) }

    override fun onPremiumSkillUse(trigger: Int) { viewModel.usePremiumSkill(trigger) }

    override fun onLoadMore(query: String) { viewModel.loadMore(query) }

    /**
     * This overloads the ChatMessageItem version, and the argument's static type picks which one
     * runs. As a result, long clicks on matching-chat items reach a separate view model handler.
     */
    override fun onMessageLongClicked(item: ChatRoomUIItem.MatchingChatMessageItem) {
        viewModel.handleMatchingMessageLongClick(item)
    }
}
