/*
 * Stores and reads RelationReport rows in the relation_reports table through Room. The constructor
 * builds two statement adapters over the same RoomDatabase. An INSERT OR REPLACE adapter serves
 * insertReport and insertCarouselReturningId, and an UPDATE OR ABORT adapter keyed by id serves
 * updateSlide and updateButton through the private update. queryDay returns a Flowable that reads
 * the row for one id again each time Room reports a change to relation_reports, so a write through
 * either adapter makes every open stream on that table query again. Each write opens and closes
 * its own transaction, so it must not be called while a suspending transaction is active. Reads
 * and inserts record a Sentry child span when a parent span exists.
 */
package app.carousel.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import model.RelationReport;

/**
 * Room-backed store for relation_reports rows, keyed by id. Reads are reactive and writes run
 * synchronously inside their own transaction.
 */
public final class RelationReportDao extends DayWindowStore {
    /**
     * The one database that both adapters compile their statements on, that every transaction here
     * runs in, and whose change tracking queryDay watches.
     */
    private final RoomDatabase database;
    /**
     * The compiled INSERT OR REPLACE statement, reused by every insertReport call. Here it is only
     * driven through insertAndReturnId inside a transaction.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * The compiled UPDATE statement keyed by id. Only update uses it, so updateSlide and
     * updateButton write exactly the same columns.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public RelationReportDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                // The adapter hands over a plain Object, so a value that is not a RelationReport
                // fails here with a ClassCastException before anything is written.
                bindEntity(supportSQLiteStatement, (RelationReport) obj);
            }

            // Parameter order must match the column list in createQuery, so title goes to 1,
            // imageUrl to 2 and id to 6. Reordering either one silently writes values into the
            // wrong columns.
            public void bindEntity(SupportSQLiteStatement statement, RelationReport value) {
                if (value.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTitle());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImageUrl());
                }
                // fixedMenuSeq is written to the tordaVelSeq column and, at position 4,
                // fixedMenuName to tordaVelName. queryDay reads them back by those same column
                // names, so renaming one side alone breaks the round trip.
                statement.bindLong(3, value.getFixedMenuSeq());
                if (value.getFixedMenuName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getFixedMenuName());
                }
                statement.bindLong(5, value.getPlayDataSeq());
                statement.bindLong(6, value.getId());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For
                // example, id 0 inserts as a new row, while id 7 replaces any existing row with id
                // 7.
                return "INSERT OR REPLACE INTO `relation_reports` (`title`,`imageUrl`,`tordaVelSeq`,`tordaVelName`,`playDataSeq`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bindEntity(supportSQLiteStatement, (RelationReport) obj);
            }

            // Parameter 6 sets the new id and parameter 7 is the WHERE key. Both take the entity's
            // current id, so an update never moves a row to another id.
            public void bindEntity(SupportSQLiteStatement statement, RelationReport value) {
                if (value.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTitle());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getImageUrl());
                }
                statement.bindLong(3, value.getFixedMenuSeq());
                if (value.getFixedMenuName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getFixedMenuName());
                }
                statement.bindLong(5, value.getPlayDataSeq());
                statement.bindLong(6, value.getId());
                statement.bindLong(7, value.getId());
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint failure throws, so update never reaches
                // setTransactionSuccessful and the whole transaction rolls back. An id with no
                // matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `relation_reports` SET `title` = ?,`imageUrl` = ?,`tordaVelSeq` = ?,`tordaVelName` = ?,`playDataSeq` = ?,`id` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Returns an empty, immutable list on every call. Nothing in this class adds to it.
     */
    public static List requiredTypes() {
        return Collections.emptyList();
    }

    @Override
    protected Flowable queryDay(long cid) {
        // There is at most one row per id, so only the first cursor row is read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM relation_reports WHERE id = ?", 1);
        // The id is bound once, when the stream is built. Every later run of the Callable reuses
        // this bound query, so one Flowable only ever follows one id.
        acquire.bindLong(1, cid);
        // The Callable re-runs whenever relation_reports changes, so observers see later inserts
        // for the same id.
        return RxRoom.createFlowable(this.database, false, new String[]{"relation_reports"}, new Callable<RelationReport>() {
            @Override // java.util.concurrent.Callable
            public RelationReport call() {
                // Stays null when no row has the id. RxRoom turns a null result into no emission
                // rather than an error, so subscribers see nothing until a matching row exists.
                RelationReport dataResults = null;
                // Declared outside the row check because tordaVelName is filled in only when that
                // column is non-null. Otherwise it is passed to the constructor as null.
                String string2 = null;
                ISpan span = Sentry.getSpan();
                // The child span is created only when a Sentry transaction is active. Otherwise it
                // stays null and every finish is skipped.
                ISpan span2 = span != null ? span.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.RelationReportDao") : null;
                // The cursor is not copied into memory, so it holds database resources until the
                // finally block closes it. That block runs even when a column lookup throws.
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Columns are found by name. If the table's columns are renamed without
                    // changing these strings, the read throws IllegalArgumentException instead of
                    // reading the wrong column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tordaVelSeq");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "tordaVelName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "playDataSeq");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // If no row matches, the method returns null rather than throwing.
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string3 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        int i2 = query.getInt(columnIndexOrThrow3);
                        if (!query.isNull(columnIndexOrThrow4)) {
                            string2 = query.getString(columnIndexOrThrow4);
                        }
                        // The id is not a constructor argument, so it is set separately after
                        // construction.
                        dataResults = new RelationReport(string, string3, i2, string2, query.getInt(columnIndexOrThrow5));
                        dataResults.setId(query.getLong(columnIndexOrThrow6));
                    }
                    return dataResults;
                } finally {
                    query.close();
                    if (span2 != null) {
                        span2.finish();
                    }
                }
            }

            @Override
            protected void finalize() {
                // The query object goes back to Room's pool only when this Callable is collected,
                // because the stream may run it many times.
                acquire.release();
            }
        });
    }

    /**
     * Returns the rowid but never writes it back into relationReport. For example, after inserting
     * an object whose id is 0, the object still holds 0, and the new id exists only in this return
     * value.
     */
    public long insertReport(RelationReport relationReport) {
        long newRowId;
        ISpan parentSpan = Sentry.getSpan();
        // Only the write is timed. The child span exists only when Sentry already has a current
        // span on this thread.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.RelationReportDao") : null;
        // Blocking writes are rejected inside a suspending transaction, where they could deadlock.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This returns the rowid of the inserted or replacing row. A conflicting id first
            // deletes the old row.
            newRowId = this.insertionAdapter.insertAndReturnId(relationReport);
            // The span is marked OK only after success. If the insert throws, the transaction
            // rolls back and the span finishes without a status.
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, and otherwise rolls
            // back. The span is finished on both paths, so it is never left open.
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return newRowId;
    }

    /**
     * updateSlide and updateButton share one body and run the same UPDATE by id. Unlike
     * insertReport, neither records a Sentry span.
     */
    @Override
    public void updateSlide(Object item) {
        update(item);
    }

    @Override
    public void updateButton(Object item) {
        update(item);
    }

    /**
     * item must be a RelationReport because the adapter's bind casts it. A wrong type throws
     * inside the transaction, which then rolls back. The affected-row count from handle is not
     * used, so updating an id with no row changes nothing and reports nothing.
     */
    private void update(Object item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertCarouselReturningId(Object value) {
        // The cast makes an argument that is not a RelationReport fail with ClassCastException
        // before any span or transaction is opened.
        return insertReport((RelationReport) value);
    }
}
