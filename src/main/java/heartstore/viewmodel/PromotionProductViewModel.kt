/*
 * Holds observable fields that a data-bound promotion dialog reads and writes, and forwards its
 * two button clicks to the lambdas given at construction. The text and image fields start empty,
 * the timer end starts at 0 and the flag starts at false.
 */
package heartstore.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong

/**
 * The promotion product dialog: the product's name, title and subtitle, its image, the end of the
 * offer for the timer, and a progress flag while a purchase runs. The first action (the button)
 * and the second (the close button) go to the dialog that shows it.
 */
class PromotionProductViewModel(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : BaseObservable() {

    val name = ObservableField<String>()

    val title = ObservableField<String>()

    val subtitle = ObservableField<String>()

    val imageUrl = ObservableField<String>()

    /** End of the offer in epoch millis; 0 when the product has no timer. */
    val endTime = ObservableLong(0L)

    val isEnabled = ObservableBoolean(false)

    /**
     * Only calls the stored lambda, so the code that built this model decides what a click does.
     */
    fun onFirstAction() {
        firstAction()
    }

    fun onSecondAction() {
        secondAction()
    }
}
