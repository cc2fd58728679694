/*
 * Base of a curation block in the offerwall list. A subclass overriding onCreateCuration must call
 * super, because that call sets tnkContext and curation before onUpdate reads them. Rows are then
 * built with makeViewItem and handed to update.
 */
package com.tnkfactory.ad.style

import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * A curation block of the offerwall list (a section of rows): onCreateCuration fills it from the
 * curation and its ads, onUpdate refreshes it (true when it changed).
 */
abstract class ITnkOffAdCuration : Section() {
    /**
     * Set only in onCreateCuration, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tnkContext: TnkContext
    lateinit var curation: AdListCuration

    @Throws(IllegalAccessException::class, InstantiationException::class)
    open fun onCreateCuration(tnkContext: TnkContext, curation: AdListCuration, arrAdItem: List<AdListVo>) {
        this.tnkContext = tnkContext
        this.curation = curation
    }

    abstract fun onUpdate(): Boolean

    /** The row of one ad, drawn by the item class of the ad's layout type. */
    fun makeViewItem(tnkContext: TnkContext, adItem: AdListVo): ITnkOffAdItem =
        ITnkOffAdItem.newInstance(tnkContext, TnkAdConfig.getLayoutInfo(adItem.layout_id).viewClass, adItem)

    /** Replaces the rows with items (each a Group: header, ad rows, divider). */
    fun update(items: List<Any>) {
        // Each item is cast to Group, so passing anything that is not a Group throws
        // ClassCastException.
        super.update(items.map { it as Group })
    }
}
