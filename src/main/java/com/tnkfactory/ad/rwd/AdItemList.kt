/*
 * Collects AdListVo entries in insertion order through add and exposes them both directly through
 * the mutable adItems and as a separate copy through adList.
 */
package com.tnkfactory.ad.rwd

import android.content.Context
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.api.ServiceTask

class AdItemList(val serviceTask: ServiceTask) {
    var adItems = ArrayList<AdListVo>()
    private val earnHistory = HashMap<String, Float>()
    private val listHistory = ArrayList<Int>()

    val adList: ArrayList<AdListVo>
        get() {
            // Each read builds a new shallow copy, so callers can change the returned list without
            // affecting adItems, though the AdListVo objects themselves are shared.
            val list = ArrayList<AdListVo>()
            list.addAll(adItems)
            return list
        }

    fun add(adItem: AdListVo) {
        this.adItems.add(adItem)
    }

    override fun toString(): String {
        return adItems.toString()
    }

    companion object {

        fun getEarnPoints(context: Context): Long {
            return 0
        }
    }
}
