/*
 * Paginator passes each next-page query it holds here once, then forgets it.
 */
package app.paging

/** A list source that loads the page a server's next-page query names. */
interface NextPageLoader {
    fun loadNextPage(nextQuery: String)
}
