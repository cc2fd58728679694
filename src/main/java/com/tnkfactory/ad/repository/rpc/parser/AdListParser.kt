/*
 * Reads the server's ValueObject rows into AdListVo items one field at a time, and the publisher
 * block into PubInfo. The keys come either from Columns or are written as literal names.
 */
package com.tnkfactory.ad.repository.rpc.parser

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.PubInfo
import com.tnkfactory.ad.rwd.data.constants.Columns
import com.tnkfactory.framework.vo.ValueObject

/**
 * Turns the ad list response (its ad_list rows and pub_info) into AdListVo and PubInfo.
 */
object AdListParser {

    /**
     * Visits rows 0 to size minus 1 in order, so the list keeps the response's order, and a size
     * of 0 gives an empty list.
     */
    fun parseAdListItem(vo: ValueObject): ArrayList<AdListVo> {
        val list = ArrayList<AdListVo>()
        for (i in 0 until vo.size) {
            list.add(parseAdItem(vo.getRow(i)))
        }
        return list
    }

    /**
     * Yes/no string flags pass "N" as the fallback to getString, and hide_installed and check_url
     * feed the fields hideInstalled and checkUrl. onError always starts false, so isRemoved on a
     * freshly parsed item depends only on payYn.
     */
    fun parseAdItem(row: ValueObject): AdListVo = AdListVo(
        appId = row.getLong(Columns.APP_ID),
        actionId = row.getInt(Columns.ACTION_ID),
        adType = row.getInt(Columns.AD_TYPE),
        adid_yn = row.getString(Columns.ADID_YN, "N"),
        title = row.getString("title"),
        app_pkg = row.getString(Columns.APP_PACKAGE),
        cmpn_desc = row.getString("cmpn_desc"),
        campaignType = row.getInt(Columns.CAMPAIGN_TYPE),
        corp_desc = row.getString(Columns.CORP_DESC),
        detailYn = row.getString(Columns.DETAIL_YN, "N"),
        filterId = row.getInt(Columns.FILTER_ID),
        goods_no = row.getString("goods_no"),
        ia_or1_cnt = row.getInt(Columns.INSTALLED_APPS_OR1_CNT),
        ia_or2_cnt = row.getInt(Columns.INSTALLED_APPS_OR2_CNT),
        iconUrl = row.getString(Columns.ICON_URL),
        imgUrl = row.getString(Columns.IMAGE_URL),
        inst_apps_and = row.getString(Columns.INSTALLED_APPS_AND),
        inst_apps_not = row.getString(Columns.INSTALLED_APPS_NOT),
        inst_apps_or1 = row.getString(Columns.INSTALLED_APPS_OR1),
        inst_apps_or2 = row.getString(Columns.INSTALLED_APPS_OR2),
        layout_id = row.getInt(Columns.LAYOUT_ID),
        like_yn = row.getString("like_yn", "N"),
        multiYn = row.getBoolean(Columns.MULTI_YN),
        multi_join_yn = row.getBoolean("multi_join_yn"),
        hideInstalled = row.getString("hide_installed", "N"),
        org_pnt_amt = row.getLong(Columns.ORG_PNT_AMT),
        org_price = row.getLong(Columns.ORG_PRICE),
        osType = row.getString(Columns.OS_TYPE),
        pointAmount = row.getLong(Columns.POINT_AMOUNT),
        pointUnit = row.getString(Columns.POINT_UNIT),
        prd_price = row.getLong(Columns.PRD_PRICE),
        webview_yn = row.getString(Columns.WEBVIEW_YN, "N"),
        clickUrl = row.getString(Columns.CLICK_URL),
        app_desc = row.getString("app_desc"),
        app_nm = row.getString(Columns.APP_NAME),
        payYn = row.getString(Columns.PAY_YN, "N"),
        cnts_skip = row.getInt("cnts_skip"),
        cnts_type = row.getInt("cnts_type"),
        checkUrl = row.getString("check_url"),
        onError = false,
        dayLimited = row.getBoolean("day_limited"),
    )

    /**
     * Reads three fields of the publisher block. pnt_unit uses the same Columns.POINT_UNIT key as
     * the ad rows' pointUnit.
     */
    fun parsePubInfo(vo: ValueObject): PubInfo = PubInfo(
        ctype_surl = vo.getString("ctype_surl"),
        pnt_unit = vo.getString(Columns.POINT_UNIT),
        multi_pnt = vo.getLong("multi_pnt"),
    )
}
