/*
 * Holds one PromotionHandler, created when this object is first used and shared by every caller.
 */
package promotion

/** The promotions that chat messages carry (a paid button's "promotion" object) and how they are shown. */
object JsonParser {
    val promotionHandler = PromotionHandler()
}
