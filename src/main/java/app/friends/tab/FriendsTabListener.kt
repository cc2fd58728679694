/*
 * Adapts the click, sort and push-setting callbacks of the friends tab view holders to a single
 * FriendsTabViewModel. Each callback passes its arguments unchanged to one view-model method.
 * Pull-to-refresh goes through onRefresh in the same way.
 */
package app.friends.tab

import app.friends.holder.FriendHellobotViewHolder
import app.friends.holder.PushSettingViewHolder
import app.friends.holder.HeaderViewHolder
import app.friends.holder.ChatbotDataViewHolder
import com.evnetra.hellobot.friend_profile.model.CategorySortType
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.friends.viewmodel.FriendsTabViewModel

class FriendsTabListener(
    private val viewModel: FriendsTabViewModel
) : FriendHellobotViewHolder.ChatbotClickListener,
    HeaderViewHolder.HeaderEvent,
    ChatbotDataViewHolder.ChatbotDataClickListener,
    PushSettingViewHolder.PushSettingClickListener {

    fun onRefresh() {
        viewModel.refresh()
    }

    override fun onChatbotClick(position: Int, chatbot: ChatbotUiItem) {
        viewModel.chatbotClick(position, chatbot)
    }

    /**
     * Opening the sort popup makes no view-model call. Only a chosen sort type does.
     */
    override fun onSortPopupShown() {
    }

    override fun onSortSelected(sortType: CategorySortType) {
        viewModel.changeSortType(sortType)
    }

    override fun onChatbotDataClick(position: Int, chatbot: ChatbotData) {
        viewModel.chatbotDataClick(position, chatbot)
    }

    override fun onPushSettingClick() {
        viewModel.changePushSetting()
    }
}
