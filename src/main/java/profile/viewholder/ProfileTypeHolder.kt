package profile.viewholder

import app.base.KeyValueStore
import app.databinding.StickerItemBinding
import profileviewmodel.EmojiStorageViewModel
import app.ui.viewholder.BindingViewHolder

class ProfileTypeHolder(
    binding: StickerItemBinding,
    holder: KeyValueStore,
) : BindingViewHolder<StickerItemBinding>(binding) {
    private val presenter = EmojiStorageViewModel(holder)

    init {
        binding.setItem(presenter)
    }

    fun setIndex(index: Int) {
        presenter.emojiSeq = index
        // The storage's grid (a MultiTypeAdapter) calls onRecycled only on recycling: the cell observes its seq from binding on.
        presenter.loadEmojiStorage()
        binding.executePendingBindings()
    }

    override fun bindItem(value: Any) {
        // value must be a Number: null or another type throws. The index is passed on as the emoji
        // sequence.
        val index = (value as Number).toInt()
        setIndex(index)
    }

    override fun onRecycled() {
        presenter.loadEmojiStorage()
    }

    override fun onDetached() {
        presenter.clearDisposables()
    }
}
