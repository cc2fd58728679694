package profile.viewholder

import remote.StickerStorageCallback
import app.databinding.StickerStorageItemBinding
import matching.viewmodel.MatchingStateHolder
import profileviewmodel.StickerStorageItem
import app.ui.viewholder.BindingViewHolder

class ProfileIndexHolder(
    binding: StickerStorageItemBinding,
    holder: MatchingStateHolder,
    listener: StickerStorageCallback,
) : BindingViewHolder<StickerStorageItemBinding>(binding) {
    private val presenter = StickerStorageItem(holder, listener)

    init {
        binding.stickerStorageItem = presenter
    }

    fun setIndex(index: Int) {
        presenter.setIndex(index)
        // The storage's list (a MultiTypeAdapter) calls onRecycled only on recycling: the row observes its seq from binding on.
        presenter.start()
        binding.executePendingBindings()
    }

    override fun bindItem(value: Any) {
        // value must be a Number: null or another type throws here. A fractional value is
        // truncated, e.g. 2.7 becomes index 2.
        val index = (value as Number).toInt()
        setIndex(index)
    }

    /**
     * start() runs again on recycling and clear() on detach; setIndex starts the row.
     */
    override fun onRecycled() {
        presenter.start()
    }

    override fun onDetached() {
        presenter.clear()
    }
}
