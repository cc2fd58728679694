package com.tnkfactory.ad.off.data

import android.content.Context
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.Utils

/**
 * One ad of the offerwall list, as the ad list response gives it (see AdListParser) and the local
 * ad table keeps it (AdItemDto). Flags ending in _yn / Yn hold "Y" or "N".
 */
data class AdListVo(
    var appId: Long = 0L,
    var actionId: Int = 0,
    var adType: Int = 0,
    var adid_yn: String = "N",
    var title: String = "",
    var app_pkg: String = "",
    var cmpn_desc: String = "",
    var campaignType: Int = 0,
    var corp_desc: String = "",
    var detailYn: String = "N",
    var filterId: Int = 0,
    var goods_no: String = "",
    var ia_or1_cnt: Int = 0,
    var ia_or2_cnt: Int = 0,
    var iconUrl: String = "",
    var imgUrl: String = "",
    var inst_apps_and: String = "",
    var inst_apps_not: String = "",
    var inst_apps_or1: String = "",
    var inst_apps_or2: String = "",
    var layout_id: Int = 0,
    var like_yn: String = "N",
    var multiYn: Boolean = false,
    var multi_join_yn: Boolean = false,
    var hideInstalled: String = "N",
    var org_pnt_amt: Long = 0L,
    var org_price: Long = 0L,
    var osType: String = "",
    var pointAmount: Long = 0L,
    var pointUnit: String = "",
    var prd_price: Long = 0L,
    var webview_yn: String = "N",
    var clickUrl: String = "",
    var app_desc: String = "",
    var app_nm: String = "",
    var payYn: String = "N",
    var cnts_skip: Int = 0,
    var cnts_type: Int = 0,
    var checkUrl: String = "",
    var onError: Boolean = false,
    var dayLimited: Boolean = false,
)

/** Whether the ad's app (app_pkg) is installed on this device. */
fun isInstalled(adItem: AdListVo, context: Context): Boolean =
    adItem.app_pkg.isNotEmpty() && Utils.isPackageInstalled(context, adItem.app_pkg)

/** Whether the user clicked the ad (its click is recorded) before the app got installed. */
fun hasValidClick(adItem: AdListVo, context: Context): Boolean =
    Settings.getClickTime(context, adItem.appId) > 0L

/** An install ad whose app was installed after a recorded click: the install is done. */
fun isInstallComplete(adItem: AdListVo, context: Context): Boolean =
    isInstalled(adItem, context) && hasValidClick(adItem, context)

/** Whether the ad was taken off the list (already paid or hidden by the user). */
fun isRemoved(adItem: AdListVo): Boolean = adItem.payYn == "Y" || adItem.onError
