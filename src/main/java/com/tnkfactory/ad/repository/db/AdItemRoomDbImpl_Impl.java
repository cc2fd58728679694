/*
 * Sets up an on-device SQLite store that holds one ad table, AdItemDto, keyed by appId, and hands
 * out a single shared DAO for it. When the database opens, createOpenHelper's delegate creates the
 * table on first use, checks an existing file against the expected column list, and passes open,
 * create and destructive-migration events to any registered callbacks. createInvalidationTracker
 * lets observers react to writes to AdItemDto. adItemDao builds the DAO lazily once and reuses it.
 * clearAllTables wipes the table and then compacts the file.
 */
package com.tnkfactory.ad.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.tnkfactory.ad.repository.db.dao.AdItemDao;
import com.tnkfactory.ad.repository.db.dao.AdItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database class for schema version 1, with no auto-migrations, no required auto-migration
 * specs and no views.
 */
public final class AdItemRoomDbImpl_Impl extends AdItemRoomDbImpl {
    /**
     * Holds the DAO once it is built; volatile so a thread that reads it without the lock in
     * adItemDao sees a fully built instance.
     */
    public volatile AdItemDao_Impl _adItemDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 and the two hash strings passed after it are what
        // RoomOpenHelper compares with the file's stored state to choose between creating,
        // migrating or validating the schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, so each insert must supply all 41 values; appId alone
                // is the primary key, so a second row with the same appId conflicts with the
                // first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AdItemDto` (`appId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adid_yn` TEXT NOT NULL, `title` TEXT NOT NULL, `app_pkg` TEXT NOT NULL, `cmpn_desc` TEXT NOT NULL, `campaignType` INTEGER NOT NULL, `corp_desc` TEXT NOT NULL, `detailYn` TEXT NOT NULL, `filterId` INTEGER NOT NULL, `goods_no` TEXT NOT NULL, `ia_or1_cnt` INTEGER NOT NULL, `ia_or2_cnt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `inst_apps_and` TEXT NOT NULL, `inst_apps_not` TEXT NOT NULL, `inst_apps_or1` TEXT NOT NULL, `inst_apps_or2` TEXT NOT NULL, `layout_id` INTEGER NOT NULL, `like_yn` TEXT NOT NULL, `multiYn` INTEGER NOT NULL, `multi_join_yn` INTEGER NOT NULL, `hideInstalled` TEXT NOT NULL, `org_pnt_amt` INTEGER NOT NULL, `org_price` INTEGER NOT NULL, `osType` TEXT NOT NULL, `pointAmount` INTEGER NOT NULL, `pointUnit` TEXT NOT NULL, `prd_price` INTEGER NOT NULL, `webview_yn` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `app_desc` TEXT NOT NULL, `app_nm` TEXT NOT NULL, `payYn` TEXT NOT NULL, `cnts_skip` INTEGER NOT NULL, `cnts_type` INTEGER NOT NULL, `checkUrl` TEXT NOT NULL, `onError` INTEGER NOT NULL, `dayLimited` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
                // The master table records the schema's identity hash in the same file, so a later
                // open can tell whether the on-disk schema still matches this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a6debe75f9e00a105bd948b30218304')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only AdItemDto is dropped; callbacks then learn that stored data was lost
                // through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `AdItemDto`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were registered, so each loop over it
                // is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker is initialized, because the tracker
                // works on the open database.
                mDatabase = _db;
                // Starts change tracking on this connection before any user onOpen callback runs,
                // so queries made from those callbacks are already observed.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step so that triggers from an earlier open cannot fire
                // during the schema change.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of AdItemDto: 41 entries, one per column in the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(41);
                // The fourth argument is the primary-key position. appId gets 1 and every other
                // column gets 0, which matches PRIMARY KEY(`appId`).
                _columns.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, 1));
                _columns.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 0, null, 1));
                _columns.put("adType", new TableInfo.Column("adType", "INTEGER", true, 0, null, 1));
                _columns.put("adid_yn", new TableInfo.Column("adid_yn", "TEXT", true, 0, null, 1));
                _columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columns.put("app_pkg", new TableInfo.Column("app_pkg", "TEXT", true, 0, null, 1));
                _columns.put("cmpn_desc", new TableInfo.Column("cmpn_desc", "TEXT", true, 0, null, 1));
                _columns.put("campaignType", new TableInfo.Column("campaignType", "INTEGER", true, 0, null, 1));
                _columns.put("corp_desc", new TableInfo.Column("corp_desc", "TEXT", true, 0, null, 1));
                _columns.put("detailYn", new TableInfo.Column("detailYn", "TEXT", true, 0, null, 1));
                _columns.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 0, null, 1));
                _columns.put("goods_no", new TableInfo.Column("goods_no", "TEXT", true, 0, null, 1));
                _columns.put("ia_or1_cnt", new TableInfo.Column("ia_or1_cnt", "INTEGER", true, 0, null, 1));
                _columns.put("ia_or2_cnt", new TableInfo.Column("ia_or2_cnt", "INTEGER", true, 0, null, 1));
                _columns.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                _columns.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1));
                _columns.put("inst_apps_and", new TableInfo.Column("inst_apps_and", "TEXT", true, 0, null, 1));
                _columns.put("inst_apps_not", new TableInfo.Column("inst_apps_not", "TEXT", true, 0, null, 1));
                _columns.put("inst_apps_or1", new TableInfo.Column("inst_apps_or1", "TEXT", true, 0, null, 1));
                _columns.put("inst_apps_or2", new TableInfo.Column("inst_apps_or2", "TEXT", true, 0, null, 1));
                _columns.put("layout_id", new TableInfo.Column("layout_id", "INTEGER", true, 0, null, 1));
                _columns.put("like_yn", new TableInfo.Column("like_yn", "TEXT", true, 0, null, 1));
                _columns.put("multiYn", new TableInfo.Column("multiYn", "INTEGER", true, 0, null, 1));
                _columns.put("multi_join_yn", new TableInfo.Column("multi_join_yn", "INTEGER", true, 0, null, 1));
                _columns.put("hideInstalled", new TableInfo.Column("hideInstalled", "TEXT", true, 0, null, 1));
                _columns.put("org_pnt_amt", new TableInfo.Column("org_pnt_amt", "INTEGER", true, 0, null, 1));
                _columns.put("org_price", new TableInfo.Column("org_price", "INTEGER", true, 0, null, 1));
                _columns.put("osType", new TableInfo.Column("osType", "TEXT", true, 0, null, 1));
                _columns.put("pointAmount", new TableInfo.Column("pointAmount", "INTEGER", true, 0, null, 1));
                _columns.put("pointUnit", new TableInfo.Column("pointUnit", "TEXT", true, 0, null, 1));
                _columns.put("prd_price", new TableInfo.Column("prd_price", "INTEGER", true, 0, null, 1));
                _columns.put("webview_yn", new TableInfo.Column("webview_yn", "TEXT", true, 0, null, 1));
                _columns.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", true, 0, null, 1));
                _columns.put("app_desc", new TableInfo.Column("app_desc", "TEXT", true, 0, null, 1));
                _columns.put("app_nm", new TableInfo.Column("app_nm", "TEXT", true, 0, null, 1));
                _columns.put("payYn", new TableInfo.Column("payYn", "TEXT", true, 0, null, 1));
                _columns.put("cnts_skip", new TableInfo.Column("cnts_skip", "INTEGER", true, 0, null, 1));
                _columns.put("cnts_type", new TableInfo.Column("cnts_type", "INTEGER", true, 0, null, 1));
                _columns.put("checkUrl", new TableInfo.Column("checkUrl", "TEXT", true, 0, null, 1));
                _columns.put("onError", new TableInfo.Column("onError", "INTEGER", true, 0, null, 1));
                _columns.put("dayLimited", new TableInfo.Column("dayLimited", "INTEGER", true, 0, null, 1));
                // Empty sets, because the table declares no foreign keys or indices; any of either
                // in the file makes validation fail.
                final HashSet _foreignKeys = new HashSet(0);
                final HashSet _indices = new HashSet(0);
                final TableInfo _infoAdItemDto = new TableInfo("AdItemDto", _columns, _foreignKeys, _indices);
                // Reads the actual column, key and index layout of AdItemDto from the opened file.
                final TableInfo _existingAdItemDto = TableInfo.read(_db, "AdItemDto");
                // Any difference fails the open. For example, a file where title is INTEGER, or
                // where a column is missing, gives a result whose message prints both the expected
                // and the found layout.
                if (!_infoAdItemDto.equals(_existingAdItemDto)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdItemDto(com.tnkfactory.ad.repository.db.entity.AdItemDto).\n"
                            + " Expected:\n" + _infoAdItemDto + "\n"
                            + " Found:\n" + _existingAdItemDto);
                }
                // A null message is enough on success, since RoomOpenHelper only reads the message
                // when the result is invalid.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0a6debe75f9e00a105bd948b30218304", "4c6afcc19cecc3a5286669bf36f7ff37");
        // Builds the SQLite helper with the name and callback from the configuration. The factory
        // in configuration.sqliteOpenHelperFactory creates the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory chosen in the configuration builds the helper, so the storage backend can be
        // swapped without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped, so only direct writes to AdItemDto invalidate
        // observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // AdItemDto is the only table observers can subscribe to.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdItemDto");
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, because the delete, checkpoint and VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Runs the delete inside a transaction, so other connections see the table either
            // fully cleared or untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AdItemDto`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally releases it even when the delete throws; without a
            // successful mark, the delete rolls back.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file, so the VACUUM
            // that follows can reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller opened
            // an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list because schema version 1 has no auto-migrations.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set because this schema needs no auto-migration spec classes.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Pairs the DAO class with the converter classes it needs, so Room can check at build time
        // that each one was supplied.
        _typeConvertersMap.put(AdItemDao.class, AdItemDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AdItemDao adItemDao() {
        // Fast path without locking once the DAO exists.
        if (_adItemDao != null) {
            return _adItemDao;
        } else {
            // Double-checked locking: the second null test under the lock stops two threads that
            // both saw null from each building a separate DAO.
            synchronized(this) {
                if(_adItemDao == null) {
                    _adItemDao = new AdItemDao_Impl(this);
                }
                return _adItemDao;
            }
        }
    }
}
