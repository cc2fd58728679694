/*
 * Base of one ad row. newInstance builds the subclass by reflection and then fills tnkContext and
 * adItem. Both must be set before onItemClick or adEventHandler is used, and clicks are passed on
 * to the context's event handler.
 */
package com.tnkfactory.ad.style

import android.view.View
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.reflect.KClass

/**
 * One ad row of the offerwall's lists. Made by newInstance (the item class must have a no-argument
 * constructor); direction holds TnkDirection flags of where it sits, mPosition its index.
 */
abstract class ITnkOffAdItem : Item<GroupieViewHolder>() {
    lateinit var tnkContext: TnkContext
    lateinit var adItem: AdListVo

    /** The bound view; set by bind. */
    lateinit var root: View

    /**
     * Stays TnkDirection.NONE until the list sets the row's position flags.
     */
    var direction: Int = TnkDirection.NONE

    var mPosition: Int = 0

    /**
     * Read from tnkContext on each access, so it always goes to the handler of the context this
     * item was given.
     */
    val adEventHandler: AdEventHandler
        get() = tnkContext.eventHandler

    open fun setPosition(position: Int) {
        mPosition = position
    }

    /** A click on the ad opens it. */
    open fun onItemClick() {
        adEventHandler.onClickItem(adItem)
    }

    companion object {
        fun newInstance(tnkContext: TnkContext, itemClass: KClass<out ITnkOffAdItem>, adItem: AdListVo): ITnkOffAdItem {
            // Throws NoSuchMethodException without a no-argument constructor, and
            // IllegalAccessException when that constructor is private.
            val item = itemClass.java.getDeclaredConstructor().newInstance()
            item.tnkContext = tnkContext
            item.adItem = adItem
            return item
        }
    }
}
