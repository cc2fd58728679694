package profile.viewholder

import chatbot.ChatbotListener
import app.databinding.StickerStorageItemBinding
import matching.viewmodel.MatchingStateHolder
import profileviewmodel.StickerStorageItem
import app.ui.viewholder.BindingViewHolder

class ProfileIndexHolder(
    binding: StickerStorageItemBinding,
    holder: MatchingStateHolder,
    listener: ChatbotListener,
) : BindingViewHolder<StickerStorageItemBinding>(binding) {
    private val presenter = StickerStorageItem(holder, listener)

    init {
        binding.stickerStorageItem = presenter
    }

    fun setIndex(index: Int) {
        presenter.setIndex(index)
        binding.executePendingBindings()
    }

    override fun bind(value: Any?) {
        // value must be a Number: null or another type throws here. A fractional value is
        // truncated, e.g. 2.7 becomes index 2.
        val index = (value as Number).toInt()
        setIndex(index)
    }

    /**
     * start() and clear() are paired with attach and detach.
     */
    override fun onAttach() {
        presenter.start()
    }

    override fun onDetach() {
        presenter.clear()
    }
}
