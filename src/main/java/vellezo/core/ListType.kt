/*
 * Feed is its only constant.
 */
package vellezo.core

/** How the offerwall's list shows its ads. */
enum class ListType {
    Feed
}
