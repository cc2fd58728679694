/*
 * Builds one curation section. Each ad becomes a view item, a header is made from the curation
 * title, and onUpdate sends the header, the remaining items and a divider to update.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.tnkfactory.ad.style.ITnkOffAdCuration
import com.tnkfactory.ad.style.ITnkOffAdItem

class TnkCurationNormal : ITnkOffAdCuration() {

    var header: TnkCurationHeader? = null
    var arrCurationItem: ArrayList<ITnkOffAdItem> = ArrayList()
    var divider = TnkAdCurationSecondaryDividerItem()

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun onCreateCuration(tnkContext: TnkContext, curation: AdListCuration, arrAdItem: List<AdListVo>) {
        super.onCreateCuration(tnkContext, curation, arrAdItem)

        // Items are appended and the list is never cleared here, so a second call keeps the
        // earlier items as well.
        arrAdItem.forEach {
            arrCurationItem.add(makeViewItem(tnkContext, it))
        }
        // The header is built only once, so later calls keep the first title.
        if (header == null) {
            header = TnkCurationHeader(curation.crt_title)
        }
        onUpdate()
    }

    override fun onUpdate(): Boolean {
        // Prunes every item whose ad isRemoved flags, so each update also drops ads removed since
        // the last one.
        arrCurationItem.filter { isRemoved(it.adItem) }.let {
            arrCurationItem.removeAll(it)
        }

        if (arrCurationItem.size < 1) {
            // 해당 큐레이션(컨테이너)에 아무 광고도 없으면 리턴
            clear()
            return true
        }

        // Rows go out in a fixed order: header if set, then the ads, then the divider. For
        // example, two ads give four rows.
        ArrayList<Any>().apply {
            header?.let {
                add(it)
            }
            addAll(arrCurationItem)
            add(divider)
        }.let { update(it) }

        // At least one item is left at this point, so this returns true.
        return arrCurationItem.size > 0
    }
}
