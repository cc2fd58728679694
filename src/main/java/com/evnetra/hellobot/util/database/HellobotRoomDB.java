package com.evnetra.hellobot.util.database;

import androidx.room.RoomDatabase;

import app.carousel.db.ChannelRepository;
import app.carousel.db.CounterStore;
import app.carousel.db.DataStore;
import app.carousel.db.DayWindowStore;
import app.carousel.db.KeyedStore;
import app.carousel.db.TimestampStore;

/**
 * The app's Room database (HellobotRoomDB_Impl): matching chat messages, content reports, result
 * images, chat gifts, carousels and relation reports, one DAO each.
 */
public abstract class HellobotRoomDB extends RoomDatabase {

    public abstract ChannelRepository messageDao();

    public abstract KeyedStore contentReportDao();

    public abstract CounterStore resultImageDao();

    public abstract TimestampStore chatGiftDao();

    public abstract DataStore carouselDao();

    public abstract DayWindowStore cyroLixDao();
}
