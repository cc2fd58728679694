/*
 * Shows one ButtonData in a button row as text, a coin count and an ad flag. setButton stores the
 * data, and the observer set up in init copies its fields into the bound ones. A click hands the
 * stored button to the listener's paid-button callback.
 */
package app.card

import app.tarot.ButtonAdapter
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evnetra.hellobot.chatroom.model.ButtonData
import app.common.util.observeChange

class CollectionItemViewModel(
        private val listener: ButtonAdapter.ButtonListener?
) : BaseObservable() {

    private val button = ObservableField<ButtonData>()

    val text = ObservableField<CharSequence>()

    val coin = ObservableInt()

    val showAd = ObservableBoolean(false)

    init {
        observeChange(button) {
            val button = button.get()
            text.set(button?.text)
            // A cleared button resets the coin count to 0 and the ad flag to false, so a recycled
            // row shows nothing stale.
            coin.set(button?.coin ?: 0)
            showAd.set(button?.isShowAd ?: false)
        }
    }

    fun onButtonClick() {
        // Nothing happens when no button is set or the listener is null.
        getButton()?.let {
            listener?.onPaidButtonClick(it)
        }
    }

    fun getButton(): ButtonData? {
        return button.get()
    }

    fun setButton(button: ButtonData?) {
        this.button.set(button)
    }
}
