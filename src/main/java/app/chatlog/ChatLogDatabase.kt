package app.chatlog

import app.carousel.db.ResultImageDao
import app.database.CarouselDatabase
import app.database.ContentReportDatabase
import app.giftstore.GiftRepository
import app.reportstore.ReportRepository
import com.evnetra.hellobot.chatroom.model.AudioFile

/**
 * The chat log kept on the device as the chat room's rows read it: the reports, carousels, gifts
 * and result images its messages point at, the result history, and the audio files already
 * downloaded.
 */
interface ChatLogDatabase : MessageDatabase, ContentReportDatabase, ReportRepository, CarouselDatabase,
    GiftRepository, ResultImageDao, HistoryDao {

    /** The downloaded file kept for this audio url, or null if there is none. */
    fun cacheState(audioUrl: String): AudioFile?

    /** The kept record as it stands now (its file may have been removed since). */
    fun lookup(audioFile: AudioFile): AudioFile

    /** Keeps a downloaded audio file for its url. */
    fun save(audioFile: AudioFile)
}
