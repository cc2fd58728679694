/*
 * Contract for keeping the matching chat's fetched data. Users and channels arrive keyed by id. A
 * gift message needs the id that saveGift returns, so its gift is saved before the message.
 */
package database

import com.evnetra.hellobot.matchingchat.model.MatchingGift
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser

/**
 * Where the matching chat backend's answers are kept: users and channels by id, messages, and the
 * gifts they carry.
 */
interface ChatDatabase {

    fun saveUsers(users: Map<String, ParseableUser>)

    fun saveChannels(channels: Map<String, ParseableChannel>)

    /** Stores a gift and returns its id, which the gift message keeps as its referenceId. */
    fun saveGift(gift: MatchingGift): Long

    fun saveMessage(message: ParseableMessage)
}
