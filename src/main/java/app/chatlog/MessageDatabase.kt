/*
 * Implementers supply the reads and writes. ioScheduler, main and deleteMessage have default
 * bodies built on the other members.
 */
package app.chatlog

import com.evnetra.hellobot.matchingchat.model.Gift
import com.evnetra.hellobot.matchingchat.model.User
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The matching chat's local store as its screens and message rows read it: the members and gifts
 * the messages name, and the messages, which a row deletes once it has shown one.
 */
interface MessageDatabase {

    /** Where the store is read. */
    fun ioScheduler(): Scheduler = Schedulers.io()

    /**
     * The Android main thread, for handing results back to views after reading on ioScheduler.
     */
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    /** The member with this id; emits once the store holds them. */
    fun getUser(userId: String): Observable<User>

    /** The member with this id if the store holds them now, else null. */
    fun findUser(userId: String): User?

    /** The stored gift a gift message points at (its referenceId). */
    fun getGift(giftId: Long): Single<Gift>

    /** Deletes the stored message with this id, off the calling thread. */
    fun delete(messageId: String)

    /**
     * An alias with the same effect as delete. Implementers override delete, not this, unless the
     * two are meant to differ.
     */
    fun deleteMessage(messageId: String) = delete(messageId)

    /** Keeps the channels and members a channel request answered. */
    fun saveChannel(channelInfo: Any)

    /** Marks the messages of the channels a channel request answered read. */
    fun loadMeetAgainChannels(channelInfo: Any)
}
