package chatroom.holder

import app.card.CarouselButtonViewModel
import app.databinding.CarouselButtonItemBinding
import app.ui.viewholder.BindingViewHolder
import chat.CarouselListener
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo

class CarouselSlideViewHolder(binding: CarouselButtonItemBinding, listener: CarouselListener) : BindingViewHolder<CarouselSlideButtonInfo>(binding) {
    private val handler = CarouselButtonViewModel(listener)

    init {
        binding.carouselItem = handler
    }

    override fun bindItem(item: CarouselSlideButtonInfo) {
        // The cast is needed because the base class stores the binding under its general type.
        handler.item = item
        (binding as CarouselButtonItemBinding).executePendingBindings()
    }
}
