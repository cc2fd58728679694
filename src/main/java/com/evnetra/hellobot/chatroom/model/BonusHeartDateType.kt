/*
 * Pairs bonus heart date kinds with their string values.
 */
package com.evnetra.hellobot.chatroom.model

enum class BonusHeartDateType(val value: String) {
	PaymentDate("paymentDate"),
	EndDate("endDate")
}
