/*
 * Stores and reads the matching chat's messages in Room's matching_messages table. Writes go
 * through one insertion adapter, one update adapter and three shared statements built once in the
 * constructor, and each write runs in its own transaction. Reads turn rows into ParseableMessage
 * objects through readMessages, either once as a Single or as a Flowable that RxRoom re-runs
 * whenever matching_messages changes. bindMessage and readMessages share one column order, id
 * through isRead, which every statement here relies on.
 */
package app.carousel.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnetra.hellobot.matchingchat.model.MessageType;
import com.evnetra.hellobot.matchingchat.model.ParseableMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Room access to the matching_messages table: the messages of the matching chat channels, stored
 * as ParseableMessage rows (type as its string value).
 */
public final class MessageDaoImpl extends ChannelRepository {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ParseableMessage> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ParseableMessage> updateAdapter;

    /**
     * Shared statements are compiled once and handed out by acquire; each user gives them back
     * with release.
     */
    private final SharedSQLiteStatement deleteChannelStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement markChannelReadStatement;

    public MessageDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ParseableMessage>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: inserting a message whose id is already stored replaces that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `matching_messages` (`id`,`userId`,`channelId`,`type`,`text`,`created`,`referenceId`,`isRead`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParseableMessage entity) {
                bindMessage(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ParseableMessage>(database) {
            @Override
            public String createQuery() {
                // Every column is rewritten, id included; the row is found by the id bound at slot
                // 9, and a constraint conflict aborts the statement.
                return "UPDATE OR ABORT `matching_messages` SET `id` = ?,`userId` = ?,`channelId` = ?,`type` = ?,`text` = ?,`created` = ?,`referenceId` = ?,`isRead` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ParseableMessage entity) {
                bindMessage(statement, entity);
                // Slot 9 is the WHERE id. It is the same id as slot 1, so an update never moves a
                // row to another id.
                statement.bindString(9, entity.getId());
            }
        };
        this.deleteChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM matching_messages WHERE channelId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM matching_messages";
            }
        };
        this.markChannelReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE matching_messages SET isRead = 1 WHERE channelId = ?";
            }
        };
    }

    /**
     * Fills slots 1 to 8 in the column order of both adapters' queries. userId and channelId may
     * be bound as NULL, type is stored as its string value, and isRead is stored as 1 or 0.
     */
    private static void bindMessage(SupportSQLiteStatement statement, ParseableMessage entity) {
        statement.bindString(1, entity.getId());
        if (entity.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getChannelId());
        }
        statement.bindString(4, entity.getType().getValue());
        statement.bindString(5, entity.getText());
        statement.bindLong(6, entity.getCreated());
        statement.bindLong(7, entity.getReferenceId());
        statement.bindLong(8, entity.isRead() ? 1 : 0);
    }

    /**
     * Maps every remaining row of the cursor to a ParseableMessage, in cursor order. Columns are
     * found by name, so a missing column throws before any row is read; an empty cursor gives an
     * empty list.
     */
    private static List<ParseableMessage> readMessages(Cursor cursor) {
        final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
        final int referenceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "referenceId");
        final int isReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
        final List<ParseableMessage> messages = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // If getValue gives null for the stored string, the whole read fails with
            // IllegalStateException instead of skipping that row.
            final MessageType type = MessageType.Companion.getValue(cursor.getString(typeColumn));
            if (type == null) {
                throw new IllegalStateException("Expected non-null com.evnetra.hellobot.matchingchat.model.MessageType, but it was null.");
            }
            // Reverses bindMessage: NULL userId and channelId come back as null, and isRead is
            // true for any nonzero value.
            messages.add(new ParseableMessage(
                    cursor.getString(idColumn),
                    cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn),
                    cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn),
                    type,
                    cursor.getString(textColumn),
                    cursor.getLong(createdColumn),
                    cursor.getLong(referenceIdColumn),
                    cursor.getInt(isReadColumn) != 0));
        }
        return messages;
    }

    /**
     * Wraps a bound query in a Callable that opens a cursor, reads all the messages and always
     * closes the cursor. The query is kept after each call, because RxRoom calls the same Callable
     * again on every table change; it is released only in finalize.
     */
    private Callable<List<ParseableMessage>> messages(final RoomSQLiteQuery statement) {
        return new Callable<List<ParseableMessage>>() {
            @Override
            public List<ParseableMessage> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return readMessages(cursor);
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        };
    }

    /**
     * Acquires a query with argCount slots and binds channelId to slot 1; callers with more slots
     * bind the rest themselves, as queryChannelPage does.
     */
    private static RoomSQLiteQuery channelQuery(String sql, int argCount, String channelId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount);
        statement.bindString(1, channelId);
        return statement;
    }

    @Override
    public long insertCarouselReturningId(Object item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long id = insertionAdapter.insertAndReturnId((ParseableMessage) item);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * updateSlide and updateButton take the same path: a full-row update of one ParseableMessage,
     * matched by its id.
     */
    @Override
    public void updateSlide(Object item) {
        update(item);
    }

    @Override
    public void updateButton(Object item) {
        update(item);
    }

    private void update(Object item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count of changed rows from handle is dropped, so a message with no stored row
            // changes nothing and raises nothing.
            updateAdapter.handle((ParseableMessage) item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<?> fetchAll() {
        // Every message of every channel, oldest first by created; the query runs when the Single
        // is subscribed.
        return Single.fromCallable(messages(RoomSQLiteQuery.acquire("SELECT * FROM matching_messages ORDER BY created", 0)));
    }

    @Override
    public Single<?> fetchChannel(String channelId) {
        return Single.fromCallable(messages(channelQuery("SELECT * FROM matching_messages WHERE channelId = ? ORDER BY created", 1, channelId)));
    }

    /** The ids of the users who wrote in the channel. */
    @Override
    public Single<?> fetchMembers(String channelId) {
        // Distinct non-null userIds, in whatever order SQLite returns, since the query has no
        // ORDER BY.
        final RoomSQLiteQuery statement = channelQuery("SELECT DISTINCT userId FROM matching_messages WHERE channelId = ? AND userId IS NOT NULL", 1, channelId);
        return Single.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final List<String> members = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        members.add(cursor.getString(0));
                    }
                    return members;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        });
    }

    @Override
    protected Flowable<?> queryChannel(String channelId) {
        // Emits the channel's messages oldest first, and again each time matching_messages changes
        // for any channel.
        return RxRoom.createFlowable(database, false, new String[]{"matching_messages"},
                messages(channelQuery("SELECT * FROM matching_messages WHERE channelId = ? ORDER BY created", 1, channelId)));
    }

    @Override
    protected Flowable<?> queryChannelPage(String channelId, int limit, int offset) {
        // Newest first, with slot 1 for channelId, 2 for limit and 3 for offset. For example,
        // limit 20 and offset 40 give the 41st to 60th newest messages of the channel.
        final RoomSQLiteQuery statement = channelQuery("SELECT * FROM matching_messages WHERE channelId = ? ORDER BY created DESC LIMIT ? OFFSET ?", 3, channelId);
        statement.bindLong(2, limit);
        statement.bindLong(3, offset);
        return RxRoom.createFlowable(database, false, new String[]{"matching_messages"}, messages(statement));
    }

    /** The channel's newest message (an empty list when it has none). */
    @Override
    public Flowable<?> findChannel(String channelId) {
        // Uses the same list-reading path as the other queries, so the result is a list of at most
        // one message, re-emitted on every table change.
        return RxRoom.createFlowable(database, false, new String[]{"matching_messages"},
                messages(channelQuery("SELECT * FROM matching_messages WHERE channelId = ? ORDER BY created DESC LIMIT 1", 1, channelId)));
    }

    @Override
    public void removeChannel(String channelId) {
        runOnChannel(deleteChannelStatement, channelId);
    }

    @Override
    public void clear() {
        // Deletes every row of every channel, with the same acquire, transaction and release order
        // as runOnChannel but nothing to bind.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /** Marks the channel's messages read. */
    @Override
    public void clearChannel(String channelId) {
        runOnChannel(markChannelReadStatement, channelId);
    }

    /**
     * Runs a shared statement whose single slot is channelId. The statement is acquired and bound
     * before the transaction opens and released in finally, so it is returned even on failure; if
     * setTransactionSuccessful is not reached, the change is rolled back.
     */
    private void runOnChannel(SharedSQLiteStatement shared, String channelId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = shared.acquire();
        statement.bindString(1, channelId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * No type converters are needed, because type is turned into a string by hand in bindMessage
     * and readMessages.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
