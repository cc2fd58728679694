package app.chatlog

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The result images kept on the device (result_images) as the result history list edits them. */
interface HistoryDao {

    /** Where the store is written. */
    fun scheduler(): Scheduler = Schedulers.io()

    /**
     * Marks the stored result image with this seq deleted; like ResultImageDaoImpl.resetCounter,
     * the row stays. Runs on the calling thread.
     */
    fun deleteHistory(seq: Int)
}
