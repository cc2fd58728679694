/*
 * Lazily opens one shared helper for chat_log.db and offers a single deferred update on it.
 */
package app.chatlog

import com.evnetra.hellobot.base.BaseApplication
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** The chat log kept on the device: table chat_log of [ChatLogDatabaseHelper]. */
class ChatLogRepository private constructor(private val helper: ChatLogDatabaseHelper) {

    /** Gives the rows written before the user had an account (user_seq 0) to user [userSeq]. */
    fun updateUserSeq(userSeq: Int): Completable = Completable.fromAction {
        // The bound argument fills the placeholder. The update runs only when subscribed, on the
        // IO scheduler, and leaves every row whose user_seq is already nonzero untouched.
        helper.writableDatabase.execSQL("UPDATE chat_log SET user_seq = ? WHERE user_seq = 0", arrayOf<Any>(userSeq))
    }.subscribeOn(Schedulers.io())

    companion object {
        private const val DATABASE_NAME = "chat_log.db"

        /** The schema version ChatLogDatabaseHelper.onUpgrade brings older databases up to. */
        private const val DATABASE_VERSION = 11

        // Kotlin's lazy is synchronized by default, so only one helper is created even if several
        // threads reach it first at the same time.
        @JvmStatic
        val instance: ChatLogRepository by lazy {
            ChatLogRepository(ChatLogDatabaseHelper(BaseApplication.getAppContext(), DATABASE_NAME, null, DATABASE_VERSION))
        }
    }
}
