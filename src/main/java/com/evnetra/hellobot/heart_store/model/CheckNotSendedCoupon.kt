/*
 * Event payload pairing the coupon flag with an optional notice flag.
 */
package com.evnetra.hellobot.heart_store.model

data class CheckNotSendedCoupon(
    val isCoupon: Boolean,
    val isCouponNotice: Boolean = false,
)
