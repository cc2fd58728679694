/*
 * Creates the local SQLite chat_log table, where each row records a chatbot number, direction,
 * type, value, link and image size under an autoincrement id.
 */
package com.evnetra.hellobot.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLOpenHelper extends SQLiteOpenHelper {
    public SQLOpenHelper(Context context, String name,
                         SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // When an insert leaves ctime out, SQLite fills it with the local date-time.
        String sql = "CREATE TABLE IF NOT EXISTS chat_log "
                + "(log_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "chatbot_seq INTEGER NOT NULL,"
                + "direction TEXT NOT NULL,"
                + "type TEXT NOT NULL,"
                + "value TEXT NOT NULL,"
                + "link_url TEXT NOT NULL,"
                + "image_width INTEGER NOT NULL DEFAULT 0,"
                + "image_height INTEGER NOT NULL DEFAULT 0,"
                + "ctime DATETIME DEFAULT (datetime('now', 'localtime')))"; //creation date

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the contact table and then runs onCreate again, whose IF NOT EXISTS leaves an
        // existing chat_log table and its rows in place.
        String sql = "drop table if exists contact";

        db.execSQL(sql);

        onCreate(db);
    }
}
