/*
 * Opens HellobotRoomDB in memory under Robolectric and checks that a gift row and channel messages
 * go in and come back out through their DAOs. allowMainThreadQueries is needed because the DAO
 * calls run, and their Rx results are waited on, in the test thread.
 */
package com.evnetra.hellobot.util.database

import androidx.room.Room
import com.evnetra.hellobot.matchingchat.model.MessageType
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import entity.ChatGiftEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written Room database opens (schema created and validated) and its DAOs store and read rows. */
@RunWith(RobolectricTestRunner::class)
class HellobotRoomDBTest {

    @Test
    fun storesGiftsAndMatchingMessages() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HellobotRoomDB::class.java)
            .allowMainThreadQueries()
            .build()

        val giftId = db.chatGiftDao().insertCarouselReturningId(
            ChatGiftEntity("Rose", "http://127.0.0.1/rose.png", "http://127.0.0.1/rose.json", 5, "#ff0000", "#00ff00", false)
        )
        // observeTime emits the row stored under the returned id, and blockingFirst waits for that
        // first emission.
        val gift = db.chatGiftDao().observeTime(giftId).blockingFirst() as ChatGiftEntity
        assertEquals("Rose", gift.text)
        assertEquals(5, gift.heart)

        val messages = db.messageDao()
        messages.insertCarouselReturningId(ParseableMessage("m1", "u1", "c1", MessageType.User, "hi", 1L, 0L, false))
        messages.insertCarouselReturningId(ParseableMessage("m2", "u2", "c1", MessageType.User, "hello", 2L, 0L, false))
        // clearChannel keeps the rows: both messages still read back afterwards, now with isRead
        // true, as the asserts below show.
        messages.clearChannel("c1")
        @Suppress("UNCHECKED_CAST")
        val stored = messages.fetchChannel("c1").blockingGet() as List<ParseableMessage>
        assertEquals(listOf("m1", "m2"), stored.map { it.id })
        assertEquals(listOf(true, true), stored.map { it.isRead })
        // m2 was both inserted last and has the larger time value, so it is the expected last
        // message id.
        assertEquals("m2", db.lastMessageId())
        db.close()
    }
}
