/*
 * A closed set of three states; only Shown carries data, so a when over them can be exhaustive.
 */
package promotionstate

/**
 * What the promotion screen shows: nothing, the page at [Shown.url], or the retry screen.
 */
sealed class Promotion {
    object None : Promotion()

    data class Shown(val url: String) : Promotion()

    object Error : Promotion()
}
