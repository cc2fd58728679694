/*
 * Integer codes of the ad list item layouts: basic, shopping (CPS) and news.
 */
package com.tnkfactory.ad.rwd.data.layout

/**
 * Layout types of the ad list items (see TnkAdConfig.getLayoutInfo).
 */
object TnkLayoutType {
    const val AD_LIST_BASIC = 0
    const val AD_LIST_CPS = 10
    const val AD_LIST_NEWS = 20
}
