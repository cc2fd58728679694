/*
 * Drives a bonus-heart dialog. A caller hands a BonusHeartDialogParameter to setParameter, and an
 * observer on that field copies its heart count, event name, expiry flag and expiry data into
 * bindable fields, choosing the image by expiry. A static helper formats the dialog text, showing
 * the count only while the event is still available. The close tap goes to the handler.
 */
package heart.charge

import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BindingObservableBase
import callback.BonusHeartHandler
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_charge.model.BonusHeartDialogParameter
import app.common.util.observeField

class BonusHeartViewModel(
        private val handler: BonusHeartHandler
) : BindingObservableBase() {

    companion object {
        @JvmStatic
        fun setBonusHeartText(textView: TextView, count: Int, isAvailable: Boolean) {
            // With no context the method returns and leaves the text as it was.
            val context = textView.context ?: return

            // For example, count 3 while available fills the charge string with 3. When
            // unavailable, count is ignored and the event-ended message is shown.
            if(isAvailable) {
                textView.text = context.getString(R.string.common_charge_bonus_heart, count)
            } else {
                textView.text = context.getString(R.string.common_server_toast_already_quit_event)
            }
        }
    }

    /**
     * Private source for the public fields below, which init derives from it.
     */
    private val parameter = ObservableField<BonusHeartDialogParameter>()

    val heartCharge = ObservableInt(0)
    val imageResId = ObservableInt()
    val eventName = ObservableField<String>()
    val expiredData = ObservableField<Any>()
    val expired = ObservableBoolean()

    init {
        observeField(parameter) { dialogParameter ->
            val data = dialogParameter.get()
            // Each derived value falls back when data is null: 0 hearts, a null event name, not
            // expired.
            heartCharge.set(data?.heartCharge ?: 0)
            eventName.set(data?.eventName)
            expired.set(data?.isExpired ?: false)
            // Only an explicit true picks the closed-event image; null or false picks the
            // completed image.
            imageResId.set(if(data?.isExpired == true) {
                R.drawable.img_event_close
            } else {
                R.drawable.img_heartcharge_completed
            })
            expiredData.set(data?.expiredData)
        }
    }

    fun setParameter(parameter: BonusHeartDialogParameter?) {
        // A null parameter is ignored, so the dialog keeps showing the previous values.
        if(parameter == null) return
        this.parameter.set(parameter)
    }

    fun onCloseClick() {
        handler.onClose()
    }

}
