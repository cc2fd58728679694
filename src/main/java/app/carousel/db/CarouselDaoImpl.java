package app.carousel.db;

import android.database.Cursor;

import androidx.room.b0_2;
import androidx.room.e0_2;
import androidx.room.f0_2;
import androidx.room.q_2;

import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonType;
import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType;
import com.evnetra.hellobot.chatroom.model.CarouselSlideType;

import gr.f_2;

import entity.Carousel;
import entity.CarouselSlide2;
import entity.CarouselSlideButton2;

import converter.CarouselSlidePriceTypeConverter;
import converter.CarouselSlideButtonTypeConverter;
import converter.CarouselSlideTypeConverter;

import m4.b_2;
import m4.c_2;

import o4.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rs.l0_2;
import rs.t1_2;

public final class CarouselDaoImpl extends DataStore {
    private final b0_2 database;
    private final q_2<Carousel> carouselInsertAdapter;
    private final q_2<CarouselSlide2> slideInsertAdapter;
    private final q_2<CarouselSlideButton2> buttonInsertAdapter;

    public CarouselDaoImpl(b0_2 roomDatabase) {
        database = roomDatabase;
        carouselInsertAdapter = new q_2<Carousel>(roomDatabase) {

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, letting SQLite assign a new row id for an
                // unsaved carousel.
                return "INSERT OR REPLACE INTO `carousels` (`id`) VALUES (nullif(?, 0))";
            }

            @Override
            public void bind(k_2 supportSQLiteStatement, Carousel carousel) {
                bindCarouselValues(supportSQLiteStatement, carousel);
            }

            public void bindCarouselValues(k_2 supportSQLiteStatement, Carousel carousel) {
                // Index 1 matches the single placeholder in the insert query.
                supportSQLiteStatement.w0(1, carousel.getId());
            }
        };
        slideInsertAdapter = new q_2<CarouselSlide2>(roomDatabase) {

            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes 1 to 13 below; reorder both together.
                return "INSERT OR REPLACE INTO `carousel_slides` (`carouselId`,`slideIndex`,`seq`,`type`,`imageUrl`,`subText`,`chatbotSeq`,`tordaVelSeq`,`title`,`priceType`,`priceValue`,`discountPriceValue`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(k_2 supportSQLiteStatement, CarouselSlide2 carouselSlide2) {
                bindSlideValues(supportSQLiteStatement, carouselSlide2);
            }

            public void bindSlideValues(k_2 supportSQLiteStatement, CarouselSlide2 carouselSlide2) {
                supportSQLiteStatement.w0(1, carouselSlide2.getCarouselId());
                supportSQLiteStatement.w0(2, carouselSlide2.getIndex());
                supportSQLiteStatement.w0(3, carouselSlide2.getSeq());
                // A null converted type is stored as SQL NULL; reading such a row back later
                // throws.
                String type = CarouselSlideTypeConverter.fromType(carouselSlide2.getType());
                if (type == null) {
                    supportSQLiteStatement.M0(4);
                } else {
                    supportSQLiteStatement.z(4, type);
                }
                if (carouselSlide2.getImageUrl() == null) {
                    supportSQLiteStatement.M0(5);
                } else {
                    supportSQLiteStatement.z(5, carouselSlide2.getImageUrl());
                }
                if (carouselSlide2.getSubText() == null) {
                    supportSQLiteStatement.M0(6);
                } else {
                    supportSQLiteStatement.z(6, carouselSlide2.getSubText());
                }
                supportSQLiteStatement.w0(7, carouselSlide2.getChatbotSeq());
                supportSQLiteStatement.w0(8, carouselSlide2.getTordaVelSeq());
                if (carouselSlide2.getTitle() == null) {
                    supportSQLiteStatement.M0(9);
                } else {
                    supportSQLiteStatement.z(9, carouselSlide2.getTitle());
                }
                String priceType = CarouselSlidePriceTypeConverter.fromType(carouselSlide2.getPriceType());
                if (priceType == null) {
                    supportSQLiteStatement.M0(10);
                } else {
                    supportSQLiteStatement.z(10, priceType);
                }
                // Prices are bound as plain integers with no null handling.
                supportSQLiteStatement.w0(11, carouselSlide2.getPriceValue());
                supportSQLiteStatement.w0(12, carouselSlide2.getDiscountPriceValue());
                if (carouselSlide2.getCurrency() == null) {
                    supportSQLiteStatement.M0(13);
                } else {
                    supportSQLiteStatement.z(13, carouselSlide2.getCurrency());
                }
            }
        };
        buttonInsertAdapter = new q_2<CarouselSlideButton2>(roomDatabase) {

            @Override
            public String createQuery() {
                // The trailing nullif makes id 0 mean "generate a new id", as for carousels.
                return "INSERT OR REPLACE INTO `carousel_slide_buttons` (`carouselId`,`slideSeq`,`buttonIndex`,`type`,`title`,`linkUrl`,`chatbotSeq`,`tordaVelSeq`,`blockSeq`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(k_2 supportSQLiteStatement, CarouselSlideButton2 carouselSlideButton2) {
                bindButtonValues(supportSQLiteStatement, carouselSlideButton2);
            }

            public void bindButtonValues(k_2 supportSQLiteStatement, CarouselSlideButton2 carouselSlideButton2) {
                supportSQLiteStatement.w0(1, carouselSlideButton2.getCarouselId());
                supportSQLiteStatement.w0(2, carouselSlideButton2.getSlideSeq());
                supportSQLiteStatement.w0(3, carouselSlideButton2.getIndex());
                String type = CarouselSlideButtonTypeConverter.fromType(carouselSlideButton2.getType());
                if (type == null) {
                    supportSQLiteStatement.M0(4);
                } else {
                    supportSQLiteStatement.z(4, type);
                }
                if (carouselSlideButton2.getTitle() == null) {
                    supportSQLiteStatement.M0(5);
                } else {
                    supportSQLiteStatement.z(5, carouselSlideButton2.getTitle());
                }
                if (carouselSlideButton2.getLinkUrl() == null) {
                    supportSQLiteStatement.M0(6);
                } else {
                    supportSQLiteStatement.z(6, carouselSlideButton2.getLinkUrl());
                }
                supportSQLiteStatement.w0(7, carouselSlideButton2.getChatbotSeq());
                supportSQLiteStatement.w0(8, carouselSlideButton2.getTordaVelSeq());
                supportSQLiteStatement.w0(9, carouselSlideButton2.getBlockSeq());
                // Index 10 binds the id last to match its position in the column list.
                supportSQLiteStatement.w0(10, carouselSlideButton2.getId());
            }
        };
    }

    // Gives the anonymous query callables access to the database.
    static b0_2 getDatabase(CarouselDaoImpl carouselDaoImpl) {
        return carouselDaoImpl.database;
    }

    @Override
    public void insertMessages(CarouselSlideButton2... buttons) {
        // A tracing span is opened only when a parent span exists; otherwise the work runs
        // untraced.
        rs.q_2 parentSpan = l0_2.e();
        rs.q_2 span = null;
        if (parentSpan != null) {
            span = parentSpan.n("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
        }
        // Rejects being called while a suspending transaction is open on this thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            buttonInsertAdapter.insert(buttons);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.j(t1_2.OK);
            }
        } finally {
            // Ends the transaction in finally; without setTransactionSuccessful it rolls back.
            this.database.endTransaction();
            if (span != null) {
                span.d();
            }
        }
    }

    @Override
    public void updateMessages(CarouselSlide2... slides) {
        rs.q_2 parentSpan = l0_2.e();
        rs.q_2 span = null;
        if (parentSpan != null) {
            span = parentSpan.n("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            slideInsertAdapter.insert(slides);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.j(t1_2.OK);
            }
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.d();
            }
        }
    }

    @Override
    public long insertMessage(final Carousel carousel) {
        rs.q_2 parentSpan = l0_2.e();
        rs.q_2 span = null;
        if (parentSpan != null) {
            span = parentSpan.n("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = carouselInsertAdapter.insertAndReturnId(carousel);
            this.database.setTransactionSuccessful();
            if (span != null) {
                span.j(t1_2.OK);
            }
            // Returned only after the success flag is set; the commit happens in the finally
            // block.
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.d();
            }
        }
    }

    @Override
    protected f_2 queryMessage(final long id) {
        // Query with one placeholder, bound to the requested id before it runs.
        final e0_2 statement = e0_2.a("SELECT * FROM carousels WHERE id = ?", 1);
        statement.w0(1, id);
        // The callable re-runs when the carousels table changes, as the table list names it.
        return f0_2.a(this.database, false, new String[]{"carousels"}, new Callable<Carousel>() {

            @Override
            public Carousel call() {
                Carousel carousel;
                rs.q_2 parentSpan = l0_2.e();
                rs.q_2 span = null;
                if (parentSpan != null) {
                    span = parentSpan.n("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
                }
                Cursor cursor = c_2.b(getDatabase(CarouselDaoImpl.this), statement, false, null);
                try {
                    int idColumn = b_2.e(cursor, "id");
                    if (cursor.moveToFirst()) {
                        carousel = new Carousel();
                        carousel.setId(cursor.getLong(idColumn));
                    } else {
                        // No matching row yields null rather than an exception.
                        carousel = null;
                    }
                    return carousel;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.d();
                    }
                }
            }

            @Override
            protected void finalize() {
                // The statement is released when the callable is collected, since it may run many
                // times.
                statement.release();
            }
        });
    }

    @Override
    protected f_2 queryUnread(final long carouselId) {
        // Buttons come back ordered by buttonIndex within the carousel.
        final e0_2 statement = e0_2.a("SELECT * FROM carousel_slide_buttons WHERE carouselId = ? ORDER BY buttonIndex", 1);
        statement.w0(1, carouselId);
        return f0_2.a(this.database, false, new String[]{"carousel_slide_buttons"}, new Callable<List<CarouselSlideButton2>>() {

            @Override
            public List<CarouselSlideButton2> call() {
                ArrayList buttons;
                rs.q_2 parentSpan = l0_2.e();
                rs.q_2 span = null;
                if (parentSpan != null) {
                    span = parentSpan.n("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
                }
                Cursor cursor = c_2.b(getDatabase(CarouselDaoImpl.this), statement, false, null);
                try {
                    int carouselIdColumn = b_2.e(cursor, "carouselId");
                    int slideSeqColumn = b_2.e(cursor, "slideSeq");
                    int buttonIndexColumn = b_2.e(cursor, "buttonIndex");
                    int typeColumn = b_2.e(cursor, "type");
                    int titleColumn = b_2.e(cursor, "title");
                    int linkUrlColumn = b_2.e(cursor, "linkUrl");
                    int chatbotSeqColumn = b_2.e(cursor, "chatbotSeq");
                    int tordaVelSeqColumn = b_2.e(cursor, "tordaVelSeq");
                    int blockSeqColumn = b_2.e(cursor, "blockSeq");
                    int idColumn = b_2.e(cursor, "id");
                    // Presized to the row count; an empty result gives an empty list, not null.
                    buttons = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long rowCarouselId = cursor.getLong(carouselIdColumn);
                        int slideSeq = cursor.getInt(slideSeqColumn);
                        int buttonIndex = cursor.getInt(buttonIndexColumn);
                        CarouselSlideButtonType buttonType = CarouselSlideButtonTypeConverter.toType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        if (buttonType != null) {
                            String linkUrlValue = null;
                            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                            if (!cursor.isNull(linkUrlColumn)) {
                                linkUrlValue = cursor.getString(linkUrlColumn);
                            }
                            String linkUrl = linkUrlValue;
                            int chatbotSeq = cursor.getInt(chatbotSeqColumn);
                            int tordaVelSeq = cursor.getInt(tordaVelSeqColumn);
                            int blockSeq = cursor.getInt(blockSeqColumn);
                            CarouselSlideButton2 button = new CarouselSlideButton2(rowCarouselId, slideSeq, buttonIndex, buttonType, title, linkUrl, chatbotSeq, tordaVelSeq, blockSeq);
                            button.setId(cursor.getLong(idColumn));
                            buttons.add(button);
                        } else {
                            // A row whose type column is null or unknown to the converter aborts
                            // the whole read.
                            throw new IllegalStateException("Expected non-null com.evnetra.hellobot.chatroom.model.CarouselSlideButtonType, but it was null.");
                        }
                    }
                    return buttons;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.d();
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
    protected f_2 queryCount(long carouselId) {
        // Slides come back ordered by slideIndex within the carousel.
        final e0_2 statement = e0_2.a("SELECT * FROM carousel_slides WHERE carouselId = ? ORDER BY slideIndex", 1);
        statement.w0(1, carouselId);
        return f0_2.a(this.database, false, new String[]{"carousel_slides"}, new Callable<List<CarouselSlide2>>() {

            @Override
            public List<CarouselSlide2> call() {
                ArrayList slides;
                rs.q_2 parentSpan = l0_2.e();
                rs.q_2 span = null;
                if (parentSpan != null) {
                    span = parentSpan.n("db.sql.room", "com.evnetra.hellobot.util.database.dao.CarouselDao");
                }
                Cursor cursor = c_2.b(getDatabase(CarouselDaoImpl.this), statement, false, null);
                try {
                    int carouselIdColumn = b_2.e(cursor, "carouselId");
                    int slideIndexColumn = b_2.e(cursor, "slideIndex");
                    int seqColumn = b_2.e(cursor, "seq");
                    int typeColumn = b_2.e(cursor, "type");
                    int imageUrlColumn = b_2.e(cursor, "imageUrl");
                    int subTextColumn = b_2.e(cursor, "subText");
                    int chatbotSeqColumn = b_2.e(cursor, "chatbotSeq");
                    int tordaVelSeqColumn = b_2.e(cursor, "tordaVelSeq");
                    int titleColumn = b_2.e(cursor, "title");
                    int priceTypeColumn = b_2.e(cursor, "priceType");
                    int priceValueColumn = b_2.e(cursor, "priceValue");
                    int discountPriceValueColumn = b_2.e(cursor, "discountPriceValue");
                    int currencyColumn = b_2.e(cursor, "currency");
                    slides = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long rowCarouselId = cursor.getLong(carouselIdColumn);
                        int slideIndex = cursor.getInt(slideIndexColumn);
                        int seq = cursor.getInt(seqColumn);
                        CarouselSlideType slideType = CarouselSlideTypeConverter.toType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        String currency = null;
                        if (slideType != null) {
                            String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                            String subText = cursor.isNull(subTextColumn) ? null : cursor.getString(subTextColumn);
                            int chatbotSeq = cursor.getInt(chatbotSeqColumn);
                            int tordaVelSeq = cursor.getInt(tordaVelSeqColumn);
                            String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                            // A null price type is allowed here, unlike the slide type.
                            CarouselSlidePriceType priceType = CarouselSlidePriceTypeConverter.toType(cursor.isNull(priceTypeColumn) ? null : cursor.getString(priceTypeColumn));
                            int priceValue = cursor.getInt(priceValueColumn);
                            int discountPriceValue = cursor.getInt(discountPriceValueColumn);
                            if (!cursor.isNull(currencyColumn)) {
                                currency = cursor.getString(currencyColumn);
                            }
                            slides.add(new CarouselSlide2(rowCarouselId, slideIndex, seq, slideType, imageUrl, subText, chatbotSeq, tordaVelSeq, title, priceType, priceValue, discountPriceValue, currency));
                        } else {
                            // A slide with a null or unknown type aborts the whole read.
                            throw new IllegalStateException("Expected non-null com.evnetra.hellobot.chatroom.model.CarouselSlideType, but it was null.");
                        }
                    }
                    return slides;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.d();
                    }
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
