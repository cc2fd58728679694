/*
 * Exposes an account's agreeMatchingService flag as a function value, passing a null flag through
 * unchanged.
 */
package com.evnetra.hellobot.chatroom

import com.evnetra.hellobot.user.model.Account

private object AgreeMatchingFilter : (Account) -> Boolean? {

    fun checkAgreeMatching(account: Account): Boolean? {
        return account.agreeMatchingService
    }

    override fun invoke(account: Account): Boolean? = checkAgreeMatching(account)
}
