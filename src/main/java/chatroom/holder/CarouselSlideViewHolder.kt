/*
 * Shows one carousel slide button by passing the bound item to a CarouselButtonViewModel that
 * carries the slide listener.
 */
package chatroom.holder

import app.card.CarouselButtonViewModel
import app.databinding.CarouselButtonItemBinding
import app.ui.viewholder.BindingViewHolder
import chatroom.listener.CarouselSlideListener
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo

class CarouselSlideViewHolder(binding: CarouselButtonItemBinding, listener: CarouselSlideListener) : BindingViewHolder<CarouselButtonItemBinding>(binding) {
    private val handler = CarouselButtonViewModel(listener)

    init {
        binding.setCarouselItem(handler)
    }

    override fun bindItem(item: Any) {
        // The cast throws ClassCastException if anything other than CarouselSlideButtonInfo is
        // bound.
        handler.setItem(item as CarouselSlideButtonInfo)
        binding.executePendingBindings()
    }
}
