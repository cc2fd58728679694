/*
 * Stores and reads AdItemDto rows in a SQLite table through Room, acting as the concrete
 * AdItemDao. The write methods are one batch insert and two deletes. Each opens a transaction on
 * the shared RoomDatabase, hands the row data to one of three helper objects built in the
 * constructor, marks the transaction successful and ends it in a finally block, so a thrown
 * exception rolls the change back. The three read methods each take a pooled RoomSQLiteQuery, run
 * it, resolve all 41 column indexes by name and turn each cursor row into an AdItemDto through its
 * 41-argument constructor. Each read frees its cursor and pooled query before returning.
 */
package com.tnkfactory.ad.repository.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tnkfactory.ad.repository.db.entity.AdItemDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdItemDao_Impl implements AdItemDao {
  // Database every call here goes through. The three helpers below are built on this same
  // instance, so the statements they execute take part in the transactions that insertAll, delete
  // and deleteByUserId begin and end on it.
  public final RoomDatabase __db;
  // Builds and binds the INSERT OR ABORT statement for AdItemDto rows; insertAll drives it once
  // per array element inside its own transaction.
  public final AdItemInsertAdapter __insertionAdapterOfAdItemDto;
  // Binds only an entity's appId into a DELETE by that column; used by delete, which ignores every
  // other field of the object passed in.
  public final AdItemDeleteAdapter __deletionAdapterOfAdItemDto;
  // Reusable compiled DELETE for deleteByUserId. It is acquired before binding and released
  // afterwards; without the release, later calls compile a fresh statement each time instead of
  // reusing the cached one.
  public final AdItemDeleteByAppIdStatement __preparedStmtOfDeleteByAppId;

  // Passes the same database to each helper so their statements run on the connection and in the
  // transactions that this DAO's methods control.
  public AdItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdItemDto = new AdItemInsertAdapter(__db);
    this.__deletionAdapterOfAdItemDto = new AdItemDeleteAdapter(__db);
    this.__preparedStmtOfDeleteByAppId = new AdItemDeleteByAppIdStatement(__db);
  }

  // Returns an empty list because every column is read and written here with plain long, int,
  // String or boolean conversions, so this DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts each given AdItemDto inside a single transaction. Because the statement uses INSERT OR
  // ABORT, a constraint violation on any element throws out of insert, setTransactionSuccessful is
  // skipped and the whole batch rolls back. For example, with three items where the second
  // conflicts, none of the three stay in the table. An empty array commits an empty transaction
  // and writes nothing.
  @Override
  public void insertAll(final AdItemDto... adItemDto) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction;
    // it runs before any transaction is opened here, so a rejected call leaves nothing open.
    __db.assertNotSuspendingTransaction();
    // Android transactions nest, so if the caller already has one open, these inserts become part
    // of it and are committed only when the outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // EntityInsertionAdapter.insert with an array binds and executes the statement once per
      // element through AdItemInsertAdapter.bind, in array order.
      __insertionAdapterOfAdItemDto.insert(adItemDto);
      // Must come after the last insert and inside the try. Reaching it is what makes
      // endTransaction commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is closed on every
      // exit path and the connection is not left holding an unfinished transaction.
      __db.endTransaction();
    }
  }

  // Deletes the row whose appId equals the given entity's appId, in its own transaction. Only
  // appId is bound, so an object with stale or default values in its other fields still removes
  // the stored row. If no row has that appId, nothing is deleted and no error is raised.
  @Override
  public void delete(final AdItemDto adItemDto) {
    // The guard runs before beginTransaction, so a disallowed call fails without leaving a
    // transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through AdItemDeleteAdapter.bind and executes the DELETE. The
      // affected-row count it returns is discarded here, so callers cannot tell whether a row was
      // removed.
      __deletionAdapterOfAdItemDto.handle(adItemDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose appId column equals the given value. It uses the shared compiled
  // statement from AdItemDeleteByAppIdStatement rather than building a query per call.
  @Override
  public void deleteByUserId(final long appId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement when it is free, or compiles a new one if another
    // call still holds it, so overlapping callers do not bind over each other's arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppId.acquire();
    // SQLite parameters are numbered from 1, and index 1 is the only placeholder in the shared
    // DELETE.
    int _argIndex = 1;
    // Binding happens before the transaction opens. A bound value stays on the reused statement
    // until it is rebound, so each call must bind its own appId before executing.
    _stmt.bindLong(_argIndex, appId);
    // The transaction covers a single statement, but it still nests into any caller's transaction
    // and is rolled back with it if that transaction is not marked successful.
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns how many rows it removed. For appId 42
      // with two matching rows it would return 2, but the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally block, so the shared statement is
      // handed back for reuse even when the DELETE throws.
      __preparedStmtOfDeleteByAppId.release(_stmt);
    }
  }

  // Returns one row whose appId matches, or null when none does. Column indexes are looked up by
  // name once, then the single row is copied field by field into a new AdItemDto. The cursor and
  // the pooled query are freed in finally whether the read succeeds or throws.
  @Override
  public AdItemDto findByAppId(final long appId) {
    // LIKE compares the bound number as text, and a plain number contains no wildcards, so appId
    // 42 matches a stored 42 but not 420 or 142. LIMIT 1 stops at the first match; with no ORDER
    // BY, which of several matching rows comes back is left to SQLite's scan order.
    final String _sql = "SELECT * FROM adItemDto WHERE appId LIKE ? LIMIT 1";
    // Takes a query object from Room's shared pool with room for one argument. It must be released
    // after use so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong records the argument on the query object; it is applied to the real SQLite
    // statement when DBUtil.query compiles the query.
    _statement.bindLong(_argIndex, appId);
    // The suspending-transaction guard runs after binding and before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null passes no cancellation
    // signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name because SELECT * returns columns in table order.
      // getColumnIndexOrThrow throws if a column is absent, so a table lacking any of these 41
      // columns fails here before any row is read.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfAdidYn = CursorUtil.getColumnIndexOrThrow(_cursor, "adid_yn");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAppPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg");
      final int _cursorIndexOfCmpnDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpn_desc");
      final int _cursorIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignType");
      final int _cursorIndexOfCorpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_desc");
      final int _cursorIndexOfDetailYn = CursorUtil.getColumnIndexOrThrow(_cursor, "detailYn");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfGoodsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_no");
      final int _cursorIndexOfIaOr1Cnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ia_or1_cnt");
      final int _cursorIndexOfIaOr2Cnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ia_or2_cnt");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfInstAppsAnd = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_and");
      final int _cursorIndexOfInstAppsNot = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_not");
      final int _cursorIndexOfInstAppsOr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_or1");
      final int _cursorIndexOfInstAppsOr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_or2");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_id");
      final int _cursorIndexOfLikeYn = CursorUtil.getColumnIndexOrThrow(_cursor, "like_yn");
      final int _cursorIndexOfMultiYn = CursorUtil.getColumnIndexOrThrow(_cursor, "multiYn");
      final int _cursorIndexOfMultiJoinYn = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_join_yn");
      final int _cursorIndexOfHideInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "hideInstalled");
      final int _cursorIndexOfOrgPntAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "org_pnt_amt");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "org_price");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfPointUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUnit");
      final int _cursorIndexOfPrdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "prd_price");
      final int _cursorIndexOfWebviewYn = CursorUtil.getColumnIndexOrThrow(_cursor, "webview_yn");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "app_desc");
      final int _cursorIndexOfAppNm = CursorUtil.getColumnIndexOrThrow(_cursor, "app_nm");
      final int _cursorIndexOfPayYn = CursorUtil.getColumnIndexOrThrow(_cursor, "payYn");
      final int _cursorIndexOfCntsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "cnts_skip");
      final int _cursorIndexOfCntsType = CursorUtil.getColumnIndexOrThrow(_cursor, "cnts_type");
      final int _cursorIndexOfCheckUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUrl");
      final int _cursorIndexOfOnError = CursorUtil.getColumnIndexOrThrow(_cursor, "onError");
      final int _cursorIndexOfDayLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLimited");
      // Assigned exactly once on each branch below: a built object when a row exists, null
      // otherwise.
      final AdItemDto _result;
      // moveToFirst is false for an empty result, which is how a missing appId becomes a null
      // return instead of an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpAppId;
        // Numeric columns go straight into primitive locals with no isNull check. The String
        // columns are the only ones that can come back as null.
        _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        final int _tmpActionId;
        _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        final String _tmpAdid_yn;
        // Each String column is checked with isNull first, so a SQL NULL becomes a Java null
        // instead of relying on what getString returns for a null cell.
        if (_cursor.isNull(_cursorIndexOfAdidYn)) {
          _tmpAdid_yn = null;
        } else {
          _tmpAdid_yn = _cursor.getString(_cursorIndexOfAdidYn);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpApp_pkg;
        if (_cursor.isNull(_cursorIndexOfAppPkg)) {
          _tmpApp_pkg = null;
        } else {
          _tmpApp_pkg = _cursor.getString(_cursorIndexOfAppPkg);
        }
        final String _tmpCmpn_desc;
        if (_cursor.isNull(_cursorIndexOfCmpnDesc)) {
          _tmpCmpn_desc = null;
        } else {
          _tmpCmpn_desc = _cursor.getString(_cursorIndexOfCmpnDesc);
        }
        final int _tmpCampaignType;
        _tmpCampaignType = _cursor.getInt(_cursorIndexOfCampaignType);
        final String _tmpCorp_desc;
        if (_cursor.isNull(_cursorIndexOfCorpDesc)) {
          _tmpCorp_desc = null;
        } else {
          _tmpCorp_desc = _cursor.getString(_cursorIndexOfCorpDesc);
        }
        final String _tmpDetailYn;
        if (_cursor.isNull(_cursorIndexOfDetailYn)) {
          _tmpDetailYn = null;
        } else {
          _tmpDetailYn = _cursor.getString(_cursorIndexOfDetailYn);
        }
        final int _tmpFilterId;
        _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
        final String _tmpGoods_no;
        if (_cursor.isNull(_cursorIndexOfGoodsNo)) {
          _tmpGoods_no = null;
        } else {
          _tmpGoods_no = _cursor.getString(_cursorIndexOfGoodsNo);
        }
        final int _tmpIa_or1_cnt;
        _tmpIa_or1_cnt = _cursor.getInt(_cursorIndexOfIaOr1Cnt);
        final int _tmpIa_or2_cnt;
        _tmpIa_or2_cnt = _cursor.getInt(_cursorIndexOfIaOr2Cnt);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpInst_apps_and;
        if (_cursor.isNull(_cursorIndexOfInstAppsAnd)) {
          _tmpInst_apps_and = null;
        } else {
          _tmpInst_apps_and = _cursor.getString(_cursorIndexOfInstAppsAnd);
        }
        final String _tmpInst_apps_not;
        if (_cursor.isNull(_cursorIndexOfInstAppsNot)) {
          _tmpInst_apps_not = null;
        } else {
          _tmpInst_apps_not = _cursor.getString(_cursorIndexOfInstAppsNot);
        }
        final String _tmpInst_apps_or1;
        if (_cursor.isNull(_cursorIndexOfInstAppsOr1)) {
          _tmpInst_apps_or1 = null;
        } else {
          _tmpInst_apps_or1 = _cursor.getString(_cursorIndexOfInstAppsOr1);
        }
        final String _tmpInst_apps_or2;
        if (_cursor.isNull(_cursorIndexOfInstAppsOr2)) {
          _tmpInst_apps_or2 = null;
        } else {
          _tmpInst_apps_or2 = _cursor.getString(_cursorIndexOfInstAppsOr2);
        }
        final int _tmpLayout_id;
        _tmpLayout_id = _cursor.getInt(_cursorIndexOfLayoutId);
        final String _tmpLike_yn;
        if (_cursor.isNull(_cursorIndexOfLikeYn)) {
          _tmpLike_yn = null;
        } else {
          _tmpLike_yn = _cursor.getString(_cursorIndexOfLikeYn);
        }
        final boolean _tmpMultiYn;
        final int _tmp;
        // Booleans are stored as integers, and any nonzero value reads as true: a stored 1, or
        // even 2, gives true, and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfMultiYn);
        _tmpMultiYn = _tmp != 0;
        final boolean _tmpMulti_join_yn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMultiJoinYn);
        _tmpMulti_join_yn = _tmp_1 != 0;
        final String _tmpHideInstalled;
        if (_cursor.isNull(_cursorIndexOfHideInstalled)) {
          _tmpHideInstalled = null;
        } else {
          _tmpHideInstalled = _cursor.getString(_cursorIndexOfHideInstalled);
        }
        final long _tmpOrg_pnt_amt;
        // Amounts and prices are read with getLong into 64-bit locals, matching the bindLong calls
        // that wrote them, so values beyond the int range round-trip without truncation.
        _tmpOrg_pnt_amt = _cursor.getLong(_cursorIndexOfOrgPntAmt);
        final long _tmpOrg_price;
        _tmpOrg_price = _cursor.getLong(_cursorIndexOfOrgPrice);
        final String _tmpOsType;
        if (_cursor.isNull(_cursorIndexOfOsType)) {
          _tmpOsType = null;
        } else {
          _tmpOsType = _cursor.getString(_cursorIndexOfOsType);
        }
        final long _tmpPointAmount;
        _tmpPointAmount = _cursor.getLong(_cursorIndexOfPointAmount);
        final String _tmpPointUnit;
        if (_cursor.isNull(_cursorIndexOfPointUnit)) {
          _tmpPointUnit = null;
        } else {
          _tmpPointUnit = _cursor.getString(_cursorIndexOfPointUnit);
        }
        final long _tmpPrd_price;
        _tmpPrd_price = _cursor.getLong(_cursorIndexOfPrdPrice);
        final String _tmpWebview_yn;
        if (_cursor.isNull(_cursorIndexOfWebviewYn)) {
          _tmpWebview_yn = null;
        } else {
          _tmpWebview_yn = _cursor.getString(_cursorIndexOfWebviewYn);
        }
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        final String _tmpApp_desc;
        if (_cursor.isNull(_cursorIndexOfAppDesc)) {
          _tmpApp_desc = null;
        } else {
          _tmpApp_desc = _cursor.getString(_cursorIndexOfAppDesc);
        }
        final String _tmpApp_nm;
        if (_cursor.isNull(_cursorIndexOfAppNm)) {
          _tmpApp_nm = null;
        } else {
          _tmpApp_nm = _cursor.getString(_cursorIndexOfAppNm);
        }
        final String _tmpPayYn;
        if (_cursor.isNull(_cursorIndexOfPayYn)) {
          _tmpPayYn = null;
        } else {
          _tmpPayYn = _cursor.getString(_cursorIndexOfPayYn);
        }
        final int _tmpCnts_skip;
        _tmpCnts_skip = _cursor.getInt(_cursorIndexOfCntsSkip);
        final int _tmpCnts_type;
        _tmpCnts_type = _cursor.getInt(_cursorIndexOfCntsType);
        final String _tmpCheckUrl;
        if (_cursor.isNull(_cursorIndexOfCheckUrl)) {
          _tmpCheckUrl = null;
        } else {
          _tmpCheckUrl = _cursor.getString(_cursorIndexOfCheckUrl);
        }
        final boolean _tmpOnError;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnError);
        _tmpOnError = _tmp_2 != 0;
        final boolean _tmpDayLimited;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDayLimited);
        _tmpDayLimited = _tmp_3 != 0;
        // Arguments are positional and must follow the AdItemDto constructor's parameter order
        // exactly. Several neighbours share a type, for example the four inst_apps strings, so
        // swapping two would still compile and silently put values into the wrong fields.
        _result = new AdItemDto(_tmpAppId,_tmpActionId,_tmpAdType,_tmpAdid_yn,_tmpTitle,_tmpApp_pkg,_tmpCmpn_desc,_tmpCampaignType,_tmpCorp_desc,_tmpDetailYn,_tmpFilterId,_tmpGoods_no,_tmpIa_or1_cnt,_tmpIa_or2_cnt,_tmpIconUrl,_tmpImgUrl,_tmpInst_apps_and,_tmpInst_apps_not,_tmpInst_apps_or1,_tmpInst_apps_or2,_tmpLayout_id,_tmpLike_yn,_tmpMultiYn,_tmpMulti_join_yn,_tmpHideInstalled,_tmpOrg_pnt_amt,_tmpOrg_price,_tmpOsType,_tmpPointAmount,_tmpPointUnit,_tmpPrd_price,_tmpWebview_yn,_tmpClickUrl,_tmpApp_desc,_tmpApp_nm,_tmpPayYn,_tmpCnts_skip,_tmpCnts_type,_tmpCheckUrl,_tmpOnError,_tmpDayLimited);
      } else {
        // No row matched, so the caller receives null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor here, in finally, frees its resources even if reading a column threw
      // partway through the row.
      _cursor.close();
      // The pooled query goes back to the pool only after the cursor is closed. The other two read
      // methods use the same order.
      _statement.release();
    }
  }

  // Returns every row with the given filterId as a new list, in the order SQLite yields them; with
  // no ORDER BY, that order is not fixed by this query. An unmatched id gives an empty list, never
  // null.
  @Override
  public List<AdItemDto> loadAllByFilter(final int filterId) {
    // With a single bound value, IN (?) is the same test as filterId = ?: filterId 3 selects
    // exactly the rows whose filterId is 3.
    final String _sql = "SELECT * FROM adItemDto WHERE filterId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument widens to long for binding. SQLite keeps integers in one storage class, so
    // the comparison with the stored filterId is unaffected.
    _statement.bindLong(_argIndex, filterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup runs once per call, not once per row, so the loop below reads every row by
      // cached index.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfAdidYn = CursorUtil.getColumnIndexOrThrow(_cursor, "adid_yn");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAppPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg");
      final int _cursorIndexOfCmpnDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpn_desc");
      final int _cursorIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignType");
      final int _cursorIndexOfCorpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_desc");
      final int _cursorIndexOfDetailYn = CursorUtil.getColumnIndexOrThrow(_cursor, "detailYn");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfGoodsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_no");
      final int _cursorIndexOfIaOr1Cnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ia_or1_cnt");
      final int _cursorIndexOfIaOr2Cnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ia_or2_cnt");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfInstAppsAnd = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_and");
      final int _cursorIndexOfInstAppsNot = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_not");
      final int _cursorIndexOfInstAppsOr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_or1");
      final int _cursorIndexOfInstAppsOr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_or2");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_id");
      final int _cursorIndexOfLikeYn = CursorUtil.getColumnIndexOrThrow(_cursor, "like_yn");
      final int _cursorIndexOfMultiYn = CursorUtil.getColumnIndexOrThrow(_cursor, "multiYn");
      final int _cursorIndexOfMultiJoinYn = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_join_yn");
      final int _cursorIndexOfHideInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "hideInstalled");
      final int _cursorIndexOfOrgPntAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "org_pnt_amt");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "org_price");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfPointUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUnit");
      final int _cursorIndexOfPrdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "prd_price");
      final int _cursorIndexOfWebviewYn = CursorUtil.getColumnIndexOrThrow(_cursor, "webview_yn");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "app_desc");
      final int _cursorIndexOfAppNm = CursorUtil.getColumnIndexOrThrow(_cursor, "app_nm");
      final int _cursorIndexOfPayYn = CursorUtil.getColumnIndexOrThrow(_cursor, "payYn");
      final int _cursorIndexOfCntsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "cnts_skip");
      final int _cursorIndexOfCntsType = CursorUtil.getColumnIndexOrThrow(_cursor, "cnts_type");
      final int _cursorIndexOfCheckUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUrl");
      final int _cursorIndexOfOnError = CursorUtil.getColumnIndexOrThrow(_cursor, "onError");
      final int _cursorIndexOfDayLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLimited");
      // Sized to the cursor's row count up front so adding items never has to regrow the list.
      // With zero rows it stays empty and is returned as is.
      final List<AdItemDto> _result = new ArrayList<AdItemDto>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits row one first and returns
      // false after the last, which ends the loop; no separate moveToFirst is needed.
      while (_cursor.moveToNext()) {
        // Declared inside the loop so each row yields its own AdItemDto; no value from one row
        // carries into the next.
        final AdItemDto _item;
        final long _tmpAppId;
        _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        final int _tmpActionId;
        _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        final String _tmpAdid_yn;
        if (_cursor.isNull(_cursorIndexOfAdidYn)) {
          _tmpAdid_yn = null;
        } else {
          _tmpAdid_yn = _cursor.getString(_cursorIndexOfAdidYn);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpApp_pkg;
        if (_cursor.isNull(_cursorIndexOfAppPkg)) {
          _tmpApp_pkg = null;
        } else {
          _tmpApp_pkg = _cursor.getString(_cursorIndexOfAppPkg);
        }
        final String _tmpCmpn_desc;
        if (_cursor.isNull(_cursorIndexOfCmpnDesc)) {
          _tmpCmpn_desc = null;
        } else {
          _tmpCmpn_desc = _cursor.getString(_cursorIndexOfCmpnDesc);
        }
        final int _tmpCampaignType;
        _tmpCampaignType = _cursor.getInt(_cursorIndexOfCampaignType);
        final String _tmpCorp_desc;
        if (_cursor.isNull(_cursorIndexOfCorpDesc)) {
          _tmpCorp_desc = null;
        } else {
          _tmpCorp_desc = _cursor.getString(_cursorIndexOfCorpDesc);
        }
        final String _tmpDetailYn;
        if (_cursor.isNull(_cursorIndexOfDetailYn)) {
          _tmpDetailYn = null;
        } else {
          _tmpDetailYn = _cursor.getString(_cursorIndexOfDetailYn);
        }
        final int _tmpFilterId;
        // Read back even though every returned row holds the queried value, because the
        // constructor requires it in its position.
        _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
        final String _tmpGoods_no;
        if (_cursor.isNull(_cursorIndexOfGoodsNo)) {
          _tmpGoods_no = null;
        } else {
          _tmpGoods_no = _cursor.getString(_cursorIndexOfGoodsNo);
        }
        final int _tmpIa_or1_cnt;
        _tmpIa_or1_cnt = _cursor.getInt(_cursorIndexOfIaOr1Cnt);
        final int _tmpIa_or2_cnt;
        _tmpIa_or2_cnt = _cursor.getInt(_cursorIndexOfIaOr2Cnt);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpInst_apps_and;
        if (_cursor.isNull(_cursorIndexOfInstAppsAnd)) {
          _tmpInst_apps_and = null;
        } else {
          _tmpInst_apps_and = _cursor.getString(_cursorIndexOfInstAppsAnd);
        }
        final String _tmpInst_apps_not;
        if (_cursor.isNull(_cursorIndexOfInstAppsNot)) {
          _tmpInst_apps_not = null;
        } else {
          _tmpInst_apps_not = _cursor.getString(_cursorIndexOfInstAppsNot);
        }
        final String _tmpInst_apps_or1;
        if (_cursor.isNull(_cursorIndexOfInstAppsOr1)) {
          _tmpInst_apps_or1 = null;
        } else {
          _tmpInst_apps_or1 = _cursor.getString(_cursorIndexOfInstAppsOr1);
        }
        final String _tmpInst_apps_or2;
        if (_cursor.isNull(_cursorIndexOfInstAppsOr2)) {
          _tmpInst_apps_or2 = null;
        } else {
          _tmpInst_apps_or2 = _cursor.getString(_cursorIndexOfInstAppsOr2);
        }
        final int _tmpLayout_id;
        _tmpLayout_id = _cursor.getInt(_cursorIndexOfLayoutId);
        final String _tmpLike_yn;
        if (_cursor.isNull(_cursorIndexOfLikeYn)) {
          _tmpLike_yn = null;
        } else {
          _tmpLike_yn = _cursor.getString(_cursorIndexOfLikeYn);
        }
        final boolean _tmpMultiYn;
        final int _tmp;
        // Decoded with the same nonzero test, which pairs with AdItemInsertAdapter writing 1 for
        // true and 0 for false, so a flag written by insertAll reads back unchanged.
        _tmp = _cursor.getInt(_cursorIndexOfMultiYn);
        _tmpMultiYn = _tmp != 0;
        final boolean _tmpMulti_join_yn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMultiJoinYn);
        _tmpMulti_join_yn = _tmp_1 != 0;
        final String _tmpHideInstalled;
        if (_cursor.isNull(_cursorIndexOfHideInstalled)) {
          _tmpHideInstalled = null;
        } else {
          _tmpHideInstalled = _cursor.getString(_cursorIndexOfHideInstalled);
        }
        final long _tmpOrg_pnt_amt;
        _tmpOrg_pnt_amt = _cursor.getLong(_cursorIndexOfOrgPntAmt);
        final long _tmpOrg_price;
        _tmpOrg_price = _cursor.getLong(_cursorIndexOfOrgPrice);
        final String _tmpOsType;
        if (_cursor.isNull(_cursorIndexOfOsType)) {
          _tmpOsType = null;
        } else {
          _tmpOsType = _cursor.getString(_cursorIndexOfOsType);
        }
        final long _tmpPointAmount;
        _tmpPointAmount = _cursor.getLong(_cursorIndexOfPointAmount);
        final String _tmpPointUnit;
        if (_cursor.isNull(_cursorIndexOfPointUnit)) {
          _tmpPointUnit = null;
        } else {
          _tmpPointUnit = _cursor.getString(_cursorIndexOfPointUnit);
        }
        final long _tmpPrd_price;
        _tmpPrd_price = _cursor.getLong(_cursorIndexOfPrdPrice);
        final String _tmpWebview_yn;
        if (_cursor.isNull(_cursorIndexOfWebviewYn)) {
          _tmpWebview_yn = null;
        } else {
          _tmpWebview_yn = _cursor.getString(_cursorIndexOfWebviewYn);
        }
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        final String _tmpApp_desc;
        if (_cursor.isNull(_cursorIndexOfAppDesc)) {
          _tmpApp_desc = null;
        } else {
          _tmpApp_desc = _cursor.getString(_cursorIndexOfAppDesc);
        }
        final String _tmpApp_nm;
        if (_cursor.isNull(_cursorIndexOfAppNm)) {
          _tmpApp_nm = null;
        } else {
          _tmpApp_nm = _cursor.getString(_cursorIndexOfAppNm);
        }
        final String _tmpPayYn;
        if (_cursor.isNull(_cursorIndexOfPayYn)) {
          _tmpPayYn = null;
        } else {
          _tmpPayYn = _cursor.getString(_cursorIndexOfPayYn);
        }
        final int _tmpCnts_skip;
        _tmpCnts_skip = _cursor.getInt(_cursorIndexOfCntsSkip);
        final int _tmpCnts_type;
        _tmpCnts_type = _cursor.getInt(_cursorIndexOfCntsType);
        final String _tmpCheckUrl;
        if (_cursor.isNull(_cursorIndexOfCheckUrl)) {
          _tmpCheckUrl = null;
        } else {
          _tmpCheckUrl = _cursor.getString(_cursorIndexOfCheckUrl);
        }
        final boolean _tmpOnError;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnError);
        _tmpOnError = _tmp_2 != 0;
        final boolean _tmpDayLimited;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDayLimited);
        _tmpDayLimited = _tmp_3 != 0;
        _item = new AdItemDto(_tmpAppId,_tmpActionId,_tmpAdType,_tmpAdid_yn,_tmpTitle,_tmpApp_pkg,_tmpCmpn_desc,_tmpCampaignType,_tmpCorp_desc,_tmpDetailYn,_tmpFilterId,_tmpGoods_no,_tmpIa_or1_cnt,_tmpIa_or2_cnt,_tmpIconUrl,_tmpImgUrl,_tmpInst_apps_and,_tmpInst_apps_not,_tmpInst_apps_or1,_tmpInst_apps_or2,_tmpLayout_id,_tmpLike_yn,_tmpMultiYn,_tmpMulti_join_yn,_tmpHideInstalled,_tmpOrg_pnt_amt,_tmpOrg_price,_tmpOsType,_tmpPointAmount,_tmpPointUnit,_tmpPrd_price,_tmpWebview_yn,_tmpClickUrl,_tmpApp_desc,_tmpApp_nm,_tmpPayYn,_tmpCnts_skip,_tmpCnts_type,_tmpCheckUrl,_tmpOnError,_tmpDayLimited);
        // Rows are appended in cursor order, so an item's list index equals its position in the
        // query result.
        _result.add(_item);
      }
      // The returned items hold values already copied out of the cursor, so closing the cursor in
      // finally afterwards does not affect them.
      return _result;
    } finally {
      // Cleanup runs on every exit path, including an exception while building one of the items.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the whole table into memory as AdItemDto objects. With no WHERE clause the result grows
  // with the table, and an empty table gives an empty list.
  @Override
  public List<AdItemDto> getAll() {
    // The lower-case adItemDto here and the back-quoted AdItemDto in the helper adapters name the
    // same table, because SQLite matches table names without regard to case.
    final String _sql = "SELECT * FROM adItemDto";
    // Zero argument slots are requested because this query binds nothing, which is why no bind
    // call comes before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs like the filtered query: no in-memory copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfAdidYn = CursorUtil.getColumnIndexOrThrow(_cursor, "adid_yn");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAppPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "app_pkg");
      final int _cursorIndexOfCmpnDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpn_desc");
      final int _cursorIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignType");
      final int _cursorIndexOfCorpDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_desc");
      final int _cursorIndexOfDetailYn = CursorUtil.getColumnIndexOrThrow(_cursor, "detailYn");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfGoodsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_no");
      final int _cursorIndexOfIaOr1Cnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ia_or1_cnt");
      final int _cursorIndexOfIaOr2Cnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ia_or2_cnt");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfInstAppsAnd = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_and");
      final int _cursorIndexOfInstAppsNot = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_not");
      final int _cursorIndexOfInstAppsOr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_or1");
      final int _cursorIndexOfInstAppsOr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "inst_apps_or2");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_id");
      final int _cursorIndexOfLikeYn = CursorUtil.getColumnIndexOrThrow(_cursor, "like_yn");
      final int _cursorIndexOfMultiYn = CursorUtil.getColumnIndexOrThrow(_cursor, "multiYn");
      final int _cursorIndexOfMultiJoinYn = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_join_yn");
      final int _cursorIndexOfHideInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "hideInstalled");
      final int _cursorIndexOfOrgPntAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "org_pnt_amt");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "org_price");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "pointAmount");
      final int _cursorIndexOfPointUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pointUnit");
      final int _cursorIndexOfPrdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "prd_price");
      final int _cursorIndexOfWebviewYn = CursorUtil.getColumnIndexOrThrow(_cursor, "webview_yn");
      final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "app_desc");
      final int _cursorIndexOfAppNm = CursorUtil.getColumnIndexOrThrow(_cursor, "app_nm");
      final int _cursorIndexOfPayYn = CursorUtil.getColumnIndexOrThrow(_cursor, "payYn");
      final int _cursorIndexOfCntsSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "cnts_skip");
      final int _cursorIndexOfCntsType = CursorUtil.getColumnIndexOrThrow(_cursor, "cnts_type");
      final int _cursorIndexOfCheckUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "checkUrl");
      final int _cursorIndexOfOnError = CursorUtil.getColumnIndexOrThrow(_cursor, "onError");
      final int _cursorIndexOfDayLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLimited");
      final List<AdItemDto> _result = new ArrayList<AdItemDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdItemDto _item;
        final long _tmpAppId;
        _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        final int _tmpActionId;
        _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        final String _tmpAdid_yn;
        if (_cursor.isNull(_cursorIndexOfAdidYn)) {
          _tmpAdid_yn = null;
        } else {
          _tmpAdid_yn = _cursor.getString(_cursorIndexOfAdidYn);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpApp_pkg;
        if (_cursor.isNull(_cursorIndexOfAppPkg)) {
          _tmpApp_pkg = null;
        } else {
          _tmpApp_pkg = _cursor.getString(_cursorIndexOfAppPkg);
        }
        final String _tmpCmpn_desc;
        if (_cursor.isNull(_cursorIndexOfCmpnDesc)) {
          _tmpCmpn_desc = null;
        } else {
          _tmpCmpn_desc = _cursor.getString(_cursorIndexOfCmpnDesc);
        }
        final int _tmpCampaignType;
        _tmpCampaignType = _cursor.getInt(_cursorIndexOfCampaignType);
        final String _tmpCorp_desc;
        if (_cursor.isNull(_cursorIndexOfCorpDesc)) {
          _tmpCorp_desc = null;
        } else {
          _tmpCorp_desc = _cursor.getString(_cursorIndexOfCorpDesc);
        }
        final String _tmpDetailYn;
        if (_cursor.isNull(_cursorIndexOfDetailYn)) {
          _tmpDetailYn = null;
        } else {
          _tmpDetailYn = _cursor.getString(_cursorIndexOfDetailYn);
        }
        final int _tmpFilterId;
        _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
        final String _tmpGoods_no;
        if (_cursor.isNull(_cursorIndexOfGoodsNo)) {
          _tmpGoods_no = null;
        } else {
          _tmpGoods_no = _cursor.getString(_cursorIndexOfGoodsNo);
        }
        final int _tmpIa_or1_cnt;
        _tmpIa_or1_cnt = _cursor.getInt(_cursorIndexOfIaOr1Cnt);
        final int _tmpIa_or2_cnt;
        _tmpIa_or2_cnt = _cursor.getInt(_cursorIndexOfIaOr2Cnt);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpInst_apps_and;
        if (_cursor.isNull(_cursorIndexOfInstAppsAnd)) {
          _tmpInst_apps_and = null;
        } else {
          _tmpInst_apps_and = _cursor.getString(_cursorIndexOfInstAppsAnd);
        }
        final String _tmpInst_apps_not;
        if (_cursor.isNull(_cursorIndexOfInstAppsNot)) {
          _tmpInst_apps_not = null;
        } else {
          _tmpInst_apps_not = _cursor.getString(_cursorIndexOfInstAppsNot);
        }
        final String _tmpInst_apps_or1;
        if (_cursor.isNull(_cursorIndexOfInstAppsOr1)) {
          _tmpInst_apps_or1 = null;
        } else {
          _tmpInst_apps_or1 = _cursor.getString(_cursorIndexOfInstAppsOr1);
        }
        final String _tmpInst_apps_or2;
        if (_cursor.isNull(_cursorIndexOfInstAppsOr2)) {
          _tmpInst_apps_or2 = null;
        } else {
          _tmpInst_apps_or2 = _cursor.getString(_cursorIndexOfInstAppsOr2);
        }
        final int _tmpLayout_id;
        _tmpLayout_id = _cursor.getInt(_cursorIndexOfLayoutId);
        final String _tmpLike_yn;
        if (_cursor.isNull(_cursorIndexOfLikeYn)) {
          _tmpLike_yn = null;
        } else {
          _tmpLike_yn = _cursor.getString(_cursorIndexOfLikeYn);
        }
        final boolean _tmpMultiYn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMultiYn);
        _tmpMultiYn = _tmp != 0;
        final boolean _tmpMulti_join_yn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMultiJoinYn);
        _tmpMulti_join_yn = _tmp_1 != 0;
        final String _tmpHideInstalled;
        if (_cursor.isNull(_cursorIndexOfHideInstalled)) {
          _tmpHideInstalled = null;
        } else {
          _tmpHideInstalled = _cursor.getString(_cursorIndexOfHideInstalled);
        }
        final long _tmpOrg_pnt_amt;
        _tmpOrg_pnt_amt = _cursor.getLong(_cursorIndexOfOrgPntAmt);
        final long _tmpOrg_price;
        _tmpOrg_price = _cursor.getLong(_cursorIndexOfOrgPrice);
        final String _tmpOsType;
        if (_cursor.isNull(_cursorIndexOfOsType)) {
          _tmpOsType = null;
        } else {
          _tmpOsType = _cursor.getString(_cursorIndexOfOsType);
        }
        final long _tmpPointAmount;
        _tmpPointAmount = _cursor.getLong(_cursorIndexOfPointAmount);
        final String _tmpPointUnit;
        if (_cursor.isNull(_cursorIndexOfPointUnit)) {
          _tmpPointUnit = null;
        } else {
          _tmpPointUnit = _cursor.getString(_cursorIndexOfPointUnit);
        }
        final long _tmpPrd_price;
        _tmpPrd_price = _cursor.getLong(_cursorIndexOfPrdPrice);
        final String _tmpWebview_yn;
        if (_cursor.isNull(_cursorIndexOfWebviewYn)) {
          _tmpWebview_yn = null;
        } else {
          _tmpWebview_yn = _cursor.getString(_cursorIndexOfWebviewYn);
        }
        final String _tmpClickUrl;
        if (_cursor.isNull(_cursorIndexOfClickUrl)) {
          _tmpClickUrl = null;
        } else {
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        }
        final String _tmpApp_desc;
        if (_cursor.isNull(_cursorIndexOfAppDesc)) {
          _tmpApp_desc = null;
        } else {
          _tmpApp_desc = _cursor.getString(_cursorIndexOfAppDesc);
        }
        final String _tmpApp_nm;
        if (_cursor.isNull(_cursorIndexOfAppNm)) {
          _tmpApp_nm = null;
        } else {
          _tmpApp_nm = _cursor.getString(_cursorIndexOfAppNm);
        }
        final String _tmpPayYn;
        if (_cursor.isNull(_cursorIndexOfPayYn)) {
          _tmpPayYn = null;
        } else {
          _tmpPayYn = _cursor.getString(_cursorIndexOfPayYn);
        }
        final int _tmpCnts_skip;
        _tmpCnts_skip = _cursor.getInt(_cursorIndexOfCntsSkip);
        final int _tmpCnts_type;
        _tmpCnts_type = _cursor.getInt(_cursorIndexOfCntsType);
        final String _tmpCheckUrl;
        if (_cursor.isNull(_cursorIndexOfCheckUrl)) {
          _tmpCheckUrl = null;
        } else {
          _tmpCheckUrl = _cursor.getString(_cursorIndexOfCheckUrl);
        }
        final boolean _tmpOnError;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOnError);
        _tmpOnError = _tmp_2 != 0;
        final boolean _tmpDayLimited;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDayLimited);
        _tmpDayLimited = _tmp_3 != 0;
        // The constructor call and the column reads above are repeated in all three read methods.
        // A column added, removed or reordered has to be changed in each of them and in
        // AdItemInsertAdapter, or reads and writes stop lining up.
        _item = new AdItemDto(_tmpAppId,_tmpActionId,_tmpAdType,_tmpAdid_yn,_tmpTitle,_tmpApp_pkg,_tmpCmpn_desc,_tmpCampaignType,_tmpCorp_desc,_tmpDetailYn,_tmpFilterId,_tmpGoods_no,_tmpIa_or1_cnt,_tmpIa_or2_cnt,_tmpIconUrl,_tmpImgUrl,_tmpInst_apps_and,_tmpInst_apps_not,_tmpInst_apps_or1,_tmpInst_apps_or2,_tmpLayout_id,_tmpLike_yn,_tmpMultiYn,_tmpMulti_join_yn,_tmpHideInstalled,_tmpOrg_pnt_amt,_tmpOrg_price,_tmpOsType,_tmpPointAmount,_tmpPointUnit,_tmpPrd_price,_tmpWebview_yn,_tmpClickUrl,_tmpApp_desc,_tmpApp_nm,_tmpPayYn,_tmpCnts_skip,_tmpCnts_type,_tmpCheckUrl,_tmpOnError,_tmpDayLimited);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed here even if building an item throws, so a bad row does
      // not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
  }
}
