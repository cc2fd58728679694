/*
 * Each value is its own bit, so LEFT or TOP is 5, and 5 and TOP is nonzero.
 */
package com.tnkfactory.ad.off

/**
 * Bit flags telling where an item sits in its row or list (combined with or / and).
 */
object TnkDirection {
    const val NONE = 0
    const val LEFT = 1
    const val RIGHT = 2
    const val TOP = 4
    const val BOTTOM = 8
}
