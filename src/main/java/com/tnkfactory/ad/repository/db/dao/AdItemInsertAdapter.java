/*
 * Maps one AdItemDto onto a 41-placeholder INSERT. createQuery gives the SQL, and bind fills each
 * placeholder from the entity's getters in the order the columns are listed.
 * AdItemDao_Impl.insertAll uses it through EntityInsertionAdapter.insert, which binds and runs the
 * statement once per entity inside insertAll's transaction. The read methods in AdItemDao_Impl
 * expect the same column names and the same encodings: NULL for missing strings and 1 or 0 for
 * booleans.
 */
package com.tnkfactory.ad.repository.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tnkfactory.ad.repository.db.entity.AdItemDto;

public final class AdItemInsertAdapter extends EntityInsertionAdapter<AdItemDto> {
  public AdItemInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict fail the statement with an exception instead of
    // replacing or skipping the row. The column list and the question marks must keep the same
    // count and order as the indexes used in bind.
    return "INSERT OR ABORT INTO `AdItemDto` (`appId`,`actionId`,`adType`,`adid_yn`,`title`,`app_pkg`,`cmpn_desc`,`campaignType`,`corp_desc`,`detailYn`,`filterId`,`goods_no`,`ia_or1_cnt`,`ia_or2_cnt`,`iconUrl`,`imgUrl`,`inst_apps_and`,`inst_apps_not`,`inst_apps_or1`,`inst_apps_or2`,`layout_id`,`like_yn`,`multiYn`,`multi_join_yn`,`hideInstalled`,`org_pnt_amt`,`org_price`,`osType`,`pointAmount`,`pointUnit`,`prd_price`,`webview_yn`,`clickUrl`,`app_desc`,`app_nm`,`payYn`,`cnts_skip`,`cnts_type`,`checkUrl`,`onError`,`dayLimited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, AdItemDto entity) {
    // Indexes are 1-based and follow the column list: 1 is appId, 11 is filterId and 41 is
    // dayLimited.
    stmt.bindLong(1, entity.getAppId());
    stmt.bindLong(2, entity.getActionId());
    stmt.bindLong(3, entity.getAdType());
    // Nullable strings bind an explicit NULL because bindString does not accept a null value. Each
    // String field below follows this same check.
    if (entity.getAdid_yn() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.getAdid_yn());
    }
    if (entity.getTitle() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getTitle());
    }
    if (entity.getApp_pkg() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, entity.getApp_pkg());
    }
    if (entity.getCmpn_desc() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, entity.getCmpn_desc());
    }
    stmt.bindLong(8, entity.getCampaignType());
    if (entity.getCorp_desc() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, entity.getCorp_desc());
    }
    if (entity.getDetailYn() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, entity.getDetailYn());
    }
    stmt.bindLong(11, entity.getFilterId());
    if (entity.getGoods_no() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, entity.getGoods_no());
    }
    stmt.bindLong(13, entity.getIa_or1_cnt());
    stmt.bindLong(14, entity.getIa_or2_cnt());
    if (entity.getIconUrl() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, entity.getIconUrl());
    }
    if (entity.getImgUrl() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, entity.getImgUrl());
    }
    if (entity.getInst_apps_and() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, entity.getInst_apps_and());
    }
    if (entity.getInst_apps_not() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, entity.getInst_apps_not());
    }
    if (entity.getInst_apps_or1() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, entity.getInst_apps_or1());
    }
    if (entity.getInst_apps_or2() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, entity.getInst_apps_or2());
    }
    stmt.bindLong(21, entity.getLayout_id());
    if (entity.getLike_yn() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, entity.getLike_yn());
    }
    final int _tmp;
    // Booleans become 1 or 0 before binding, the form the read methods turn back into true for any
    // nonzero value. multiYn at index 23 and multi_join_yn at index 24 sit next to each other and
    // are easy to swap.
    _tmp = entity.getMultiYn() ? 1 : 0;
    stmt.bindLong(23, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getMulti_join_yn() ? 1 : 0;
    stmt.bindLong(24, _tmp_1);
    if (entity.getHideInstalled() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, entity.getHideInstalled());
    }
    stmt.bindLong(26, entity.getOrg_pnt_amt());
    stmt.bindLong(27, entity.getOrg_price());
    if (entity.getOsType() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, entity.getOsType());
    }
    stmt.bindLong(29, entity.getPointAmount());
    if (entity.getPointUnit() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, entity.getPointUnit());
    }
    stmt.bindLong(31, entity.getPrd_price());
    if (entity.getWebview_yn() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, entity.getWebview_yn());
    }
    if (entity.getClickUrl() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, entity.getClickUrl());
    }
    if (entity.getApp_desc() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, entity.getApp_desc());
    }
    if (entity.getApp_nm() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, entity.getApp_nm());
    }
    if (entity.getPayYn() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, entity.getPayYn());
    }
    stmt.bindLong(37, entity.getCnts_skip());
    stmt.bindLong(38, entity.getCnts_type());
    if (entity.getCheckUrl() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, entity.getCheckUrl());
    }
    final int _tmp_2;
    // onError and dayLimited fill the last two placeholders, indexes 40 and 41, with the same 1 or
    // 0 encoding. Index 41 being last is what makes the binding count match the 41 question marks.
    _tmp_2 = entity.getOnError() ? 1 : 0;
    stmt.bindLong(40, _tmp_2);
    final int _tmp_3;
    _tmp_3 = entity.getDayLimited() ? 1 : 0;
    stmt.bindLong(41, _tmp_3);
  }
}
