package app.store

/** Taps on the store's coupon entry points. */
interface CouponListener {
    /** The coupon icon was tapped. */
    fun onCouponClick()

    /** The list of the user's coupons was asked for. */
    fun openCouponList()
}
