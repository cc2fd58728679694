/*
 * Stores an AdListVo as one Room row keyed by appId. from copies every field of a list item into a
 * row, and toAdListVo copies them back, so the two classes must keep the same fields. Room names
 * the table after the class, and the DAO's adItemDto queries still match because SQLite table
 * names ignore case.
 */
package com.tnkfactory.ad.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tnkfactory.ad.off.data.AdListVo

/**
 * One ad of the list as the local ad database keeps it (table AdItemDto, one row per appId).
 */
@Entity
data class AdItemDto(
    @PrimaryKey val appId: Long,
    val actionId: Int,
    val adType: Int,
    val adid_yn: String,
    val title: String,
    val app_pkg: String,
    val cmpn_desc: String,
    val campaignType: Int,
    val corp_desc: String,
    val detailYn: String,
    val filterId: Int,
    val goods_no: String,
    val ia_or1_cnt: Int,
    val ia_or2_cnt: Int,
    val iconUrl: String,
    val imgUrl: String,
    val inst_apps_and: String,
    val inst_apps_not: String,
    val inst_apps_or1: String,
    val inst_apps_or2: String,
    val layout_id: Int,
    val like_yn: String,
    val multiYn: Boolean,
    val multi_join_yn: Boolean,
    val hideInstalled: String,
    val org_pnt_amt: Long,
    val org_price: Long,
    val osType: String,
    val pointAmount: Long,
    val pointUnit: String,
    val prd_price: Long,
    val webview_yn: String,
    val clickUrl: String,
    val app_desc: String,
    val app_nm: String,
    val payYn: String,
    val cnts_skip: Int,
    val cnts_type: Int,
    val checkUrl: String,
    val onError: Boolean,
    val dayLimited: Boolean,
) {
    /**
     * Arguments are positional and follow AdListVo's constructor order. Swapping two fields of the
     * same type, such as iconUrl and imgUrl, would still compile and silently exchange their data.
     */
    fun toAdListVo(): AdListVo = AdListVo(
        appId, actionId, adType, adid_yn, title, app_pkg, cmpn_desc, campaignType, corp_desc, detailYn, filterId,
        goods_no, ia_or1_cnt, ia_or2_cnt, iconUrl, imgUrl, inst_apps_and, inst_apps_not, inst_apps_or1, inst_apps_or2,
        layout_id, like_yn, multiYn, multi_join_yn, hideInstalled, org_pnt_amt, org_price, osType, pointAmount,
        pointUnit, prd_price, webview_yn, clickUrl, app_desc, app_nm, payYn, cnts_skip, cnts_type, checkUrl, onError,
        dayLimited
    )

    companion object {
        // The same positional order applies here. The row holds only vals of numbers and strings,
        // so later changes to vo do not reach a row already built.
        fun from(vo: AdListVo): AdItemDto = AdItemDto(
            vo.appId, vo.actionId, vo.adType, vo.adid_yn, vo.title, vo.app_pkg, vo.cmpn_desc, vo.campaignType,
            vo.corp_desc, vo.detailYn, vo.filterId, vo.goods_no, vo.ia_or1_cnt, vo.ia_or2_cnt, vo.iconUrl, vo.imgUrl,
            vo.inst_apps_and, vo.inst_apps_not, vo.inst_apps_or1, vo.inst_apps_or2, vo.layout_id, vo.like_yn,
            vo.multiYn, vo.multi_join_yn, vo.hideInstalled, vo.org_pnt_amt, vo.org_price, vo.osType, vo.pointAmount,
            vo.pointUnit, vo.prd_price, vo.webview_yn, vo.clickUrl, vo.app_desc, vo.app_nm, vo.payYn, vo.cnts_skip,
            vo.cnts_type, vo.checkUrl, vo.onError, vo.dayLimited
        )
    }
}
