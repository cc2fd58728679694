/*
 * Process-wide settings the offerwall reads while drawing rows. Item views check usePointUnit on
 * every bind, and getLayoutInfo maps a layout type to the ITnkOffAdItem class that draws it.
 */
package com.tnkfactory.ad

import com.tnkfactory.ad.basic.TnkAdListCpsB
import com.tnkfactory.ad.basic.TnkAdListItemFeed
import com.tnkfactory.ad.basic.TnkAdListItemIcon
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlin.reflect.KClass

/**
 * Settings of the offerwall's look: whether points show their unit text (or the point icon), the
 * ad server address, and which item class draws each layout type.
 */
object TnkAdConfig {
    var usePointUnit: Boolean = false

    var serverUrl: String = "http://127.0.0.1:18080/tnk"

    class LayoutInfo(val viewClass: KClass<out ITnkOffAdItem>)

    private val layouts = hashMapOf<Int, LayoutInfo>(
        TnkLayoutType.AD_LIST_BASIC to LayoutInfo(TnkAdListItemIcon::class),
        TnkLayoutType.AD_LIST_CPS to LayoutInfo(TnkAdListCpsB::class),
        TnkLayoutType.AD_LIST_NEWS to LayoutInfo(TnkAdListItemFeed::class),
    )

    /** The item class of a layout type; an unknown type gets the basic icon item. */
    fun getLayoutInfo(layoutType: Int): LayoutInfo = layouts[layoutType] ?: layouts.getValue(TnkLayoutType.AD_LIST_BASIC)

    /**
     * Adds a type or replaces its class, and every later getLayoutInfo for that type returns the
     * new one. Replacing AD_LIST_BASIC also changes the fallback for unknown types.
     */
    fun setLayoutInfo(layoutType: Int, viewClass: KClass<out ITnkOffAdItem>) {
        layouts[layoutType] = LayoutInfo(viewClass)
    }
}
