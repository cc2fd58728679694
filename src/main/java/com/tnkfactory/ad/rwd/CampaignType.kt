/*
 * Keeps a process-wide map from campaign type number to display name, filled by updateCampaignType
 * and read by getName.
 */
package com.tnkfactory.ad.rwd

import android.content.Context
import org.json.JSONArray
import java.net.URL

/**
 * Names of the campaign types (install, run, sign up ...), served by the publisher's ctype_surl.
 */
object CampaignType {
    private val names = HashMap<Int, String>()

    /**
     * A type that was never loaded gets an empty string.
     */
    fun getName(campaignType: Int): String = names[campaignType] ?: ""

    /**
     * Reads the type names from url (a JSON array of {"cmpn_type", "type_nm"}); blocks, so it runs
     * off the main thread. A blank url keeps the names as they are.
     */
    fun updateCampaignType(context: Context, url: String) {
        if (url.isBlank()) return
        // Network and JSON errors are not caught here; they reach the caller and leave names
        // unchanged.
        val array = JSONArray(URL(url).readText())
        synchronized(names) {
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                // An item without cmpn_type is stored under 0, and a repeated type keeps its last
                // name.
                names[item.optInt("cmpn_type")] = item.optString("type_nm")
            }
        }
    }
}
