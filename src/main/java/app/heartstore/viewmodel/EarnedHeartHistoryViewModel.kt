/*
 * Holds one earned-heart history row for data binding. setItem stores the item, and a change
 * callback on it copies its fields into separate observable properties. The nested binding
 * adapters then format the expiry date and heart count into TextViews.
 */
package app.heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import android.widget.TextView
import app.base.BindingObservableBase
import app.common.util.DateFormatter
import app.common.util.observe
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart.model.EarnedHeartHistory

/**
 * 하트 내역 화면 리스트 아이템
 */
class EarnedHeartHistoryViewModel : BindingObservableBase() {
    /**
     * Single source for the row: within this class, the public observables below are set only by
     * the callback on this field.
     */
    private val itemSource = ObservableField<EarnedHeartHistory>()

    val description = ObservableField<String>()
    val earnedDate = ObservableField<String>()
    val quantity = ObservableInt(0)
    val bonusHeart = ObservableBoolean(false)
    val expiredAt = ObservableLong(0)

    fun setItem(item: EarnedHeartHistory) {
        itemSource.set(item)
    }

    init {
        itemSource.observe { field ->
            field.get()?.let { item ->
                description.set(item.description)
                earnedDate.set(item.earnedDate)
                quantity.set(item.quantity)
                bonusHeart.set(item.isBonusHeart)
                expiredAt.set(item.expiredAtTimeStamp)
            } ?: run {
                description.set(null)
                earnedDate.set(null)
                quantity.set(0)
                bonusHeart.set(false)
                expiredAt.set(0)
            }
        }
    }

    object HeartHistoryBindings {
        @JvmStatic
        fun setExpiredDate(view: TextView, expiredAt: Long) {
            // A timestamp of zero or less, including the reset default, leaves the view's existing
            // text untouched.
            if (expiredAt <= 0) {
                return
            }

            val ctx = view.context ?: return
            val formatted = DateFormatter.format(expiredAt, "yyyy.MM.dd HH:mm:ss")
            view.text = ctx.getString(R.string.heart_history_expired_date, formatted)
        }

        @JvmStatic
        fun setHeartCount(view: TextView, quantity: Int, isBonusHeart: Boolean) {
            val ctx = view.context ?: return
            // Bonus hearts pick a separate string resource; both resources receive quantity as
            // their format argument.
            view.text = if (isBonusHeart) {
                ctx.getString(R.string.heart_history_screen_label_bonus_hearts_count, quantity)
            } else {
                ctx.getString(R.string.heart_history_screen_label_hearts_count, quantity)
            }
        }
    }
}
