/*
 * Contract that returns the coupon tab list as an Rx Single, plus the FailHandler that callers use
 * for its failures.
 */
package api

import app.heartstore.viewmodel.CouponTab
import failure.FailHandler
import io.reactivex.Single

/** What the heart tab's coupon model asks the server: the tabs (v2/coin/tabs), and where errors are shown. */
interface CouponApi {
    fun getCouponTabs(): Single<ArrayList<CouponTab>>
    fun getErrorHandler(): FailHandler
}
