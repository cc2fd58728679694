/*
 * Gives Java callers static entry points to the list helpers; updateListInPlace forwards to the
 * extension imported under the alias updateInPlace.
 */
package app.common.util

import app.common.util.updateListInPlace as updateInPlace

/**
 * The list helpers of ListUtil.kt, called as ListUtil.x(list, ..).
 */
object ListUtil {
    @JvmStatic
    fun <T : Any> updateListInPlace(list: ArrayList<T>, changed: List<T>) = list.updateInPlace(changed)

    /** The same items in the same order (null counts as empty). */
    @JvmStatic
    fun <T> sameContents(first: List<T>?, second: List<T>?): Boolean = (first ?: emptyList<T>()) == (second ?: emptyList<T>())
}
