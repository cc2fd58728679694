/*
 * Room data access for carousels, their slides and their slide buttons, kept in the tables
 * `carousels`, `carousel_slides` and `carousel_slide_buttons`. Writes go through three insertion
 * adapters built once in the constructor, and each write method wraps its insert in a transaction.
 * Reads bind a pooled query and return an RxJava Flowable that Room re-runs whenever the named
 * table changes. Every database call opens a Sentry child span when a parent span exists and
 * finishes it in a finally block, next to ending the transaction or closing the cursor. By what
 * they touch, insertMessages stores buttons, updateMessages stores slides, queryUnread reads
 * buttons and queryCount reads slides.
 */
package app.carousel.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;

import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonType;
import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType;
import com.evnetra.hellobot.chatroom.model.CarouselSlideType;

import io.reactivex.Flowable;

import app.carousel.model.Carousel;
import app.carousel.model.CarouselSlideEntity;
import app.carousel.model.CarouselSlideButtonEntity;

import converter.CarouselSlidePriceTypeConverter;
import converter.CarouselSlideButtonTypeConverter;
import converter.CarouselSlideTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

public final class CarouselDaoImpl extends DataStore {
    /**
     * The database that every write transaction and every Flowable query below runs against.
     */
    private final RoomDatabase database;
    /**
     * Each adapter is created once per DAO and reused. It compiles the INSERT from its createQuery
     * and binds one entity per execution through its bind method.
     */
    private final EntityInsertionAdapter<Carousel> carouselInsertAdapter;
    private final EntityInsertionAdapter<CarouselSlideEntity> slideInsertAdapter;
    private final EntityInsertionAdapter<CarouselSlideButtonEntity> buttonInsertAdapter;

    public CarouselDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        carouselInsertAdapter = new EntityInsertionAdapter<Carousel>(roomDatabase) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. A Carousel whose id is still 0 is
                // written with a NULL id, while id 7 is written as 7. OR REPLACE swaps out a row
                // that clashes on a unique key instead of failing the insert.
                return "INSERT OR REPLACE INTO `carousels` (`id`) VALUES (nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Carousel carousel) {
                bindCarouselValues(supportSQLiteStatement, carousel);
            }

            public void bindCarouselValues(SupportSQLiteStatement supportSQLiteStatement, Carousel carousel) {
                // Only the id is stored, and it fills the single placeholder inside nullif.
                supportSQLiteStatement.bindLong(1, carousel.getId());
            }
        };
        slideInsertAdapter = new EntityInsertionAdapter<CarouselSlideEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                // Placeholders 1 to 13 follow this column list in order. The bind calls in
                // bindSlideValues must stay in step with it when columns are added or moved.
                return "INSERT OR REPLACE INTO `carousel_slides` (`carouselId`,`slideIndex`,`seq`,`type`,`imageUrl`,`subText`,`chatbotSeq`,`tordaVelSeq`,`title`,`priceType`,`priceValue`,`discountPriceValue`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CarouselSlideEntity carouselSlideEntity) {
                bindSlideValues(supportSQLiteStatement, carouselSlideEntity);
            }

            public void bindSlideValues(SupportSQLiteStatement supportSQLiteStatement, CarouselSlideEntity carouselSlideEntity) {
                // Numeric fields are bound directly with bindLong. Nullable strings and converted
                // enums get bindNull when they are null, because bindString needs a non-null
                // value. For example, a slide with no image URL gets NULL in slot 5.
                supportSQLiteStatement.bindLong(1, carouselSlideEntity.getCarouselId());
                supportSQLiteStatement.bindLong(2, carouselSlideEntity.getIndex());
                supportSQLiteStatement.bindLong(3, carouselSlideEntity.getSeq());
                // The slide type enum is stored as the text CarouselSlideTypeConverter gives for
                // it. A null result is stored as NULL in column 4.
                String type = CarouselSlideTypeConverter.fromType(carouselSlideEntity.getType());
                if (type == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, type);
                }
                if (carouselSlideEntity.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, carouselSlideEntity.getImageUrl());
                }
                if (carouselSlideEntity.getSubText() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, carouselSlideEntity.getSubText());
                }
                supportSQLiteStatement.bindLong(7, carouselSlideEntity.getChatbotSeq());
                // getFixedMenuSeq fills the `tordaVelSeq` column. queryCount reads that same
                // column back into the fixedMenuSeq argument, so both sides must change together.
                supportSQLiteStatement.bindLong(8, carouselSlideEntity.getFixedMenuSeq());
                if (carouselSlideEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, carouselSlideEntity.getTitle());
                }
                // The price type is stored as converter text, or as NULL when the converter gives
                // null. The read path accepts a null price type back without complaint.
                String priceType = CarouselSlidePriceTypeConverter.fromType(carouselSlideEntity.getPriceType());
                if (priceType == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, priceType);
                }
                supportSQLiteStatement.bindLong(11, carouselSlideEntity.getPriceValue());
                supportSQLiteStatement.bindLong(12, carouselSlideEntity.getDiscountPriceValue());
                if (carouselSlideEntity.getCurrency() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, carouselSlideEntity.getCurrency());
                }
            }
        };
        buttonInsertAdapter = new EntityInsertionAdapter<CarouselSlideButtonEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                // The last column, `id`, gets the same nullif handling as carousels, so an unset
                // id of 0 is written as NULL. The id is bound last, in slot 10, to match its place
                // in this column list.
                return "INSERT OR REPLACE INTO `carousel_slide_buttons` (`carouselId`,`slideSeq`,`buttonIndex`,`type`,`title`,`linkUrl`,`chatbotSeq`,`tordaVelSeq`,`blockSeq`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CarouselSlideButtonEntity carouselSlideButtonEntity) {
                bindButtonValues(supportSQLiteStatement, carouselSlideButtonEntity);
            }

            public void bindButtonValues(SupportSQLiteStatement supportSQLiteStatement, CarouselSlideButtonEntity carouselSlideButtonEntity) {
                supportSQLiteStatement.bindLong(1, carouselSlideButtonEntity.getCarouselId());
                supportSQLiteStatement.bindLong(2, carouselSlideButtonEntity.getSlideSeq());
                supportSQLiteStatement.bindLong(3, carouselSlideButtonEntity.getIndex());
                String type = CarouselSlideButtonTypeConverter.fromType(carouselSlideButtonEntity.getType());
                if (type == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, type);
                }
                if (carouselSlideButtonEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, carouselSlideButtonEntity.getTitle());
                }
                if (carouselSlideButtonEntity.getLinkUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, carouselSlideButtonEntity.getLinkUrl());
                }
                supportSQLiteStatement.bindLong(7, carouselSlideButtonEntity.getChatbotSeq());
                // As with slides, the `tordaVelSeq` column is filled from getFixedMenuSeq, and
                // queryUnread reads it back into fixedMenuSeq.
                supportSQLiteStatement.bindLong(8, carouselSlideButtonEntity.getFixedMenuSeq());
                supportSQLiteStatement.bindLong(9, carouselSlideButtonEntity.getBlockSeq());
                // Slot 10 feeds nullif(?, 0). A button with id 0 is stored with a NULL id, and one
                // with id 12 keeps 12.
                supportSQLiteStatement.bindLong(10, carouselSlideButtonEntity.getId());
            }
        };
    }

    // Gives the anonymous query callables access to the database.
    static RoomDatabase getDatabase(CarouselDaoImpl carouselDaoImpl) {
        return carouselDaoImpl.database;
    }

    @Override
    public void insertMessages(CarouselSlideButtonEntity... buttons) {
        // A child span is opened only when Sentry has a current span. With no active span the
        // write runs untraced, and every span call below is skipped.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
        }
        // Room rejects this blocking call while a suspending transaction is active. Begin, the
        // success flag and end must stay in this order, because endTransaction commits only when
        // setTransactionSuccessful ran first.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All buttons go in one transaction. If any insert throws, setTransactionSuccessful is
            // skipped, endTransaction rolls back the whole batch and the span finishes with no OK
            // status. An empty array commits an empty transaction.
            buttonInsertAdapter.insert(buttons);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public void updateMessages(CarouselSlideEntity... slides) {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Stores slide rows. It uses the same all-or-nothing batch and span handling as
            // insertMessages.
            slideInsertAdapter.insert(slides);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public long insertMessage(final Carousel carousel) {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite reports for this insert, which gives the caller an id when
            // 0 was sent as NULL. The return sits inside try, so endTransaction in finally still
            // runs and commits, because the flag is already set.
            long insertAndReturnId = carouselInsertAdapter.insertAndReturnId(carousel);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    protected Flowable queryMessage(final long id) {
        // acquire takes a statement sized for one argument from Room's shared pool. It stays bound
        // to this id for the Flowable's whole life and goes back to the pool only in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM carousels WHERE id = ?", 1);
        statement.bindLong(1, id);
        // Room runs the callable on subscription and again each time `carousels` is invalidated,
        // so subscribers see a fresh read after every write to that table. false means the read is
        // not wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"carousels"}, new Callable<Carousel>() {

            @Override
            public Carousel call() {
                Carousel carousel;
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
                }
                // The cursor is read directly, with no copy and no cancellation signal.
                Cursor cursor = DBUtil.query(getDatabase(CarouselDaoImpl.this), statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws IllegalArgumentException.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Only the first row is mapped. With no matching row the callable returns
                    // null.
                    if (cursor.moveToFirst()) {
                        carousel = new Carousel();
                        carousel.setId(cursor.getLong(idColumn));
                    } else {
                        carousel = null;
                    }
                    return carousel;
                } finally {
                    // The cursor is closed and the span finished even if mapping throws. Unlike
                    // the write methods, the read span never gets a status.
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                }
            }

            @Override
            protected void finalize() {
                // Release is tied to collection of the callable rather than to each call, because
                // the Flowable may re-run it any number of times with the same bound statement.
                statement.release();
            }
        });
    }

    @Override
    protected Flowable queryUnread(final long carouselId) {
        // Selects the buttons of one carousel, ordered by buttonIndex, so slot order in the list
        // follows the stored index.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM carousel_slide_buttons WHERE carouselId = ? ORDER BY buttonIndex", 1);
        statement.bindLong(1, carouselId);
        return RxRoom.createFlowable(this.database, false, new String[]{"carousel_slide_buttons"}, new Callable<List<CarouselSlideButtonEntity>>() {

            @Override
            public List<CarouselSlideButtonEntity> call() {
                ArrayList buttons;
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
                }
                Cursor cursor = DBUtil.query(getDatabase(CarouselDaoImpl.this), statement, false, null);
                try {
                    int carouselIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "carouselId");
                    int slideSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "slideSeq");
                    int buttonIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "buttonIndex");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int linkUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
                    int chatbotSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chatbotSeq");
                    int fixedMenuSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tordaVelSeq");
                    int blockSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "blockSeq");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is pre-sized to the row count. An empty result gives an empty list,
                    // not null.
                    buttons = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long rowCarouselId = cursor.getLong(carouselIdColumn);
                        int slideSeq = cursor.getInt(slideSeqColumn);
                        int buttonIndex = cursor.getInt(buttonIndexColumn);
                        // A NULL type column reaches the converter as null. If the converter
                        // returns null, the whole read fails with the exception below after the
                        // cursor is closed, and no partial list is returned.
                        CarouselSlideButtonType buttonType = CarouselSlideButtonTypeConverter.toType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        if (buttonType != null) {
                            String linkUrlValue = null;
                            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                            if (!cursor.isNull(linkUrlColumn)) {
                                linkUrlValue = cursor.getString(linkUrlColumn);
                            }
                            String linkUrl = linkUrlValue;
                            int chatbotSeq = cursor.getInt(chatbotSeqColumn);
                            int fixedMenuSeq = cursor.getInt(fixedMenuSeqColumn);
                            int blockSeq = cursor.getInt(blockSeqColumn);
                            // The constructor takes no id, so the id is set afterwards from the
                            // `id` column. fixedMenuSeq here comes from the `tordaVelSeq` column.
                            CarouselSlideButtonEntity button = new CarouselSlideButtonEntity(rowCarouselId, slideSeq, buttonIndex, buttonType, title, linkUrl, chatbotSeq, fixedMenuSeq, blockSeq);
                            button.setId(cursor.getLong(idColumn));
                            buttons.add(button);
                        } else {
                            throw new IllegalStateException("Expected non-null com.evnetra.hellobot.chatroom.model.CarouselSlideButtonType, but it was null.");
                        }
                    }
                    return buttons;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    protected Flowable queryCount(long carouselId) {
        // Selects the slides of one carousel ordered by slideIndex and returns the slide rows
        // themselves, watching only `carousel_slides` for changes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM carousel_slides WHERE carouselId = ? ORDER BY slideIndex", 1);
        statement.bindLong(1, carouselId);
        return RxRoom.createFlowable(this.database, false, new String[]{"carousel_slides"}, new Callable<List<CarouselSlideEntity>>() {

            @Override
            public List<CarouselSlideEntity> call() {
                ArrayList slides;
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
                }
                Cursor cursor = DBUtil.query(getDatabase(CarouselDaoImpl.this), statement, false, null);
                try {
                    int carouselIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "carouselId");
                    int slideIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "slideIndex");
                    int seqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seq");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int subTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subText");
                    int chatbotSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chatbotSeq");
                    int fixedMenuSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tordaVelSeq");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int priceTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priceType");
                    int priceValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priceValue");
                    int discountPriceValueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "discountPriceValue");
                    int currencyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    slides = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long rowCarouselId = cursor.getLong(carouselIdColumn);
                        int slideIndex = cursor.getInt(slideIndexColumn);
                        int seq = cursor.getInt(seqColumn);
                        // As with button types, a slide type that the converter maps to null stops
                        // the read with IllegalStateException.
                        CarouselSlideType slideType = CarouselSlideTypeConverter.toType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        String currency = null;
                        if (slideType != null) {
                            String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                            String subText = cursor.isNull(subTextColumn) ? null : cursor.getString(subTextColumn);
                            int chatbotSeq = cursor.getInt(chatbotSeqColumn);
                            int fixedMenuSeq = cursor.getInt(fixedMenuSeqColumn);
                            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                            // The price type is not checked, so a null from the converter passes
                            // into the entity unchanged.
                            CarouselSlidePriceType priceType = CarouselSlidePriceTypeConverter.toType(cursor.isNull(priceTypeColumn) ? null : cursor.getString(priceTypeColumn));
                            int priceValue = cursor.getInt(priceValueColumn);
                            int discountPriceValue = cursor.getInt(discountPriceValueColumn);
                            // currency is declared fresh for each row and is filled only when its
                            // column is not NULL, so it never carries over from the row before.
                            if (!cursor.isNull(currencyColumn)) {
                                currency = cursor.getString(currencyColumn);
                            }
                            slides.add(new CarouselSlideEntity(rowCarouselId, slideIndex, seq, slideType, imageUrl, subText, chatbotSeq, fixedMenuSeq, title, priceType, priceValue, discountPriceValue, currency));
                        } else {
                            throw new IllegalStateException("Expected non-null com.evnetra.hellobot.chatroom.model.CarouselSlideType, but it was null.");
                        }
                    }
                    return slides;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Returns Java's shared immutable empty list, and any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
