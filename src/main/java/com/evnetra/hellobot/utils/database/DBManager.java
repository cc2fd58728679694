/*
 * Process-wide store for chat logs, kept in the chat_log table of a SQLite database. Every query
 * and write is posted to one background HandlerThread, so tasks run one at a time in the order
 * they were posted. Results reach callbacks by a second post to the main looper. Each task
 * brackets its work with openDatabase and closeDatabase, which share a reference count: the
 * connection opens on first use and closes when the count returns to zero. generateMessage turns
 * rows back into message objects, reading the columns that insertLog writes.
 */
package com.evnetra.hellobot.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.NonNull;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.AdMessageData;
import com.evnetra.hellobot.chatroom.model.ButtonData;
import com.evnetra.hellobot.chatroom.model.ImageMessageData;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.MessageData.Direction;
import com.evnetra.hellobot.chatroom.model.MessageData.Type;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.TextUserMessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.utils.HandlerCallback;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.parser.DateParser;

import java.util.ArrayList;
import java.util.Date;

public class DBManager {
    /**
     * Number of openDatabase calls not yet matched by a closeDatabase. Every task must call each
     * exactly once, or the connection stays open or closes under another user.
     */
    private int openCount = 0;
    private SQLiteDatabase database;
    private static SQLOpenHelper helper;
    private static DBManager instance;
    private final Resources resources;
    private final Handler mainHandler;
    private final Handler databaseHandler;
    private final HandlerThread handlerThread = new HandlerThread("Database");

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls ignore the
     * context passed in.
     */
    @NonNull
    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    private DBManager(Context context) {
        // Database file name and schema version 1 given to the helper.
        helper = new SQLOpenHelper(context, "hellobot.db", null, 1);

        this.handlerThread.start();
        this.resources = ResourceProvider.getInstance(context).getResources();
        this.databaseHandler = new Handler(this.handlerThread.getLooper());
        // Uses the main looper so that every callback runs on the UI thread.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    private synchronized SQLiteDatabase openDatabase() {
        // The post-increment compares the old count, so the open check runs only on the 0 to 1
        // step. The first caller opens the connection and leaves the count at 1, and later callers
        // reuse it.
        if ((openCount++ == 0) && (database == null || !database.isOpen())) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    private synchronized void closeDatabase() {
        // The pre-decrement closes the connection only when the last user releases it, for example
        // when the count goes from 1 to 0.
        if ((--openCount == 0) && database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Closes the cursor before releasing the connection it reads from.
     */
    private synchronized void closeDatabase(Cursor cursor) {
        if (!cursor.isClosed()) {
            cursor.close();
        }
        closeDatabase();
    }

    /**
     * quitSafely finishes tasks that are already due, then stops the thread. Tasks posted later do
     * not run.
     */
    public void destroyThread() {
        handlerThread.quitSafely();
    }

    public void resetAllLogs() {
        databaseHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = openDatabase();
                // A null where clause deletes the rows of every chatbot.
                db.delete("chat_log", null, null);
                closeDatabase();
            }
        });
    }

    public void deleteLogs(final int chatbotSeq) {
        databaseHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = openDatabase();
                db.delete("chat_log", "chatbot_seq = ?",
                        new String[]{ chatbotSeq + "" });
                closeDatabase();
            }
        });
    }

    public void selectLastMessage(final int chatbotSeq, final HandlerCallback<MessageData> callback) {
        databaseHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = openDatabase();
                // Takes the newest row by log_id. An empty result or an unparseable row falls back
                // to TextUserMessageData.empty.
                Cursor cursor = db.query("chat_log", null, "chatbot_seq = ?",
                        new String[]{ chatbotSeq + "" }, null, null, "log_id DESC", "1");
                MessageData result = cursor.moveToNext() ? generateMessage(cursor) : null;
                if (result == null) {
                    result = TextUserMessageData.empty;
                }
                closeDatabase(cursor);

                final MessageData finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(finalResult);
                    }
                });
            }
        });
    }

    public void selectLogs(final int chatbotSeq, final int logCount, final int localMessageCount, final HandlerCallback<ArrayList<MessageData>> callback) {
        databaseHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<MessageData> logs = new ArrayList<>();
                // Page of up to 100 messages, ending right before the ones already shown
                int selectCount = logCount < localMessageCount + 100 ? logCount - localMessageCount : 100;
                // Example: logCount 250 and localMessageCount 20 give selectCount 100 and offset
                // 130, rows 130 to 229 by ctime. logCount 90 and local 20 give selectCount 70 and
                // offset 0.
                int offset = logCount - localMessageCount - selectCount;

                SQLiteDatabase db = openDatabase();
                // The values are concatenated into the SQL as ints. Ascending ctime order returns
                // the page oldest first.
                Cursor cursor = db.rawQuery(
                        "SELECT direction, type, value, link_url, image_width, image_height, ctime" +
                                " FROM chat_log" +
                                " WHERE chatbot_seq = " + chatbotSeq +
                                " ORDER BY ctime" +
                                " LIMIT " + selectCount + " OFFSET " + offset, null);
                while (cursor.moveToNext()) {
                    // Rows that generateMessage rejects are skipped, so the list can be shorter
                    // than selectCount.
                    if (generateMessage(cursor) != null) {
                        logs.add(generateMessage(cursor));
                    }
                }
                closeDatabase(cursor);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(logs);
                    }
                });
            }
        });

    }

    public void selectLogCount(final int chatbotSeq, final HandlerCallback<Integer> callback) {
        databaseHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = openDatabase();
                Cursor cursor = db.query("chat_log", new String[]{ "log_id" }, "chatbot_seq = ?",
                        new String[]{ chatbotSeq + "" }, null, null, null);

                // The count comes from the cursor's row total. Only log_id is fetched because no
                // column values are needed.
                final int result = cursor.getCount();
                closeDatabase(cursor);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }


    /**
     * Fields are pulled out on the calling thread, and only the insert runs on the database
     * thread. The first matching instanceof branch wins. Unsupported types return without writing.
     * Non-image rows store 1 as width and height, and a null link becomes an empty string.
     */
    public void insertLog(int chatbotSeq, MessageData data) {
        String value = "";
        String linkUrl = "";
        int width = 1;
        int height = 1;

        if (data instanceof UserMessageData) {
            value = ((UserMessageData)data).getText();
        } else if (data instanceof AdMessageData) {
            AdMessageData message = (AdMessageData)data;
            value = message.getAdUrl();
            linkUrl = (message.getLinkUrl() != null) ? message.getLinkUrl() : "";
        } else if (data instanceof ImageMessageData) {
            ImageMessageData message = (ImageMessageData) data;
            value = message.getImageUrl();
            width = message.getWidth();
            height = message.getHeight();
            linkUrl = (message.getLinkUrl() != null) ? message.getLinkUrl() : "";
        } else if (data instanceof QuestionMessageData) {
            value = ((QuestionMessageData)data).getQuestion();
        } else if (data instanceof TextUserMessageData) {
            TextUserMessageData message = (TextUserMessageData)data;
            value = message.getText();
            linkUrl = (message.getLinkUrl() != null) ? message.getLinkUrl() : "";
        } else {
            return;
        }

        final ContentValues values = new ContentValues();
        values.put("chatbot_seq", chatbotSeq);
        // Direction and type are stored as their value fields, which generateMessage maps back
        // with getValue.
        values.put("direction", data.getDirection().value);
        values.put("type", data.getType().value);
        values.put("value", value);
        values.put("link_url", linkUrl);
        values.put("image_width", width);
        values.put("image_height", height);

        databaseHandler.post(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = openDatabase();
                db.insert("chat_log", null, values);
                closeDatabase();
            }
        });
    }

    /**
     * Returns null when the direction or type column is missing or holds an unknown value, and for
     * any combination that no branch handles.
     */
    private MessageData generateMessage(Cursor cursor) {
        final int directionIndex = cursor.getColumnIndex("direction");
        final int typeIndex = cursor.getColumnIndex("type");
        final int ctimeIndex = cursor.getColumnIndex("ctime");

        if (directionIndex < 0) {
            return null;
        }

        if (typeIndex < 0) {
            return null;
        }

        final Direction direction = Direction.getValue(cursor.getString(directionIndex));
        final Type type = Type.getValue(cursor.getString(typeIndex));

        if (direction == null) {
            return null;
        }

        if (type == null) {
            return null;
        }

        Date createdAt = null;
        if (ctimeIndex >= 0) {
            createdAt = DateParser.stringToDate(resources.getString(R.string.database_date_format), cursor.getString(ctimeIndex));
        }
        // A missing ctime column or a null from the parser falls back to the current time.
        final Date finalCreatedAt = createdAt == null ? new Date() : createdAt;

        // Every non-question row from the chatbot becomes a UserMessageData built from type, time
        // and value only, so its link and image size are not read.
        if (type != Type.Question && direction == Direction.Chatbot) {
            return new UserMessageData(
                    type,
                    finalCreatedAt,
                    cursor.getString(cursor.getColumnIndex("value")));
        } else {
            switch (type) {
                case Text:
                    if (direction == Direction.User) {
                        return new TextUserMessageData(
                                direction,
                                type,
                                finalCreatedAt,
                                0,
                                false,
                                cursor.getString(cursor.getColumnIndex("value")),
                                cursor.getString(cursor.getColumnIndex("link_url"))
                        );
                    }
                    // Here the direction is not Chatbot, so a Text row that is not from the user
                    // reaches the final return null.
                    break;
                case Image:
                    return new ImageMessageData(
                            direction,
                            type,
                            finalCreatedAt,
                            0,
                            false,
                            cursor.getString(cursor.getColumnIndex("value")),
                            cursor.getString(cursor.getColumnIndex("link_url")),
                            cursor.getInt(cursor.getColumnIndex("image_width")),
                            cursor.getInt(cursor.getColumnIndex("image_height"))
                    );
                // Questions come back with an empty button list, because the table stores only the
                // question text.
                case Question:
                    return new QuestionMessageData(
                            direction,
                            type,
                            finalCreatedAt,
                            0,
                            false,
                            cursor.getString(cursor.getColumnIndex("value")),
                            new ArrayList<ButtonData>()
                    );
            }
        }

        return null;
    }
}
