/*
 * Binds a store header row through a SwitchViewModel that is created once per holder and attached
 * to the layout at construction. Each bind pushes a header into that model, recycling resets it,
 * and detaching clears its disposables.
 */
package heartstore

import app.databinding.StoreHeaderItemBinding
import app.store.CouponListener
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.heart_store.dataholder.CouponDataHolder
import com.evnetra.hellobot.heart_store.model.StoreProductHeader
import heartstore.viewmodel.SwitchViewModel

class CouponViewHolder(
    couponDataHolder: CouponDataHolder,
    listener: CouponListener,
    binding: StoreHeaderItemBinding
) :
    BindingViewHolder<StoreHeaderItemBinding>(binding) {

    private val couponAdapter: SwitchViewModel = SwitchViewModel(couponDataHolder, listener)

    init {
        binding.setHeader(couponAdapter)
    }

    override fun onRecycled() {
        couponAdapter.reset()
    }

    /**
     * The cast is unchecked, so any item that is not a StoreProductHeader throws
     * ClassCastException.
     */
    override fun bindItem(item: Any) {
        bind(item as StoreProductHeader)
    }

    fun bind(item: StoreProductHeader) {
        couponAdapter.bindHeader(item)
    }

    override fun onDetached() {
        couponAdapter.clearDisposables()
    }
}
