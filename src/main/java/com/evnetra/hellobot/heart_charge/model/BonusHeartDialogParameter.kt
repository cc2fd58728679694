package com.evnetra.hellobot.heart_charge.model

/**
 * What the bonus-heart dialog shows: the hearts an event charged, the event's name, and whether the
 * event is over (then expiredData says when).
 */
data class BonusHeartDialogParameter(
    val heartCharge: Int,
    val eventName: String?,
    val isExpired: Boolean?,
    val expiredData: Any? = null,
)
