/*
 * Picks the heart tab page for a deep link and selects it on the HeartFragment found by its tag.
 * If that fragment is not there nothing happens, and if its tabs are not loaded yet the choice is
 * kept until they are.
 */
package com.evnetra.hellobot.heart

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart.model.HeartTabId
import com.evnetra.hellobot.main.MainTab

/**
 * Deep links to the HEART tab (hosts heart and training_offerwall): Main has already shown the tab;
 * this picks the page, the first path segment naming a tab id (heart://coin/...,
 * heart://secondOfferWall) and training_offerwall the first offerwall.
 */
object HeartNavigator {

    fun open(activity: AppCompatActivity, deepLinkUri: Uri) {
        val tabId = if (deepLinkUri.host == activity.getString(R.string.host_training_offerwall)) {
            HeartTabId.FirstOfferWall
        } else {
            // An unknown or absent first path segment falls back to Coin.
            HeartTabId.getId(deepLinkUri.pathSegments.firstOrNull()) ?: HeartTabId.Coin
        }
        (activity.supportFragmentManager.findFragmentByTag(MainTab.HEART.name) as? HeartFragment)?.selectTab(tabId)
    }
}
