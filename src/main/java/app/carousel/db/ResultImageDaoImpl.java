/*
 * Stores, reads and soft-deletes ResultImageEntity rows in the result_images table through Room.
 * Two adapters built in the constructor bind all fourteen columns by position. An INSERT OR
 * REPLACE adapter serves insertResultImage and insertCarouselReturningId, and an UPDATE OR ABORT
 * adapter keyed by id serves updateSlide and updateButton. queryCounter returns a Flowable that
 * reads one id again whenever result_images changes. resetCounter only sets isDeleted through a
 * shared statement, and that change makes those streams read again. Every write runs in its own
 * transaction and must not be called from inside a suspending transaction. Inserts, reads and
 * resetCounter record a Sentry child span when a parent span exists.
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

import com.evnetra.hellobot.util.database.entity.ResultImageEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

/**
 * Room-backed store for result_images rows. The "reset" operation only flags a row as deleted and
 * never removes it.
 */
public final class ResultImageDaoImpl extends CounterStore {
    /**
     * The one database through which all statements, transactions and change notifications here
     * pass.
     */
    private final RoomDatabase database;
    /**
     * The compiled INSERT OR REPLACE statement, used only by insertResultImage inside its
     * transaction.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * The compiled UPDATE statement keyed by id, used only by the private update.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * The reusable statement for resetCounter. Only one caller holds the cached compiled copy at a
     * time. A second caller that acquires it meanwhile gets a freshly compiled statement instead,
     * which is why each acquire is paired with a release.
     */
    private final SharedSQLiteStatement markDeletedStatement;

    public ResultImageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                // The adapter passes a plain Object, so anything that is not a ResultImageEntity
                // fails here with a ClassCastException before the statement runs.
                bindEntity(supportSQLiteStatement, (ResultImageEntity) obj);
            }

            // Parameters are bound in the exact order of the INSERT column list, positions 1 to
            // 14. Width, height and the flags come first, and the nullable strings are bound as
            // NULL when absent.
            public void bindEntity(SupportSQLiteStatement statement, ResultImageEntity value) {
                statement.bindLong(1, value.getWidthValue());
                statement.bindLong(2, value.getHeightValue());
                // SQLite has no boolean type, so isDeleted is stored as 1 or 0 and read back as
                // nonzero meaning true.
                statement.bindLong(3, value.isDeleted() ? 1L : 0L);
                // Here the id sits at position 4, in the middle of the list, not last as in
                // relation_reports. createQuery lists id fourth as well, so moving either one
                // alone shifts every later value into the wrong column.
                statement.bindLong(4, value.getId());
                statement.bindLong(5, value.getSeq());
                statement.bindLong(6, value.getResultImageSeq());
                statement.bindLong(7, value.getReferralReward());
                if (value.getImageUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getImageUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDescription());
                }
                if (value.getWebviewUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getWebviewUrl());
                }
                if (value.getFixedMenuName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getFixedMenuName());
                }
                // chatbotSeq fills position 13 and fixedMenuSeq fills the tordaVelSeq column at
                // 14. fixedMenuName at 12 fills tordaVelName. queryCounter reads these back by the
                // same column names.
                statement.bindLong(13, value.getChatbotSeq());
                statement.bindLong(14, value.getFixedMenuSeq());
            }

            @Override
            public String createQuery() {
                // Unlike relation_reports, the id is bound as given with no nullif. An id of 0 is
                // stored as 0, and a second 0 replaces that row.
                return "INSERT OR REPLACE INTO `result_images` (`widthValue`,`heightValue`,`isDeleted`,`id`,`seq`,`resultImageSeq`,`referralReward`,`imageUrl`,`title`,`description`,`webviewUrl`,`tordaVelName`,`chatbotSeq`,`tordaVelSeq`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bindEntity(supportSQLiteStatement, (ResultImageEntity) obj);
            }

            // Positions 1 to 14 are the SET values, and 15 is the WHERE id. Both are taken from
            // the same getId, so the key stays unchanged.
            public void bindEntity(SupportSQLiteStatement statement, ResultImageEntity value) {
                statement.bindLong(1, value.getWidthValue());
                statement.bindLong(2, value.getHeightValue());
                // The update also writes isDeleted from the entity. For example, updating a row
                // flagged by resetCounter with an entity whose flag is false clears the soft
                // delete.
                statement.bindLong(3, value.isDeleted() ? 1L : 0L);
                statement.bindLong(4, value.getId());
                statement.bindLong(5, value.getSeq());
                statement.bindLong(6, value.getResultImageSeq());
                statement.bindLong(7, value.getReferralReward());
                if (value.getImageUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getImageUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDescription());
                }
                if (value.getWebviewUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getWebviewUrl());
                }
                if (value.getFixedMenuName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getFixedMenuName());
                }
                statement.bindLong(13, value.getChatbotSeq());
                statement.bindLong(14, value.getFixedMenuSeq());
                statement.bindLong(15, value.getId());
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint failure throws, so update skips
                // setTransactionSuccessful and the transaction rolls back. An id with no row
                // updates nothing and raises no error.
                return "UPDATE OR ABORT `result_images` SET `widthValue` = ?,`heightValue` = ?,`isDeleted` = ?,`id` = ?,`seq` = ?,`resultImageSeq` = ?,`referralReward` = ?,`imageUrl` = ?,`title` = ?,`description` = ?,`webviewUrl` = ?,`tordaVelName` = ?,`chatbotSeq` = ?,`tordaVelSeq` = ? WHERE `id` = ?";
            }
        };
        // A shared statement compiles once and is reused, so each caller must acquire it and
        // release it when done.
        this.markDeletedStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // This is a soft delete: the row stays and only its flag changes. Reads by id
                // still return it, with isDeleted set to true.
                return "UPDATE result_images SET isDeleted = 1 WHERE id = ?";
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
    protected Flowable queryCounter(long cid) {
        // The lookup is by id alone, and rows flagged deleted are not filtered out.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM result_images WHERE id = ?", 1);
        // The id is bound once, when queryCounter builds the stream. Each later run of the
        // Callable reuses this bound query, so one Flowable tracks one id for its whole life.
        acquire.bindLong(1, cid);
        // The stream re-emits whenever result_images changes, including after resetCounter flags a
        // row.
        return RxRoom.createFlowable(this.database, false, new String[]{"result_images"}, new Callable<ResultImageEntity>() {
            @Override // java.util.concurrent.Callable
            public ResultImageEntity call() {
                // Stays null when no row has the id. RxRoom emits nothing for a null result, so
                // subscribers wait until such a row is inserted rather than receiving an error.
                ResultImageEntity resultImageRelation = null;
                ISpan span = Sentry.getSpan();
                // The child span is created only when Sentry has a current span. Otherwise it
                // stays null and the finish in the finally block is skipped.
                ISpan span2 = span != null ? span.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ResultImageDao") : null;
                // The cursor is not copied into memory. It is closed in the finally block even
                // when a column lookup or a getter throws.
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    // Every index is looked up by column name. A column renamed in the table but
                    // not here makes the read throw IllegalArgumentException rather than return
                    // shifted values.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "widthValue");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "heightValue");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "seq");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "resultImageSeq");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "referralReward");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "webviewUrl");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "tordaVelName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "chatbotSeq");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "tordaVelSeq");
                    // With no row, the result is null.
                    if (query.moveToFirst()) {
                        int i2 = query.getInt(columnIndexOrThrow);
                        int i3 = query.getInt(columnIndexOrThrow2);
                        boolean z = query.getInt(columnIndexOrThrow3) != 0;
                        int i4 = query.getInt(columnIndexOrThrow5);
                        int i5 = query.getInt(columnIndexOrThrow6);
                        int i6 = query.getInt(columnIndexOrThrow7);
                        String string = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string2 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string3 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string4 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string5 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        // The constructor order differs from the column order. It takes seq,
                        // chatbotSeq, fixedMenuSeq, resultImageSeq, the five strings, width,
                        // height, referralReward, then the deleted flag. Keep this in step with
                        // ResultImageEntity.
                        resultImageRelation = new ResultImageEntity(i4, query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), i5, string, string2, string3, string4, string5, i2, i3, i6, z);
                        // The id is applied after construction because the constructor has no id
                        // parameter.
                        resultImageRelation.setId(query.getLong(columnIndexOrThrow4));
                    }
                    return resultImageRelation;
                } finally {
                    query.close();
                    if (span2 != null) {
                        span2.finish();
                    }
                }
            }

            // This returns the pooled query once the Callable is no longer reachable. The stream
            // may invoke call repeatedly before then.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Runs the insert in its own transaction and returns the rowid. On a conflicting id, the
     * existing row is replaced.
     */
    public long insertResultImage(ResultImageEntity resultImageRelation) {
        long newRowId;
        ISpan parentSpan = Sentry.getSpan();
        // Only the insert is timed, and only when Sentry already has a current span.
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ResultImageDao") : null;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Because isDeleted is bound from the entity, inserting again with an id that
            // resetCounter flagged, and with isDeleted false, replaces the row and undoes the soft
            // delete. The returned rowid is not written back into resultImageRelation.
            newRowId = this.insertionAdapter.insertAndReturnId(resultImageRelation);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } finally {
            // endTransaction commits only after setTransactionSuccessful, and otherwise rolls
            // back. The span is finished either way.
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return newRowId;
    }

    @Override
    public void resetCounter(long cid) {
        ISpan span = null;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.ResultImageDao");
        }
        // This check comes before the shared statement is acquired, so a call from a suspending
        // transaction throws without holding the statement.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.markDeletedStatement.acquire();
        // cid is bound before the transaction opens. The value is only used when
        // executeUpdateDelete runs inside it.
        acquire.bindLong(1, cid);
        this.database.beginTransaction();
        try {
            // Once this transaction commits, Room reports the change to result_images observers,
            // which makes open queryCounter streams run again.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
            // The statement is released in finally, after the transaction ends, so a failed update
            // does not leave it held.
            this.markDeletedStatement.release(acquire);
        }
    }

    /**
     * updateSlide and updateButton share one body and run the same UPDATE by id. Unlike the insert
     * and resetCounter, neither records a Sentry span.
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
     * item must be a ResultImageEntity because the adapter's bind casts it. A wrong type throws
     * inside the transaction, which then rolls back. The affected-row count from handle is not
     * used, so an id with no row is left unchanged without any signal.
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
        // The cast makes an argument that is not a ResultImageEntity fail with ClassCastException
        // before any span or transaction is opened.
        return insertResultImage((ResultImageEntity) value);
    }
}
