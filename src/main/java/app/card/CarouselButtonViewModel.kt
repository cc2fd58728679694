/*
 * Holds one carousel slide button and copies its title into a bindable field whenever setItem
 * replaces it. A click forwards that same button to the slide listener.
 */
package app.card

import androidx.databinding.ObservableField
import app.base.BindingObservableBase
import app.common.util.observeField
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import chatroom.listener.CarouselSlideListener

class CarouselButtonViewModel(private val listener: CarouselSlideListener) : BindingObservableBase() {

    private val slideButton = ObservableField<CarouselSlideButtonInfo>()
    val title = ObservableField<String>()

    init {
        observeField(slideButton) {
            title.set(slideButton.get()?.title)
        }
    }

    fun setItem(item: CarouselSlideButtonInfo) {
        slideButton.set(item)
    }

    fun clickButton() {
        // Nothing is sent until setItem has supplied a button.
        listener.onSlideButtonClick(slideButton.get() ?: return)
    }
}
