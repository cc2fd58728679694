/*
 * Maps ContentReportEntity objects to rows of content_reports through Room. It uses an
 * insert-or-replace adapter, an update adapter keyed by id, and a shared statement that flags rows
 * as deleted by webviewUrl. Writes go through update, insertContentReport or deleteKey; each runs
 * its statement between beginTransaction and endTransaction and commits only if the statement
 * returned. Deletion is soft: deleteKey sets isDeleted to 1 and leaves the rows in the table.
 * queryId returns a Flowable that reruns a single-row lookup by id whenever content_reports
 * changes, and the insert, the lookup and deleteKey open a Sentry child span when a parent span is
 * active.
 */
package app.carousel.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import entity.ContentReportEntity;
import io.reactivex.Flowable;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.sentry.Sentry;

public final class ContentReportDaoImpl extends KeyedStore {
    /**
     * Shared Room database that the adapters and the shared statement compile against and that
     * every transaction runs on.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * One compiled UPDATE reused across deleteKey calls; each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement markDeletedStatement;

    public ContentReportDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ContentReportEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an unset id of 0 as NULL so the insert carries no explicit
                // id. OR REPLACE replaces a conflicting row instead of failing.
                return "INSERT OR REPLACE INTO `content_reports` (`title`,`imageUrl`,`webviewUrl`,`isDeleted`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContentReportEntity entity) {
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImageUrl());
                }
                if (entity.getWebviewUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getWebviewUrl());
                }
                final int tmp = entity.isDeleted() ? 1 : 0;
                statement.bindLong(4, tmp);
                statement.bindLong(5, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentReportEntity>(database) {
            @Override
            public String createQuery() {
                // Parameter 5 rewrites id to its own value and parameter 6 selects the row by that
                // same id, so the row keeps its key.
                return "UPDATE OR ABORT `content_reports` SET `title` = ?,`imageUrl` = ?,`webviewUrl` = ?,`isDeleted` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContentReportEntity entity) {
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getImageUrl());
                }
                if (entity.getWebviewUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getWebviewUrl());
                }
                final int tmp = entity.isDeleted() ? 1 : 0;
                statement.bindLong(4, tmp);
                statement.bindLong(5, entity.getId());
                statement.bindLong(6, entity.getId());
            }
        };
        this.markDeletedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Every row whose webviewUrl equals the argument is flagged, so two reports
                // sharing a URL are both marked by one call.
                String query = "UPDATE content_reports SET isDeleted = 1 WHERE webviewUrl = ?";
                return query;
            }
        };
    }

    /**
     * updateSlide and updateButton share update, so both rewrite every column of the row with the
     * entity's id.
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
            // The returned row count is dropped, so an entity with no matching id is a silent
            // no-op. A throw skips setTransactionSuccessful, and the finally block rolls back.
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertCarouselReturningId(Object item) {
        // Only ContentReportEntity instances are accepted; other types throw ClassCastException.
        return insertContentReport((ContentReportEntity) item);
    }

    @Override
    protected Flowable queryId(final long id) {
        final String _sql = "SELECT * FROM content_reports WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room reruns call() after each write that invalidates content_reports, so a later
        // deleteKey on this report yields a fresh entity with isDeleted true.
        return RxRoom.createFlowable(database, false, new String[]{"content_reports"}, new Callable<ContentReportEntity>() {
            @Override
            protected void finalize() {
                // The pooled query is shared by every run of call(), so it is released only when
                // the callable itself is collected.
                _statement.release();
            }

            @Override
            public ContentReportEntity call() {
                final ISpan tr1 = Sentry.getSpan();
                final ISpan childTr1;
                if (tr1 != null) {
                    childTr1 = tr1.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ContentReportDao");
                } else {
                    childTr1 = null;
                }
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfWebviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webviewUrl");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ContentReportEntity _result;
                    // Only the first row is mapped; no match makes call() return null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpWebviewUrl;
                        if (_cursor.isNull(_cursorIndexOfWebviewUrl)) {
                            _tmpWebviewUrl = null;
                        } else {
                            _tmpWebviewUrl = _cursor.getString(_cursorIndexOfWebviewUrl);
                        }
                        final boolean _tmpIsDeleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                        // Any nonzero stored value counts as deleted.
                        _tmpIsDeleted = _tmp != 0;
                        // The id is not a constructor argument, so it is set from the cursor
                        // afterwards.
                        _result = new ContentReportEntity(_tmpTitle,_tmpImageUrl,_tmpWebviewUrl,_tmpIsDeleted);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if(childTr1 != null) {childTr1.finish();}
                }
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id from insertAndReturnId. The span gets status OK only if the insert
     * returns and the transaction is marked successful.
     */
    public long insertContentReport(final ContentReportEntity contentReportEntity) {
        final ISpan tr = Sentry.getSpan();
        final ISpan childTr;
        if (tr != null) {
            childTr = tr.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ContentReportDao");
        } else {
            childTr = null;
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(contentReportEntity);
            database.setTransactionSuccessful();
            if (childTr != null) {childTr.setStatus(SpanStatus.OK);}
            return _result;
        } finally {
            database.endTransaction();
            if(childTr != null) {childTr.finish();}
        }
    }

    @Override
    public void deleteKey(final String webviewUrl) {
        final ISpan tr = Sentry.getSpan();
        final ISpan childTr;
        if (tr != null) {
            childTr = tr.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ContentReportDao");
        } else {
            childTr = null;
        }
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens, and is given back in
        // the finally block after the transaction ends.
        SupportSQLiteStatement _stmt = markDeletedStatement.acquire();
        // A null URL binds NULL, and webviewUrl = NULL is never true in SQL, so nothing is
        // flagged.
        if (webviewUrl == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, webviewUrl);
        }
        database.beginTransaction();
        try {
            // The affected row count is discarded; a URL that matches no row is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            if (childTr != null) {childTr.setStatus(SpanStatus.OK);}
        } finally {
            database.endTransaction();
            if(childTr != null) {childTr.finish();}
            // Releasing lets the next deleteKey reuse the same compiled statement; being in
            // finally, it also runs when the update throws.
            markDeletedStatement.release(_stmt);
        }
    }

    /**
     * Static accessor that returns the database a given dao was built with.
     */
    static RoomDatabase getDatabase(final ContentReportDaoImpl dao) {
        return dao.database;
    }
}
