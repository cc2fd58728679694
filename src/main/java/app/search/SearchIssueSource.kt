/*
 * Each constant carries the exact lowercase string that is sent, and IssueTag's uses an
 * underscore.
 */
package app.search

/** Where a search came from, as the server's "source" query of api/search takes it. */
enum class SearchIssueSource(val value: String) {
    Typing("typing"),
    Recent("recent"),
    IssueTag("issue_tag"),
    Trading("trading"),
}
