/*
 * Grid cell listener whose inherited onClick just forwards to onItemClick, so both kinds of tap
 * behave alike.
 */
package grid

import app.audio.ImageListener

/**
 * The cells of one collection's grid report a tap here; an image cell's tap counts the same.
 */
interface CollectionItemListener : ImageListener {
    fun onItemClick()

    override fun onClick() = onItemClick()
}
