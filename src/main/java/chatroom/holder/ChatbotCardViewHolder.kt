/*
 * Shows one tarot card row backed by a TarotCardViewModel, built from an IntHistory and the app
 * preferences. Binding stores the row's adapter position as the selected index, recycling calls
 * loadCards, and detaching clears the model's disposables.
 */
package chatroom.holder

import app.chatlog.AppPreferences
import app.chatroom.tarot.TarotCardViewModel
import app.databinding.LinearSpreadTarotItemBinding
import app.tracking2.IntHistory
import app.ui.viewholder.BindingViewHolder

class ChatbotCardViewHolder(
    binding: LinearSpreadTarotItemBinding,
    dataHolder: IntHistory
) : BindingViewHolder<LinearSpreadTarotItemBinding>(binding) {
    private val chatbotPresenter =
        TarotCardViewModel(dataHolder, AppPreferences.instance)

    init {
        binding.setItem(chatbotPresenter)
    }

    fun bindChatbot(item: Unit) {
        chatbotPresenter.setSelectedIndex(adapterPosition)
    }

    override fun bindItem(item: Any) {
        // Any item that is not Unit throws ClassCastException here.
        bindChatbot(item as Unit)
    }

    override fun onRecycled() {
        chatbotPresenter.loadCards()
    }

    override fun onDetached() {
        chatbotPresenter.clearDisposables()
    }
}
