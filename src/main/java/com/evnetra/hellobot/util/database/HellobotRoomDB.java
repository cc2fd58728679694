/*
 * Room generates the concrete subclass and the six abstract DAO accessors. The table-backed
 * interface methods are written on top of those DAOs and cast their generic results to the types
 * callers expect. Writes go either through a DAO insert or through a compiled SQL statement inside
 * runInTransaction. Message deletion and channel clearing are posted to Room's query executor
 * instead of running on the caller's thread. The three maps belong to each database instance and
 * start empty; save calls fill them and lookups read them.
 */
package com.evnetra.hellobot.util.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnetra.hellobot.matchingchat.model.Gift;
import com.evnetra.hellobot.matchingchat.model.MatchingGift;
import com.evnetra.hellobot.matchingchat.model.ParseableChannel;
import com.evnetra.hellobot.matchingchat.model.ParseableMessage;
import com.evnetra.hellobot.matchingchat.model.ParseableUser;
import com.evnetra.hellobot.matchingchat.model.User;
import com.evnetra.hellobot.matchingchat.response.DataResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.chatlog.ChatLogDatabase;
import app.carousel.model.CarouselSlideButtonEntity;
import com.evnetra.hellobot.chatroom.model.AudioFile;
import com.evnetra.hellobot.chatroom.model.CarouselSlide;
import com.evnetra.hellobot.chatroom.model.ContentReport;
import com.evnetra.hellobot.result_image.model.ResultImage;
import com.evnetra.hellobot.util.database.entity.ResultImageEntity;
import io.reactivex.Flowable;
import database.AppDatabase;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import entity.ChatGiftEntity;
import entity.ContentReportEntity;
import model.RelationReport;

import app.carousel.db.ChannelRepository;
import app.carousel.db.CounterStore;
import app.carousel.db.DataStore;
import app.carousel.db.DayWindowStore;
import app.carousel.db.KeyedStore;
import app.carousel.db.TimestampStore;

/**
 * The app's Room database (HellobotRoomDB_Impl): matching chat messages, content reports, result
 * images, chat gifts, carousels and relation reports, one DAO each. As the matching chat's store
 * (AppDatabase) it keeps messages and gifts in their tables, and the users and channels of the
 * session in memory (they have no table); its screens read it as MessageDatabase. As the chat
 * room's log (ChatLogDatabase) it answers the rows' lookups by reference id and keeps the audio
 * files downloaded in this session in memory.
 */
public abstract class HellobotRoomDB extends RoomDatabase implements AppDatabase, ChatLogDatabase {

    /**
     * Filled by saveUsers and read by getUser and findUser; a later user with the same id replaces
     * the earlier one.
     */
    private final Map<String, ParseableUser> users = new ConcurrentHashMap<>();

    /**
     * Filled by saveChannels; a later channel with the same id replaces the earlier one.
     */
    private final Map<String, ParseableChannel> channels = new ConcurrentHashMap<>();

    /** The audio files downloaded in this session, by url (they have no table either). */
    private final Map<String, AudioFile> audioFiles = new ConcurrentHashMap<>();

    public abstract ChannelRepository messageDao();

    public abstract KeyedStore contentReportDao();

    public abstract CounterStore resultImageDao();

    public abstract TimestampStore chatGiftDao();

    public abstract DataStore carouselDao();

    public abstract DayWindowStore relationReportDao();

    /**
     * Merges into the map: ids already present are overwritten, and ids missing from the argument
     * are kept.
     */
    @Override
    public void saveUsers(Map<String, ParseableUser> users) {
        this.users.putAll(users);
    }

    @Override
    public void saveChannels(Map<String, ParseableChannel> channels) {
        this.channels.putAll(channels);
    }

    /**
     * Copies the gift's fields into a new ChatGiftEntity in constructor order and returns the DAO
     * insert's long result as it is.
     */
    @Override
    public long saveGift(MatchingGift gift) {
        return chatGiftDao().insertCarouselReturningId(new ChatGiftEntity(gift.getText(), gift.getImageUrl(), gift.getAnimationUrl(),
                gift.getHeart(), gift.getStartColorCode(), gift.getEndColorCode(), gift.isReceived()));
    }

    @Override
    public void saveMessage(ParseableMessage message) {
        // The message object itself goes to the DAO with no entity copy, and the insert's result
        // is dropped.
        messageDao().insertCarouselReturningId(message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String lastMessageId() {
        // blockingGet holds the calling thread until the DAO has loaded every message.
        final List<ParseableMessage> messages = (List<ParseableMessage>) messageDao().fetchAll().blockingGet();
        // The last element of the list is taken, so the answer depends on the order fetchAll
        // returns; an empty table gives null.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getId();
    }

    @Override
    public Observable<User> getUser(String userId) {
        // Maybe.fromCallable completes empty when the callable returns null, so an unknown id
        // gives an Observable that completes with no item. The lookup runs at subscription, not at
        // call time.
        return Maybe.<User>fromCallable(() -> users.get(userId)).toObservable();
    }

    @Override
    public User findUser(String userId) {
        // Synchronous counterpart of getUser: it returns null for an unknown id, and a null id
        // throws because ConcurrentHashMap allows no null keys.
        return users.get(userId);
    }

    @Override
    public Single<Gift> getGift(long giftId) {
        // firstOrError turns the live row stream into one value and stops observing; findGift, by
        // contrast, keeps following changes.
        return chatGiftDao().observeTime(giftId).firstOrError().map(gift -> (Gift) gift);
    }

    @Override
    public void delete(String messageId) {
        // Posted to the query executor and run in a transaction, so delete returns at once and the
        // row is removed only later; a read made right afterwards may still see it.
        getQueryExecutor().execute(() -> runInTransaction(() -> {
            // Deletes the rows whose id matches; an unknown id changes nothing.
            final SupportSQLiteStatement statement = compileStatement("DELETE FROM matching_messages WHERE id = ?");
            statement.bindString(1, messageId);
            statement.executeUpdateDelete();
        }));
    }

    @Override
    public void saveChannel(Object channelInfo) {
        // Only a DataResponse is handled, and it is handed this database through saveDB; any other
        // object, or null, is ignored.
        if (channelInfo instanceof DataResponse) {
            ((DataResponse) channelInfo).saveDB(this);
        }
    }

    @Override
    public void loadMeetAgainChannels(Object channelInfo) {
        // A non-DataResponse or a null channel map does nothing. Otherwise each channel id is
        // posted as its own clearChannel task, so three channels queue three tasks.
        if (channelInfo instanceof DataResponse && ((DataResponse) channelInfo).getChannels() != null) {
            for (String channelId : ((DataResponse) channelInfo).getChannels().keySet()) {
                getQueryExecutor().execute(() -> messageDao().clearChannel(channelId));
            }
        }
    }

    @Override
    public Flowable<ContentReport> getReport(long referenceId) {
        // The double cast narrows the DAO's generic row to ContentReportEntity and then to
        // ContentReport; a row of another type would throw ClassCastException.
        return contentReportDao().observeId(referenceId).map(report -> (ContentReport) (ContentReportEntity) report);
    }

    @Override
    public Flowable<com.evnetra.hellobot.chatroom.model.RelationReport> findReport(long reportId) {
        // Two RelationReport types meet here: the DAO's model.RelationReport row is cast to the
        // chat room's RelationReport that ChatLogDatabase returns.
        return relationReportDao().observeDay(reportId).map(report -> (com.evnetra.hellobot.chatroom.model.RelationReport) (RelationReport) report);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<List<CarouselSlide>> getSlides(long carouselId) {
        // firstElement takes only the current slide list and stops observing; an empty stream
        // gives an Observable that completes with nothing.
        return carouselDao().observeCount(carouselId).firstElement().toObservable().map(slides -> (List<CarouselSlide>) slides);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<List<CarouselSlideButtonEntity>> getSlideButtons(long carouselId) {
        // Same one-shot read as getSlides, through another carousel DAO query, for the carousel's
        // buttons.
        return carouselDao().observeUnread(carouselId).firstElement().toObservable().map(buttons -> (List<CarouselSlideButtonEntity>) buttons);
    }

    @Override
    public Flowable<ChatGiftEntity> findGift(long giftId) {
        // Unlike getGift, this keeps emitting as the row changes, typed as the stored
        // ChatGiftEntity.
        return chatGiftDao().observeTime(giftId).map(gift -> (ChatGiftEntity) gift);
    }

    @Override
    public Flowable<ResultImage> findByReferenceId(long referenceId) {
        // Each emitted row is cast to ResultImageEntity and copied field by field into a new
        // ResultImage, so callers never hold the entity; the arguments follow the ResultImage
        // constructor's order.
        return resultImageDao().observeCounter(referenceId).map(row -> {
            final ResultImageEntity entity = (ResultImageEntity) row;
            return new ResultImage(entity.getSeq(), entity.getChatbotSeq(), entity.getFixedMenuSeq(), entity.getResultImageSeq(),
                    entity.getImageUrl(), entity.getTitle(), entity.getDescription(), entity.getWebviewUrl(),
                    entity.getFixedMenuName(), entity.getWidthValue(), entity.getHeightValue(), entity.getReferralReward());
        });
    }

    @Override
    public void deleteHistory(int seq) {
        // Runs on the calling thread, unlike delete, and only sets isDeleted = 1, so the row stays
        // in result_images; a seq with no row changes nothing.
        runInTransaction(() -> {
            final SupportSQLiteStatement statement = compileStatement("UPDATE result_images SET isDeleted = 1 WHERE seq = ?");
            statement.bindLong(1, seq);
            statement.executeUpdateDelete();
        });
    }

    @Override
    public AudioFile cacheState(String audioUrl) {
        // Returns null for a url that has not been saved since this database instance was created.
        return audioFiles.get(audioUrl);
    }

    @Override
    public AudioFile lookup(AudioFile audioFile) {
        // Returns the instance already kept for the same url if there is one, otherwise the
        // argument itself; it never stores the argument, so only save adds entries.
        final AudioFile kept = audioFiles.get(audioFile.getAudioUrl());
        return kept != null ? kept : audioFile;
    }

    @Override
    public void save(AudioFile audioFile) {
        // One entry per url: saving another AudioFile with the same url replaces the earlier one.
        audioFiles.put(audioFile.getAudioUrl(), audioFile);
    }
}
