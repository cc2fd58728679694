/*
 * Maps ChatGiftEntity objects to rows of the chat_gifts table and back through Room. The
 * constructor compiles two statement adapters: an insert-or-replace and an update keyed by id.
 * Both bind the same seven entity fields in column order. Every write entry point leads into
 * either update or insertChatGift, and each of those wraps one adapter call in a begin,
 * mark-successful, end transaction on the shared database. queryTime builds a Flowable whose
 * callable reruns a single-row lookup by id whenever Room reports chat_gifts as changed; the
 * insert and each lookup also open a Sentry child span when a parent span is active.
 */
package app.carousel.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import entity.ChatGiftEntity;
import io.reactivex.Flowable;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.sentry.Sentry;

/**
 * Room-backed access to the chat_gifts table for ChatGiftEntity rows; every write runs inside its own
 * transaction on the shared database.
 */
public final class ChatGiftDaoImpl extends TimestampStore {
    /**
     * Shared Room database that the adapters compile against and that every transaction and query
     * in this class runs on.
     */
    private final RoomDatabase database;

    /**
     * Compiled once in the constructor and reused for each insert; parameters come from the bind
     * method below.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Compiled once in the constructor; it rewrites the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public ChatGiftDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChatGiftEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting row be replaced instead of failing the insert.
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is
                // written without an explicit id.
                return "INSERT OR REPLACE INTO `chat_gifts` (`text`,`imageUrl`,`animationUrl`,`heart`,`startColorCode`,`endColorCode`,`isReceived`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatGiftEntity entity) {
                if (entity.getText() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getText());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImageUrl());
                }
                if (entity.getAnimationUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAnimationUrl());
                }
                statement.bindLong(4, entity.getHeart());
                if (entity.getStartColorCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStartColorCode());
                }
                if (entity.getEndColorCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEndColorCode());
                }
                // The boolean is stored as 1 or 0. The read in queryTime treats any nonzero value
                // as true, so a stored 2 would also read back as received.
                final int tmp = entity.isReceived() ? 1 : 0;
                statement.bindLong(7, tmp);
                statement.bindLong(8, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatGiftEntity>(database) {
            @Override
            public String createQuery() {
                // The id is bound twice: parameter 8 rewrites id to its current value and
                // parameter 9 selects the row, so the row keeps its key. OR ABORT makes a
                // constraint violation undo this statement and throw.
                return "UPDATE OR ABORT `chat_gifts` SET `text` = ?,`imageUrl` = ?,`animationUrl` = ?,`heart` = ?,`startColorCode` = ?,`endColorCode` = ?,`isReceived` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatGiftEntity entity) {
                if (entity.getText() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getText());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImageUrl());
                }
                if (entity.getAnimationUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAnimationUrl());
                }
                statement.bindLong(4, entity.getHeart());
                if (entity.getStartColorCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStartColorCode());
                }
                if (entity.getEndColorCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEndColorCode());
                }
                final int tmp = entity.isReceived() ? 1 : 0;
                statement.bindLong(7, tmp);
                statement.bindLong(8, entity.getId());
                statement.bindLong(9, entity.getId());
            }
        };
    }

    /**
     * updateSlide and updateButton take the same path, so they behave identically for this table.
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
        // Room throws here when called inside a suspending transaction; the check runs before
        // beginTransaction so no transaction is left open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the update for the item and returns the changed row count, which is
            // dropped. An entity whose id matches no row changes nothing and raises no error.
            // setTransactionSuccessful is reached only if this returns, so a throw rolls the
            // transaction back in the finally block.
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertCarouselReturningId(Object item) {
        // The caller must pass a ChatGiftEntity; any other type fails here with a ClassCastException.
        return insertChatGift((ChatGiftEntity) item);
    }

    /**
     * The argument is bound as the id to look up; for example, queryTime(42) selects the
     * chat_gifts row with id 42.
     */
    @Override
    protected Flowable queryTime(final long time) {
        final String _sql = "SELECT * FROM chat_gifts WHERE id = ?";
        // Acquires a pooled query with one bind slot. It stays alive across every run of the
        // callable and goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        // The false flag runs the query outside a transaction. The table array makes Room rerun
        // call() each time a write invalidates chat_gifts.
        return RxRoom.createFlowable(database, false, new String[]{"chat_gifts"}, new Callable<ChatGiftEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public ChatGiftEntity call() {
                // A child span is opened only when a Sentry span is already active; otherwise
                // tracing is skipped for this run.
                final ISpan tr1 = Sentry.getSpan();
                final ISpan childTr1;
                if (tr1 != null) {
                    childTr1 = tr1.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ChatGiftDao");
                } else {
                    childTr1 = null;
                }
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are resolved by name rather than position, so a missing column
                    // throws IllegalArgumentException instead of reading the wrong field.
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
                    final int _cursorIndexOfHeart = CursorUtil.getColumnIndexOrThrow(_cursor, "heart");
                    final int _cursorIndexOfStartColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "startColorCode");
                    final int _cursorIndexOfEndColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "endColorCode");
                    final int _cursorIndexOfIsReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceived");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ChatGiftEntity _result;
                    // Only the first row is read; with no matching row the callable returns null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpAnimationUrl;
                        if (_cursor.isNull(_cursorIndexOfAnimationUrl)) {
                            _tmpAnimationUrl = null;
                        } else {
                            _tmpAnimationUrl = _cursor.getString(_cursorIndexOfAnimationUrl);
                        }
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        final String _tmpStartColorCode;
                        if (_cursor.isNull(_cursorIndexOfStartColorCode)) {
                            _tmpStartColorCode = null;
                        } else {
                            _tmpStartColorCode = _cursor.getString(_cursorIndexOfStartColorCode);
                        }
                        final String _tmpEndColorCode;
                        if (_cursor.isNull(_cursorIndexOfEndColorCode)) {
                            _tmpEndColorCode = null;
                        } else {
                            _tmpEndColorCode = _cursor.getString(_cursorIndexOfEndColorCode);
                        }
                        final boolean _tmpIsReceived;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsReceived);
                        _tmpIsReceived = _tmp != 0;
                        // The constructor takes the seven data fields but not the id, so the id is
                        // read separately and applied with setId.
                        _result = new ChatGiftEntity(_tmpText,_tmpImageUrl,_tmpAnimationUrl,_tmpHeart,_tmpStartColorCode,_tmpEndColorCode,_tmpIsReceived);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and finishing the span happen in finally, so they run
                    // even when a column lookup or mapping step throws.
                    _cursor.close();
                    if(childTr1 != null) {childTr1.finish();}
                }
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id SQLite reports for the inserted row, obtained from insertAndReturnId
     * inside its own transaction.
     */
    public long insertChatGift(final ChatGiftEntity chatGift) {
        final ISpan tr = Sentry.getSpan();
        final ISpan childTr;
        if (tr != null) {
            childTr = tr.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ChatGiftDao");
        } else {
            childTr = null;
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(chatGift);
            database.setTransactionSuccessful();
            // The span is marked OK only on the success path; if the insert throws, it is finished
            // in finally without that status.
            if (childTr != null) {childTr.setStatus(SpanStatus.OK);}
            return _result;
        } finally {
            database.endTransaction();
            // The span is finished after endTransaction, so its timing includes the commit or
            // rollback.
            if(childTr != null) {childTr.finish();}
        }
    }

    /**
     * Static accessor that returns the database a given dao was constructed with.
     */
    static RoomDatabase getDatabase(final ChatGiftDaoImpl dao) {
        return dao.database;
    }
}
