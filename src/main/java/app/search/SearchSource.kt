/*
 * Maps each way of starting a search one-to-one onto the SearchIssueSource constant of the same
 * name.
 */
package app.search


/** How the user started a search (typed, a recent keyword, an issue tag, the popular ranking). */
enum class SearchSource(val issueSource: SearchIssueSource) {
    Typing(SearchIssueSource.Typing),
    Recent(SearchIssueSource.Recent),
    IssueTag(SearchIssueSource.IssueTag),
    Trading(SearchIssueSource.Trading),
}
