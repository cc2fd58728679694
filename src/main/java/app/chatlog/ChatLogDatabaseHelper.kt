/*
 * Creates and migrates the SQLite chat_log table, which holds chat messages with audio, tarot,
 * image, sender and language details. onCreate builds the full current schema in one statement.
 * onUpgrade brings an older database forward by running each versioned step above the stored
 * version in ascending order. Most steps add columns with ALTER TABLE. The version 10 step
 * rewrites sender_type and renames columns by copying through a temporary table, and the version
 * 11 step repeats that rebuild in the background if seq is still missing.
 */
package app.chatlog

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.locale.Language
import session.AppSession
import com.evnetra.hellobot.user.model.Account
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatLogDatabaseHelper(ctx: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(ctx, name, factory, version) {
    /**
     * Runs only for a new database, so it must already hold every column the upgrade steps add,
     * because a fresh install never passes through onUpgrade. created_at defaults to the local
     * time of insertion, and language_code defaults to the code of Language.Korean.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """CREATE TABLE IF NOT EXISTS chat_log (
                ${'\n'}                seq INTEGER PRIMARY KEY AUTOINCREMENT,
                chatbot_seq INTEGER NOT NULL,
                type TEXT NOT NULL,
                value TEXT NOT NULL,
                link_url TEXT NOT NULL,
                image_width INTEGER NOT NULL DEFAULT 0,
                image_height INTEGER NOT NULL DEFAULT 0,
                created_at DATETIME DEFAULT (datetime('now', 'localtime')),
                evaluable INTEGER NOT NULL DEFAULT 0,
                cluster_key TEXT,
                ${'\n'}                -- for audio ㅎㅎ..
                duration INTEGER NOT NULL DEFAULT 0,
                expires BIGINT NOT NULL DEFAULT 0,
                looping INTEGER NOT NULL DEFAULT 0,
                ${'\n'}                -- for tarot deck
                picked_tarot_count INTEGER NOT NULL DEFAULT 1,
                ${'\n'}                -- for update message
                is_json INTEGER NOT NULL DEFAULT 0,
                ${'\n'}                -- for big image
                is_big_image INTEGER NOT NULL DEFAULT 0,
                reference_message_id INTEGER NOT NULL DEFAULT 0,
                ${'\n'}                -- for sender
                sender_seq INTEGER NOT NULL DEFAULT 0,
                sender_type TEXT,
                sender_name TEXT,
                sender_profile_url TEXT,
                ${'\n'}                -- for globalization
                language_code VARCHAR(10) NOT NULL DEFAULT '${Language.Korean.getCode()}',
                user_seq BIGINT NOT NULL DEFAULT 0)"""
        )
    }

    /**
     * Each condition is checked on its own, so a database at version 3 runs the steps for 4
     * through 11 in that order. Later steps rely on columns added by earlier ones; the rebuild at
     * 10 reads columns added at 2 through 9. A new step must be appended with the next version
     * number, and the version passed to the helper must be raised to match.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            addEvaluableAndClusterKeyColumns(db)
        }
        if (oldVersion < 3) {
            addDurationAndExpiresColumns(db)
        }
        if (oldVersion < 4) {
            addLoopingColumn(db)
        }
        if (oldVersion < 5) {
            addPickedTarotAndJsonColumns(db)
        }
        if (oldVersion < 6) {
            addReferenceMessageIdColumn(db)
        }
        if (oldVersion < 7) {
            addBigImageColumn(db)
        }
        if (oldVersion < 8) {
            addLanguageAndUserSeqColumns(db)
        }
        if (oldVersion < 9) {
            addSenderColumns(db)
        }
        if (oldVersion < 10) {
            rebuildChatLogTable(db)
        }
        if (oldVersion < 11) {
            verifyChatLogColumns(db)
        }
    }

    /**
     * Works in two passes. First it rewrites sender_type on every row from the direction column.
     * Then it copies all rows through a temporary table into a recreated chat_log, moving log_id
     * into seq and ctime into created_at.
     */
    private fun rebuildChatLogTable(db: SQLiteDatabase) {
        val CHAT_TABLE_NAME = "chat_log"
        val cursor = db.query(CHAT_TABLE_NAME, arrayOf("log_id", "sender_type", "direction", "type"), null, null, null, null, null, null)
        if (cursor != null) {
            var hasNext = cursor.moveToFirst()
            while (hasNext) {
                val values = ContentValues()
                val logId = cursor.getString(cursor.getColumnIndex("log_id"))
                val senderType = cursor.getString(cursor.getColumnIndex("sender_type"))
                val direction = cursor.getString(cursor.getColumnIndex("direction"))
                // Per row, direction "chatbot" stores "user", "user" keeps the row's current
                // sender_type, and any other value, null included, stores "none".
                if (direction == "chatbot") {
                    values.put("sender_type", "user")
                } else if (direction == "user") {
                    values.put("sender_type", senderType)
                } else {
                    values.put("sender_type", "none")
                }
                db.update(CHAT_TABLE_NAME, values, "log_id=?", arrayOf(logId))
                hasNext = cursor.moveToNext()
            }
            cursor.close()
        }
        // A temporary table exists only for this connection. The backup uses the same column order
        // as the final table, so both INSERT ... SELECT statements line up by position.
        db.execSQL("""CREATE TEMPORARY TABLE chat_log_backup (seq INTEGER PRIMARY KEY AUTOINCREMENT, chatbot_seq, type, value, link_url, image_width, image_height, created_at, evaluable, cluster_key, duration, expires, looping, picked_tarot_count, is_json, is_big_image, reference_message_id, sender_seq, sender_type, sender_name, sender_profile_url, language_code, user_seq)""")
        // INSERT ... SELECT maps columns by position, so log_id lands in seq and ctime lands in
        // created_at.
        db.execSQL("INSERT INTO chat_log_backup SELECT log_id, chatbot_seq, type, value, link_url, image_width, image_height, ctime, evaluable, cluster_key, duration, expires, looping, picked_tarot_count, is_json, is_big_image, reference_message_id, sender_seq, sender_type, sender_name, sender_profile_url, language_code, user_seq FROM chat_log")
        db.execSQL("DROP TABLE chat_log")
        // Apart from seq, the recreated columns carry no declared type, NOT NULL or DEFAULT,
        // unlike the schema in onCreate.
        db.execSQL("""CREATE TABLE chat_log (seq INTEGER PRIMARY KEY AUTOINCREMENT, chatbot_seq, type, value, link_url, image_width, image_height, created_at, evaluable, cluster_key, duration, expires, looping, picked_tarot_count, is_json, is_big_image, reference_message_id, sender_seq, sender_type, sender_name, sender_profile_url, language_code, user_seq)""")
        db.execSQL("INSERT INTO chat_log SELECT seq, chatbot_seq, type, value, link_url, image_width, image_height, created_at, evaluable, cluster_key, duration, expires, looping, picked_tarot_count, is_json, is_big_image, reference_message_id, sender_seq, sender_type, sender_name, sender_profile_url, language_code, user_seq FROM chat_log_backup")
        db.execSQL("DROP TABLE chat_log_backup")
    }

    /**
     * Rebuilds the table only when it has no seq column. The work is launched in a new coroutine
     * and moved to the IO dispatcher, so onUpgrade returns without waiting for it.
     */
    private fun verifyChatLogColumns(db: SQLiteDatabase) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // A null column list returns every column, so getColumnIndex gives -1 only when
                // seq is absent.
                val cursor = db.query("chat_log", null, null, null, null, null, null)
                if (cursor.getColumnIndex("seq") == -1) {
                    rebuildChatLogTable(db)
                }
                cursor.close()
            }
        }
    }

    private fun addEvaluableAndClusterKeyColumns(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_log ADD COLUMN evaluable INTEGER NOT NULL DEFAULT 0;")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN cluster_key TEXT;")
    }

    private fun addDurationAndExpiresColumns(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_log ADD COLUMN duration INTEGER NOT NULL DEFAULT 0;")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN expires BIGINT NOT NULL DEFAULT 0;")
    }

    private fun addLoopingColumn(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_log ADD COLUMN looping INTEGER NOT NULL DEFAULT 0;")
    }

    private fun addPickedTarotAndJsonColumns(db: SQLiteDatabase) {
        // Existing rows get picked_tarot_count 1, matching the onCreate default, while is_json
        // defaults to 0.
        db.execSQL("ALTER TABLE chat_log ADD COLUMN picked_tarot_count INTEGER NOT NULL DEFAULT 1;")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN is_json INTEGER NOT NULL DEFAULT 0;")
    }

    private fun addReferenceMessageIdColumn(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_log ADD COLUMN reference_message_id INTEGER NOT NULL DEFAULT 0;")
    }

    private fun addBigImageColumn(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_log ADD COLUMN is_big_image INTEGER NOT NULL DEFAULT 0;")
    }

    /**
     * Existing rows receive the Language.Korean code and a user_seq of 0.
     */
    private fun addLanguageAndUserSeqColumns(db: SQLiteDatabase) {
        // add language and user info
        db.execSQL("ALTER TABLE chat_log ADD COLUMN language_code VARCHAR(10) NOT NULL DEFAULT '" + Language.Korean.getCode() + "';")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN user_seq BIGINT NOT NULL DEFAULT 0;")
        // Accounts with a seq of 0 or below are skipped, and take(1) limits the repository update
        // to the first account with a positive seq.
        val accountObservable: Observable<Account> = AppSession.instance.observeAccount()
        accountObservable
            .map { it.seq }
            .filter { it > 0 }
            .take(1L)
            .flatMapCompletable { seq -> ChatLogRepository.instance.updateUserSeq(seq) }
            .subscribe()
    }

    private fun addSenderColumns(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_log ADD COLUMN sender_seq INTEGER NOT NULL DEFAULT 0;")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN sender_type TEXT;")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN sender_name TEXT;")
        db.execSQL("ALTER TABLE chat_log ADD COLUMN sender_profile_url TEXT;")
    }
}
