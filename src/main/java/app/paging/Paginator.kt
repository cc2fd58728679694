/*
 * Keeps the next page's query and passes it to the loader at most once, until updateNextQuery sets
 * another.
 */
package app.paging

/**
 * The load-more row at the end of a paged list: it holds the query of the next page, and asks its
 * loader for that page once.
 */
class Paginator(private val loader: NextPageLoader, private var nextQuery: String?) {

    fun updateNextQuery(nextQuery: String?) {
        this.nextQuery = nextQuery
    }

    fun loadNextPage() {
        // Null means there is no next page, or that its query was already handed over.
        val query = nextQuery ?: return
        nextQuery = null
        loader.loadNextPage(query)
    }
}
