/*
 * Sets up the app's Room-backed SQLite database of eight tables: messages, content reports, result
 * images, chat gifts, a three-level carousel hierarchy and relation reports. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, opens and validates the schema, then passes
 * it to the configured open-helper factory. The CREATE statements and the expectations in
 * onValidateSchema must describe the same tables, or opening an existing file fails validation.
 * createInvalidationTracker lists the same tables for change observers, clearAllTables empties
 * them in one transaction, and six lazily built store objects each take this instance as their
 * database.
 */
package com.evnetra.hellobot.util.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.carousel.db.CarouselDaoImpl;
import app.carousel.db.ChannelRepository;
import app.carousel.db.ChatGiftDaoImpl;
import app.carousel.db.ContentReportDaoImpl;
import app.carousel.db.CounterStore;
import app.carousel.db.DataStore;
import app.carousel.db.DayWindowStore;
import app.carousel.db.KeyedStore;
import app.carousel.db.MessageDaoImpl;
import app.carousel.db.RelationReportDao;
import app.carousel.db.ResultImageDaoImpl;
import app.carousel.db.TimestampStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for HellobotRoomDB; each store getter below builds its object with this
 * instance as the sole constructor argument.
 */
public final class HellobotRoomDB_Impl extends HellobotRoomDB {
  /**
   * The six store fields start null and each is assigned at most once, inside a synchronized
   * block; volatile lets the unsynchronized fast-path read in each getter see a fully constructed
   * object rather than a half-published one.
   */
  private volatile ChannelRepository messageDao;

  /**
   * Cached result of contentReportDao(), a ContentReportDaoImpl once assigned.
   */
  private volatile KeyedStore contentReportDao;

  /**
   * Cached result of resultImageDao(), typed as CounterStore but holding a ResultImageDaoImpl.
   */
  private volatile CounterStore resultImageDao;

  /**
   * Cached result of chatGiftDao(), holding a ChatGiftDaoImpl behind the TimestampStore type.
   */
  private volatile TimestampStore chatGiftDao;

  /**
   * Cached result of carouselDao(), holding a CarouselDaoImpl.
   */
  private volatile DataStore carouselDao;

  /**
   * Cached result of relationReportDao(), holding a RelationReportDao instance.
   */
  private volatile DayWindowStore relationReportDao;

  /**
   * Builds the open helper in two steps: a RoomOpenHelper carrying the schema logic below, then a
   * configuration that names the file and attaches that callback, which the factory from the
   * DatabaseConfiguration turns into the helper. Nothing is opened here; the delegate methods run
   * later, when the helper first opens the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version this code describes; a file recorded at a different version has to
    // go through the configuration's migrations or a rebuild before it is validated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The message id is caller-supplied TEXT, not autoincrement, so inserting an existing id
        // collides on the primary key; userId and channelId are the only nullable columns in this
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `matching_messages` (`id` TEXT NOT NULL, `userId` TEXT, `channelId` TEXT, `type` TEXT NOT NULL, `text` TEXT NOT NULL, `created` INTEGER NOT NULL, `referenceId` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `content_reports` (`title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `webviewUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // widthValue and heightValue carry DEFAULT 0, which onValidateSchema expects as the string
        // "0"; id is a plain INTEGER primary key without AUTOINCREMENT, unlike content_reports and
        // chat_gifts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `result_images` (`widthValue` INTEGER NOT NULL DEFAULT 0, `heightValue` INTEGER NOT NULL DEFAULT 0, `isDeleted` INTEGER NOT NULL, `id` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `resultImageSeq` INTEGER NOT NULL, `referralReward` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `webviewUrl` TEXT NOT NULL, `tordaVelName` TEXT, `chatbotSeq` INTEGER NOT NULL, `tordaVelSeq` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_gifts` (`text` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `animationUrl` TEXT NOT NULL, `heart` INTEGER NOT NULL, `startColorCode` TEXT NOT NULL, `endColorCode` TEXT NOT NULL, `isReceived` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `carousels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Slides are keyed by (carouselId, seq), so seq only has to be unique within one carousel:
        // carousel 3 and carousel 4 may each hold a slide with seq 1. Deleting a carousel row
        // removes its slides through ON DELETE CASCADE, but only while foreign keys are on, which
        // onOpen ensures.
        db.execSQL("CREATE TABLE IF NOT EXISTS `carousel_slides` (`carouselId` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `subText` TEXT, `chatbotSeq` INTEGER NOT NULL, `tordaVelSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `priceType` TEXT, `priceValue` INTEGER NOT NULL, `discountPriceValue` INTEGER NOT NULL, `currency` TEXT, PRIMARY KEY(`carouselId`, `seq`), FOREIGN KEY(`carouselId`) REFERENCES `carousels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Buttons point at a slide through the pair (carouselId, slideSeq), matching the slides'
        // composite key column for column; deleting a slide, or a carousel whose cascade removes
        // slides, removes their buttons in turn.
        db.execSQL("CREATE TABLE IF NOT EXISTS `carousel_slide_buttons` (`carouselId` INTEGER NOT NULL, `slideSeq` INTEGER NOT NULL, `buttonIndex` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `linkUrl` TEXT, `chatbotSeq` INTEGER NOT NULL, `tordaVelSeq` INTEGER NOT NULL, `blockSeq` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`carouselId`, `slideSeq`) REFERENCES `carousel_slides`(`carouselId`, `seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relation_reports` (`title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `tordaVelSeq` INTEGER NOT NULL, `tordaVelName` TEXT NOT NULL, `playDataSeq` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Holds a single metadata row with the schema's identity hash; the value written below is
        // the same string passed to RoomOpenHelper after the delegate, and INSERT OR REPLACE
        // overwrites the row, so running this twice still leaves one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7720b08a78f5b2ba1265f73913db6b6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `matching_messages`");
        db.execSQL("DROP TABLE IF EXISTS `content_reports`");
        db.execSQL("DROP TABLE IF EXISTS `result_images`");
        db.execSQL("DROP TABLE IF EXISTS `chat_gifts`");
        db.execSQL("DROP TABLE IF EXISTS `carousels`");
        db.execSQL("DROP TABLE IF EXISTS `carousel_slides`");
        db.execSQL("DROP TABLE IF EXISTS `carousel_slide_buttons`");
        db.execSQL("DROP TABLE IF EXISTS `relation_reports`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection on the base class first, so the tracker set-up and callbacks that
        // follow work against it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking for the tables named in createInvalidationTracker on this
        // connection, ahead of the user callbacks.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Map capacities equal the column counts, 8 here; they only size the map.
        final HashMap<String, TableInfo.Column> _columnsMatchingMessages = new HashMap<String, TableInfo.Column>(8);
        // Primary-key position 1 marks id as the sole key column, matching PRIMARY KEY(`id`) in
        // the CREATE statement.
        _columnsMatchingMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("referenceId", new TableInfo.Column("referenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchingMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchingMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchingMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchingMessages = new TableInfo("matching_messages", _columnsMatchingMessages, _foreignKeysMatchingMessages, _indicesMatchingMessages);
        // TableInfo.read describes the table as it actually exists in the file, which is what the
        // expected description is compared against.
        final TableInfo _existingMatchingMessages = TableInfo.read(db, "matching_messages");
        // The message names the table, the entity class and both descriptions, which is the text
        // to compare when an open fails.
        if (!_infoMatchingMessages.equals(_existingMatchingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "matching_messages(com.evnetra.hellobot.util.database.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMatchingMessages + "\n"
                  + " Found:\n" + _existingMatchingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsContentReports = new HashMap<String, TableInfo.Column>(5);
        _columnsContentReports.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentReports.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentReports.put("webviewUrl", new TableInfo.Column("webviewUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentReports.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentReports = new TableInfo("content_reports", _columnsContentReports, _foreignKeysContentReports, _indicesContentReports);
        final TableInfo _existingContentReports = TableInfo.read(db, "content_reports");
        if (!_infoContentReports.equals(_existingContentReports)) {
          return new RoomOpenHelper.ValidationResult(false, "content_reports(com.evnetra.hellobot.util.database.entity.ContentReportEntity).\n"
                  + " Expected:\n" + _infoContentReports + "\n"
                  + " Found:\n" + _existingContentReports);
        }
        final HashMap<String, TableInfo.Column> _columnsResultImages = new HashMap<String, TableInfo.Column>(14);
        // The "0" default must stay equal to DEFAULT 0 in the CREATE statement; writing it
        // differently on either side makes validation fail.
        _columnsResultImages.put("widthValue", new TableInfo.Column("widthValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("heightValue", new TableInfo.Column("heightValue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("resultImageSeq", new TableInfo.Column("resultImageSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("referralReward", new TableInfo.Column("referralReward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("webviewUrl", new TableInfo.Column("webviewUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tordaVelName is nullable here but NOT NULL in relation_reports; each table is checked
        // only against its own expectation.
        _columnsResultImages.put("tordaVelName", new TableInfo.Column("tordaVelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("chatbotSeq", new TableInfo.Column("chatbotSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultImages.put("tordaVelSeq", new TableInfo.Column("tordaVelSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultImages = new TableInfo("result_images", _columnsResultImages, _foreignKeysResultImages, _indicesResultImages);
        final TableInfo _existingResultImages = TableInfo.read(db, "result_images");
        if (!_infoResultImages.equals(_existingResultImages)) {
          return new RoomOpenHelper.ValidationResult(false, "result_images(com.evnetra.hellobot.util.database.entity.ResultImageEntity).\n"
                  + " Expected:\n" + _infoResultImages + "\n"
                  + " Found:\n" + _existingResultImages);
        }
        final HashMap<String, TableInfo.Column> _columnsChatGifts = new HashMap<String, TableInfo.Column>(8);
        _columnsChatGifts.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("heart", new TableInfo.Column("heart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("startColorCode", new TableInfo.Column("startColorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("endColorCode", new TableInfo.Column("endColorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("isReceived", new TableInfo.Column("isReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGifts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGifts = new TableInfo("chat_gifts", _columnsChatGifts, _foreignKeysChatGifts, _indicesChatGifts);
        final TableInfo _existingChatGifts = TableInfo.read(db, "chat_gifts");
        if (!_infoChatGifts.equals(_existingChatGifts)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_gifts(com.evnetra.hellobot.util.database.entity.ChatGiftEntity).\n"
                  + " Expected:\n" + _infoChatGifts + "\n"
                  + " Found:\n" + _existingChatGifts);
        }
        final HashMap<String, TableInfo.Column> _columnsCarousels = new HashMap<String, TableInfo.Column>(1);
        _columnsCarousels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarousels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarousels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarousels = new TableInfo("carousels", _columnsCarousels, _foreignKeysCarousels, _indicesCarousels);
        final TableInfo _existingCarousels = TableInfo.read(db, "carousels");
        if (!_infoCarousels.equals(_existingCarousels)) {
          return new RoomOpenHelper.ValidationResult(false, "carousels(com.evnetra.hellobot.util.database.entity.CarouselEntity).\n"
                  + " Expected:\n" + _infoCarousels + "\n"
                  + " Found:\n" + _existingCarousels);
        }
        final HashMap<String, TableInfo.Column> _columnsCarouselSlides = new HashMap<String, TableInfo.Column>(13);
        // Positions 1 and 2 on carouselId and seq reproduce PRIMARY KEY(`carouselId`, `seq`);
        // swapping them would describe a different key order and fail against the file.
        _columnsCarouselSlides.put("carouselId", new TableInfo.Column("carouselId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("slideIndex", new TableInfo.Column("slideIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("seq", new TableInfo.Column("seq", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("subText", new TableInfo.Column("subText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("chatbotSeq", new TableInfo.Column("chatbotSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("tordaVelSeq", new TableInfo.Column("tordaVelSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("priceType", new TableInfo.Column("priceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("priceValue", new TableInfo.Column("priceValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("discountPriceValue", new TableInfo.Column("discountPriceValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlides.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarouselSlides = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns, mirroring the FOREIGN KEY clause of the CREATE statement.
        _foreignKeysCarouselSlides.add(new TableInfo.ForeignKey("carousels", "CASCADE", "NO ACTION", Arrays.asList("carouselId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCarouselSlides = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarouselSlides = new TableInfo("carousel_slides", _columnsCarouselSlides, _foreignKeysCarouselSlides, _indicesCarouselSlides);
        final TableInfo _existingCarouselSlides = TableInfo.read(db, "carousel_slides");
        if (!_infoCarouselSlides.equals(_existingCarouselSlides)) {
          return new RoomOpenHelper.ValidationResult(false, "carousel_slides(com.evnetra.hellobot.util.database.entity.CarouselSlideEntity).\n"
                  + " Expected:\n" + _infoCarouselSlides + "\n"
                  + " Found:\n" + _existingCarouselSlides);
        }
        final HashMap<String, TableInfo.Column> _columnsCarouselSlideButtons = new HashMap<String, TableInfo.Column>(10);
        // carouselId has key position 0 here: the buttons table's only key column is the
        // autoincrement id, and carouselId belongs to the foreign key alone.
        _columnsCarouselSlideButtons.put("carouselId", new TableInfo.Column("carouselId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("slideSeq", new TableInfo.Column("slideSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("buttonIndex", new TableInfo.Column("buttonIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("chatbotSeq", new TableInfo.Column("chatbotSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("tordaVelSeq", new TableInfo.Column("tordaVelSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("blockSeq", new TableInfo.Column("blockSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarouselSlideButtons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarouselSlideButtons = new HashSet<TableInfo.ForeignKey>(1);
        // The two column lists pair up by index, carouselId to carouselId and slideSeq to seq;
        // reordering one list without the other describes a different constraint.
        _foreignKeysCarouselSlideButtons.add(new TableInfo.ForeignKey("carousel_slides", "CASCADE", "NO ACTION", Arrays.asList("carouselId", "slideSeq"), Arrays.asList("carouselId", "seq")));
        final HashSet<TableInfo.Index> _indicesCarouselSlideButtons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarouselSlideButtons = new TableInfo("carousel_slide_buttons", _columnsCarouselSlideButtons, _foreignKeysCarouselSlideButtons, _indicesCarouselSlideButtons);
        final TableInfo _existingCarouselSlideButtons = TableInfo.read(db, "carousel_slide_buttons");
        if (!_infoCarouselSlideButtons.equals(_existingCarouselSlideButtons)) {
          return new RoomOpenHelper.ValidationResult(false, "carousel_slide_buttons(com.evnetra.hellobot.util.database.entity.CarouselSlideButtonEntity).\n"
                  + " Expected:\n" + _infoCarouselSlideButtons + "\n"
                  + " Found:\n" + _existingCarouselSlideButtons);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationReports = new HashMap<String, TableInfo.Column>(6);
        _columnsRelationReports.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationReports.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationReports.put("tordaVelSeq", new TableInfo.Column("tordaVelSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationReports.put("tordaVelName", new TableInfo.Column("tordaVelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationReports.put("playDataSeq", new TableInfo.Column("playDataSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationReports = new TableInfo("relation_reports", _columnsRelationReports, _foreignKeysRelationReports, _indicesRelationReports);
        final TableInfo _existingRelationReports = TableInfo.read(db, "relation_reports");
        if (!_infoRelationReports.equals(_existingRelationReports)) {
          return new RoomOpenHelper.ValidationResult(false, "relation_reports(com.evnetra.hellobot.util.database.entity.RelationReportEntity).\n"
                  + " Expected:\n" + _infoRelationReports + "\n"
                  + " Found:\n" + _existingRelationReports);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d7720b08a78f5b2ba1265f73913db6b6", "c9fbb4e4f1bf86dbb77775c62fe53438");
    // The configuration carries the context, the file name from the Room configuration and the
    // RoomOpenHelper callback, so the delegate methods above run when this helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "matching_messages","content_reports","result_images","chat_gifts","carousels","carousel_slides","carousel_slide_buttons","relation_reports");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the deletes can run in any order; deleting
      // carousels first also cascades to slides and buttons, leaving the later DELETEs on those
      // tables little or nothing to remove.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `matching_messages`");
      _db.execSQL("DELETE FROM `content_reports`");
      _db.execSQL("DELETE FROM `result_images`");
      _db.execSQL("DELETE FROM `chat_gifts`");
      _db.execSQL("DELETE FROM `carousels`");
      _db.execSQL("DELETE FROM `carousel_slides`");
      _db.execSQL("DELETE FROM `carousel_slide_buttons`");
      _db.execSQL("DELETE FROM `relation_reports`");
      // Marks the transaction for commit; if any DELETE throws, this is skipped and endTransaction
      // rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded, before the checkpoint and VACUUM that
      // follow.
      super.endTransaction();
      // Flush the write-ahead log and reclaim space once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open, since endTransaction above then only closed the inner level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelRepository.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeyedStore.class, ContentReportDaoImpl.emptyList());
    _typeConvertersMap.put(CounterStore.class, ResultImageDaoImpl.requiredTypes());
    _typeConvertersMap.put(TimestampStore.class, ChatGiftDaoImpl.emptyList());
    _typeConvertersMap.put(DataStore.class, CarouselDaoImpl.getEmptyList());
    _typeConvertersMap.put(DayWindowStore.class, RelationReportDao.requiredTypes());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // DAO instances are created lazily with double-checked locking.
  @Override
  public ChannelRepository messageDao() {
    // Fast path without locking once the field is set; on first use the synchronized block checks
    // again, so two threads racing here still build one MessageDaoImpl and both return the same
    // object.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public KeyedStore contentReportDao() {
    if (contentReportDao != null) {
      return contentReportDao;
    } else {
      synchronized(this) {
        if(contentReportDao == null) {
          contentReportDao = new ContentReportDaoImpl(this);
        }
        return contentReportDao;
      }
    }
  }

  @Override
  public CounterStore resultImageDao() {
    if (resultImageDao != null) {
      return resultImageDao;
    } else {
      synchronized(this) {
        if(resultImageDao == null) {
          resultImageDao = new ResultImageDaoImpl(this);
        }
        return resultImageDao;
      }
    }
  }

  @Override
  public TimestampStore chatGiftDao() {
    if (chatGiftDao != null) {
      return chatGiftDao;
    } else {
      synchronized(this) {
        if(chatGiftDao == null) {
          chatGiftDao = new ChatGiftDaoImpl(this);
        }
        return chatGiftDao;
      }
    }
  }

  @Override
  public DataStore carouselDao() {
    if (carouselDao != null) {
      return carouselDao;
    } else {
      synchronized(this) {
        if(carouselDao == null) {
          carouselDao = new CarouselDaoImpl(this);
        }
        return carouselDao;
      }
    }
  }

  @Override
  public DayWindowStore relationReportDao() {
    if (relationReportDao != null) {
      return relationReportDao;
    } else {
      synchronized(this) {
        if(relationReportDao == null) {
          relationReportDao = new RelationReportDao(this);
        }
        return relationReportDao;
      }
    }
  }
}
