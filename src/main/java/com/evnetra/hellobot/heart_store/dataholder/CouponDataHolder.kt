/*
 * Two app-wide coupon event channels, one for CouponInfo and one for CheckNotSendedCoupon.
 * Producers call the publish and send methods, and consumers subscribe through the matching stream
 * properties, which expose the private subjects typed only as EventStream.
 */
package com.evnetra.hellobot.heart_store.dataholder

import android.os.Parcelable
import com.evnetra.hellobot.heart_store.model.CheckNotSendedCoupon
import com.evnetra.hellobot.heart_store.model.CouponInfo
import kotlinx.parcelize.Parcelize
import app.common.preference.PreferenceKey
import reactive.EventStream
import app.chatlog.AppPreferences
import subjects.EventSubject

@Parcelize
object CouponDataHolder : Parcelable {
    private val couponInfoEvents: EventSubject<CouponInfo> = EventSubject.create<CouponInfo>()
    val couponInfoSubject: EventStream<CouponInfo>
        get() = couponInfoEvents
    fun publishCouponInfo(couponInfo: CouponInfo) {
        couponInfoEvents.accept(couponInfo)
    }

    private val checkNotSendedCouponEvents: EventSubject<CheckNotSendedCoupon> =
        EventSubject.create<CheckNotSendedCoupon>()
    val checkNotSendedCouponSubject: EventStream<CheckNotSendedCoupon>
        get() = checkNotSendedCouponEvents
    fun sendCheckNotSendedCoupon(
        checkNotSendedCoupon: CheckNotSendedCoupon,
        saveNotice: Boolean = true,
    ) {
        // The preference is written before the event is emitted, so a subscriber that reads
        // IsShowCouponNotice sees the new value; pass saveNotice = false to emit without touching
        // it.
        if (saveNotice) {
            AppPreferences.instance.setBoolean(
                PreferenceKey.IsShowCouponNotice,
                checkNotSendedCoupon.isCouponNotice,
            )
        }
        checkNotSendedCouponEvents.accept(checkNotSendedCoupon)
    }
}
