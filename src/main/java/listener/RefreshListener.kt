/*
 * One method: callers invoke onRefresh to ask the implementer to reload.
 */
package listener

/** A screen whose content can be loaded again on request. */
interface RefreshListener {
    fun onRefresh()
}
