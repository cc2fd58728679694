/*
 * Every constant behaves the same way: each MessageDatabase call is forwarded to the shared
 * companion database, so the constants differ only in identity.
 */
package app.chatlog

import com.evnetra.hellobot.matchingchat.model.Gift
import com.evnetra.hellobot.matchingchat.model.User
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Which messages of the matching chat a screen or row handles: none, the ordinary ones or the
 * system messages. Each reads and deletes them in the chat's one local store, which the app hands
 * over at start (database).
 */
enum class ActionType : MessageDatabase {
    /**
     * NONE, DEFAULT and SYSTEM_MESSAGE all use that one store, and none of these methods filters
     * by kind.
     */
    NONE,
    DEFAULT,
    SYSTEM_MESSAGE;

    override fun getUser(userId: String): Observable<User> = database.getUser(userId)

    override fun findUser(userId: String): User? = database.findUser(userId)

    override fun getGift(giftId: Long): Single<Gift> = database.getGift(giftId)

    override fun delete(messageId: String) = database.delete(messageId)

    override fun saveChannel(channelInfo: Any) = database.saveChannel(channelInfo)

    override fun loadMeetAgainChannels(channelInfo: Any) = database.loadMeetAgainChannels(channelInfo)

    companion object {
        // Must be assigned before any constant's method or instance is used; reading it earlier
        // throws UninitializedPropertyAccessException.
        lateinit var database: ChatLogDatabase

        /** The chat log store itself, for the chat room's rows. */
        val instance: ChatLogDatabase
            get() = database
    }
}
