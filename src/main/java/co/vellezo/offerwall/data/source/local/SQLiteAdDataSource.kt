/*
 * Keeps offer-wall ads in one SQLite table and serves them through the LocalAdDataSource
 * callbacks. Placements are held only in memory, and publisher app configs go through
 * PubAppConfigStore preferences. saveAd turns each Ad into a row and stores the filter and
 * view-item objects as Gson JSON. toAd rebuilds an Ad from the current cursor row through the opt*
 * helpers, so null columns fall back to defaults. The read methods share one "select *" query:
 * getAdList and getAd run the create statement when it throws an SQLiteException, and
 * getAdListWithSync rethrows the exception instead.
 */
package co.vellezo.offerwall.data.source.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.FiltersInfo
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.PubAppConfig
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.ViewItemsInfo
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.LocalAdDataSource

import com.google.gson.Gson
import rank.PubAppConfigStore

class SQLiteAdDataSource(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), LocalAdDataSource {

    /**
     * Lives only as long as this object and starts empty, so isPlacementEmpty stays true until
     * savePlacementList is called.
     */
    private var placementList: List<Placement> = emptyList()

    /**
     * Preferences handle that PubAppConfigStore reads and writes publisher app configs through.
     */
    private val pref = PubAppConfigStore.preferences(context)

    /**
     * Reads the row the cursor points at and never moves the cursor. A null or unreadable numeric
     * column becomes 0, and a text column becomes null, except the package name, which becomes an
     * empty string. An exception outside the helpers is printed, and the partly filled Ad is still
     * returned.
     */
    private fun toAd(cursor: Cursor) : Ad {
        val ad = Ad()

        try {
            ad.id = cursor.optInt(cursor.getColumnIndex(COLUMN_ID), 0)
            ad.campaignId = cursor.optInt(cursor.getColumnIndex(COLUMN_CAMPAIGN_ID), 0)
            ad.title = cursor.optString(cursor.getColumnIndex(COLUMN_TITLE))
            ad.subtitle = cursor.optString(cursor.getColumnIndex(COLUMN_SUB_TITLE))
            ad.reward = cursor.optInt(cursor.getColumnIndex(COLUMN_REWARD), 0)
            ad.thumbImage = cursor.optString(cursor.getColumnIndex(COLUMN_THUMB_IMAGE))
            ad.showStatus = cursor.optInt(cursor.getColumnIndex(COLUMN_SHOW_STATUS), 0)
            ad.priority = cursor.optFloat(cursor.getColumnIndex(COLUMN_PRIORITY), 0f)
            ad.completed = cursor.optInt(cursor.getColumnIndex(COLUMN_COMPLETED), 0)

            ad.adTypeCode = cursor.optString(cursor.getColumnIndex(COLUMN_AD_TYPE_CODE))
            ad.deeplink = cursor.optString(cursor.getColumnIndex(COLUMN_DEEP_LINK))
            ad.packageName = cursor.optString(cursor.getColumnIndex(COLUMN_PACKAGE_NAME)) ?: ""
            // A null filter was saved by Gson as the JSON text null, which parses back to null;
            // text that fails to parse also gives null instead of dropping the row.
            ad.filter = cursor.optString(cursor.getColumnIndex(COLUMN_FILTER))?.let {
                try {
                    Gson().fromJson(it, FiltersInfo::class.java)
                } catch (ignored: Exception) {
                    null
                }
            }
            // saveAd writes 1 or 0 here, so only 1 reads back as true.
            ad.setIsNew(cursor.optInt(cursor.getColumnIndex(COLUMN_IS_NEW), 0) == 1)
            ad.nextParticipateStr = cursor.optString(cursor.getColumnIndex(COLUMN_NEXT_PARTICIPATE_STR))
            // -1 is the fallback passed to AdStatus.fromValue when the column is null or
            // unreadable.
            ad.adStatus = Ad.AdStatus.fromValue(cursor.optInt(cursor.getColumnIndex(COLUMN_AD_STATUS), -1))
            ad.viewItemsInfo = cursor.optString(cursor.getColumnIndex(COLUMN_VIEW_ITEM_INFO))?.let {
                try {
                    Gson().fromJson(it, ViewItemsInfo::class.java)
                } catch (ignored: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ad
    }

    /**
     * Walks every row from the first to past the last and hands the ads to onAdListLoaded with an
     * empty tab list.
     */
    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        val tabList = ArrayList<Tab>()
        val adList = ArrayList<Ad>()

        val db = this@SQLiteAdDataSource.writableDatabase

        try {
            val query = "select * from $TABLE_NAME"

            val cursor = db.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    adList.add(toAd(cursor))
                    cursor.moveToNext()
                }
            }

            callback.onAdListLoaded(adList, tabList)
        } catch (e: SQLiteException) {
            val createTable = SQL_CREATE_ENTRIES
            db.execSQL(createTable)

            callback.onDataNotAvailable(e)
        }
    }

    /**
     * Reads the same full table as getAdList but returns the list directly and lets an
     * SQLiteException reach the caller, which getCachedAdList relies on.
     */
    override fun getAdListWithSync(): List<Ad> {
        val list = ArrayList<Ad>()
        val db = this@SQLiteAdDataSource.writableDatabase

        try {
            val query = "select * from $TABLE_NAME"

            val cursor = db.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    list.add(toAd(cursor))
                    cursor.moveToNext()
                }
            }
        } catch (e: SQLiteException) {
            throw e
        }
        return list
    }

    /**
     * Selects the row whose id equals adId. Because id is the primary key, at most one row
     * matches, and onAdLoaded is called only when that row exists.
     */
    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        val db = this@SQLiteAdDataSource.writableDatabase
        try {
            val query = "select * from $TABLE_NAME " +
                    "WHERE $COLUMN_ID ='${adId}'"
            val cursor = db.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                val ad = toAd(cursor)

                callback.onAdLoaded(ad)
            }
        } catch (e: SQLiteException) {
            val createTable = SQL_CREATE_ENTRIES
            db.execSQL(createTable)
        }
    }

    /**
     * Any failure, such as a missing table, counts as empty, so callers see true rather than an
     * exception.
     */
    override fun isEmpty(): Boolean {
        var count = 0
        return try {
            val db = this@SQLiteAdDataSource.readableDatabase
            val cursor = db.rawQuery("select count(*) from $TABLE_NAME", null)
            cursor.moveToFirst()
            count = cursor.getInt(0)
            count == 0
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * Removes every row but keeps the table; errors are printed and swallowed.
     */
    override fun clear() {
        try {
            val db = this@SQLiteAdDataSource.writableDatabase
            db.execSQL("delete from $TABLE_NAME")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The cached list is the whole table, whatever the tab; it comes with no tags. */
    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        try {
            callback.onAdListLoaded(getAdListWithSync(), emptyList())
        } catch (e: SQLiteException) {
            // getAdListWithSync rethrows SQLiteException, which arrives here; other exception
            // types are not caught.
            callback.onDataNotAvailable(e)
        }
    }

    /** Placements are not stored in the table; they are kept in memory. */
    override fun getPlacementList(callback: AdDataSource.LoadPlacementListCallback) {
        callback.onPlacementListLoaded(placementList)
    }

    /**
     * Replaces the held list; nothing is written to the database.
     */
    override fun savePlacementList(placementList: List<Placement>) {
        this.placementList = placementList
    }

    override fun isPlacementEmpty(): Boolean = placementList.isEmpty()

    override fun getPubAppConfigs(): List<PubAppConfig> = PubAppConfigStore.getConfigs(pref)

    override fun setPubAppConfigs(configs: List<PubAppConfig>): Boolean = PubAppConfigStore.setConfigs(pref, configs)

    /**
     * SQLiteOpenHelper calls this once, when the database file is first created. A failing create
     * is printed, not raised.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.apply {
            try {
                execSQL(SQL_CREATE_ENTRIES)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Any version change drops the ads table and recreates it empty, so the cached ads are lost.
     * Placements and preference configs are not touched.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        try {
            db?.execSQL(SQL_DELETE_ENTRIES)
            onCreate(db)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveTabList(tabList: List<Tab>?): String {
        // Tabs are not stored locally; a fixed slug identifies the local content
        return "all"
    }

    /**
     * Saves the ads in list order under the instance lock. saveAd catches its own errors, so one
     * bad ad does not stop the rest.
     */
    @Synchronized
    @Throws(SQLiteConstraintException::class)
    override fun saveAdList(adList: List<Ad>) {
        try {
            for (ad in adList) {
                saveAd(ad)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses a plain insert with no conflict strategy, so an ad whose id is already stored is not
     * replaced. SQLiteDatabase.insert reports such a failure by returning -1 rather than throwing.
     */
    @Synchronized
    @Throws(SQLiteConstraintException::class)
    override fun saveAd(ad: Ad) {
        try {
            val db: SQLiteDatabase = this.writableDatabase
            val values = ContentValues().apply {
                put(COLUMN_ID, ad.id)
                put(COLUMN_CAMPAIGN_ID, ad.campaignId)
                put(COLUMN_TITLE, ad.title)
                put(COLUMN_SUB_TITLE, ad.subtitle)
                put(COLUMN_REWARD, ad.reward)
                put(COLUMN_THUMB_IMAGE, ad.thumbImage)
                put(COLUMN_SHOW_STATUS, ad.showStatus)
                put(COLUMN_PRIORITY, ad.priority)
                put(COLUMN_COMPLETED, ad.completed)

                put(COLUMN_AD_TYPE_CODE, ad.adTypeCode)
                put(COLUMN_DEEP_LINK, ad.deeplink)
                put(COLUMN_PACKAGE_NAME, ad.packageName)
                // Nested objects are stored as Gson JSON text, and toAd parses them back into the
                // same classes.
                put(COLUMN_FILTER, Gson().toJson(ad.filter))
                put(COLUMN_IS_NEW, if(ad.isNew()) 1 else 0)
                put(COLUMN_NEXT_PARTICIPATE_STR, ad.nextParticipateStr)
                put(COLUMN_AD_STATUS, ad.adStatus.value)
                put(COLUMN_VIEW_ITEM_INFO, Gson().toJson(ad.viewItemsInfo))
            }
            db.insert(TABLE_NAME, null, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The create statement, saveAd and toAd all share these column names. Existing installs keep
     * their old schema until DATABASE_VERSION rises, which makes onUpgrade drop and recreate the
     * table.
     */
    companion object {
        const val TABLE_NAME = "ads"
        const val COLUMN_ID = "id"
        const val COLUMN_CAMPAIGN_ID = "campaign_id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_SUB_TITLE = "sub_title"
        const val COLUMN_REWARD = "reward"
        const val COLUMN_THUMB_IMAGE = "thumb_image"
        const val COLUMN_SHOW_STATUS = "show_status"
        const val COLUMN_PRIORITY = "priority"
        const val COLUMN_COMPLETED = "completed"

        const val COLUMN_AD_TYPE_CODE = "ad_type_code"
        const val COLUMN_DEEP_LINK = "deep_link"
        const val COLUMN_PACKAGE_NAME = "package_name"
        const val COLUMN_FILTER = "filter"
        const val COLUMN_IS_NEW = "is_new"
        const val COLUMN_NEXT_PARTICIPATE_STR = "next_participate_str"
        const val COLUMN_AD_STATUS = "ad_status"
        const val COLUMN_VIEW_ITEM_INFO = "view_item_info"

        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "ad.db"

        /**
         * INTEGER PRIMARY KEY makes id the table's rowid alias, so each id can appear only once.
         */
        private const val SQL_CREATE_ENTRIES = "CREATE TABLE $TABLE_NAME ( " +
                "$COLUMN_ID INTEGER PRIMARY KEY " +
                ",$COLUMN_CAMPAIGN_ID INTEGER " +
                ",$COLUMN_TITLE TEXT " +
                ",$COLUMN_SUB_TITLE TEXT " +
                ",$COLUMN_REWARD INTEGER " +
                ",$COLUMN_THUMB_IMAGE TEXT " +
                ",$COLUMN_SHOW_STATUS INTEGER " +
                ",$COLUMN_PRIORITY REAL " +
                ",$COLUMN_COMPLETED INTEGER " +
                ",$COLUMN_AD_TYPE_CODE TEXT " +
                ",$COLUMN_DEEP_LINK TEXT " +
                ",$COLUMN_PACKAGE_NAME TEXT " +
                ",$COLUMN_FILTER TEXT " +
                ",$COLUMN_IS_NEW INTEGER " +
                ",$COLUMN_NEXT_PARTICIPATE_STR TEXT " +
                ",$COLUMN_AD_STATUS INTEGER " +
                ",$COLUMN_VIEW_ITEM_INFO TEXT" +
                ")"

        /**
         * IF EXISTS keeps onUpgrade from failing when the table was never created.
         */
        private const val SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS $TABLE_NAME"
    }
}
