/*
 * Holds optional string-keyed maps of users, channels and messages and writes them into
 * ChatDatabase. saveDB stores users and channels, and saveMessagesDB stores messages on behalf of
 * one given user.
 */
package com.evnetra.hellobot.matchingchat.response

import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableGiftMessage
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser

import database.ChatDatabase

open class DataResponse(
        open val users: MutableMap<String, ParseableUser>?,
        open val channels: MutableMap<String, ParseableChannel>?,
        open val messages: MutableMap<String, ParseableMessage>?
) {
    /**
     * A null map is skipped; a non-null map is passed on as a new map built by mapValues, holding
     * the same entries.
     */
    fun saveDB(db: ChatDatabase) {
        users?.let {
            db.saveUsers(it.mapValues { entry -> entry.value })
        }
        channels?.let {
            db.saveChannels(it.mapValues { entry -> entry.value })
        }
    }

    fun saveMessagesDB(db: ChatDatabase, userId: String) {
        messages?.values?.forEach {
            if (it is ParseableGiftMessage) {
                // Store the gift first so the message can point at its stored id
                it.gift.isReceived = it.targetUserId == userId
                it.referenceId = db.saveGift(it.gift)
            }
            db.saveMessage(it)
        }
    }
}
