package database

/**
 * The app's local store of the matching chat: what ChatApi fetches is saved here, and syncing
 * starts after the last message it holds.
 */
interface AppDatabase : ChatDatabase {

    /** The id of the newest stored message, or null when none is stored. */
    fun lastMessageId(): String?
}
