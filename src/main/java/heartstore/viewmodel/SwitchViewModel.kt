/*
 * Holds state for a store header row. Coupon status pushed by the holder's subject lands in
 * couponInfo, and a callback on that field derives hasCoupon and hasCouponNotice from it.
 * bindHeader sets isGoodsType from the header type, and the binding adapters turn that flag into a
 * bottom margin and a label text.
 */
package heartstore.viewmodel

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.DisposableViewModelBase
import app.common.util.observe
import app.store.CouponListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.ProductHeaderType
import com.evnetra.hellobot.heart_store.model.StoreProductHeader
import io.reactivex.rxkotlin.plusAssign

class SwitchViewModel(
    private val couponDataHolder: CouponDataHolder,
    private val listener: CouponListener
) : DisposableViewModelBase() {

    /**
     * Only the callback in init reads this field, casting it to CheckNotSendedCoupon?.
     */
    private val couponInfo = ObservableField<Any?>()

    val hasCoupon = ObservableBoolean(false)

    val hasCouponNotice = ObservableBoolean(false)

    val isGoodsType = ObservableBoolean(false)


    init {
        couponInfo.observe {
            // A null value, as written by reset, sets both flags to false.
            val coupon = it.get() as CheckNotSendedCoupon?
            hasCoupon.set(coupon?.isCoupon ?: false)
            hasCouponNotice.set(coupon?.isCouponNotice ?: false)
        }
    }

    fun subscribeCouponStatus() {
        // Each call adds another subscription to disposables, so calling it twice gives couponInfo
        // two writers.
        disposables += couponDataHolder.checkNotSendedCouponSubject.subscribe { CouponInfo -> couponInfo.set(CouponInfo) }
    }

    fun onCouponClick() {
        listener.onCouponClick()
    }

    /** Back to the state of a new header: no coupon, no notice, not goods. */
    fun reset() {
        // Clearing couponInfo leaves it to the init callback to reset hasCoupon and
        // hasCouponNotice, rather than setting them here.
        couponInfo.set(null)
        isGoodsType.set(false)
    }

    fun bindHeader(item: StoreProductHeader) {
        // Any header type other than Goods counts as general, for both the margin and the label.
        isGoodsType.set(item.storeProductHeaderType == ProductHeaderType.Goods)
    }

    object CouponBindings {
        @JvmStatic
        @BindingAdapter("apply_bottomMargin_goods_header")
        fun applyBottomMargin(switch: View, isGoodsType: Boolean) {
            val context = switch.context ?: return
            // The cast requires a ConstraintLayout parent; reassigning layoutParams applies the
            // margin.
            val params = switch.layoutParams as ConstraintLayout.LayoutParams
            if (isGoodsType) {
                params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.goods_product_header)
            } else {
                params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.basic_product_header)
            }

            switch.layoutParams = params
        }

        @JvmStatic
        @BindingAdapter("set_text_header_label")
        fun setHeaderLabel(switch: TextView, isGoodsType: Boolean) {
            val context = switch.context ?: return
            val label = if (isGoodsType) {
                context.getString(R.string.heart_screen_label_goods_event)
            } else {
                context.getString(R.string.heart_screen_label_general)
            }

            switch.text = label
        }
    }
}
