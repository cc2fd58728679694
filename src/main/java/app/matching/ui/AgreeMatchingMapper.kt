/*
 * Reads the account's matching service agreement flag, which may be null.
 */
package app.matching.ui

import com.evnetra.hellobot.user.model.Account

object AgreeMatchingMapper {
    fun map(account: Account): Boolean? {
        return account.agreeMatchingService
    }
}
