/*
 * Uses the same route scheme as PurchaseEvent and HomeEvent, but as its own sealed type, so join
 * accepts only ReferralKey steps. Mixing types takes plain string concatenation, which still
 * inserts the underscore through toString.
 */
package analytics

/**
 * Where the home's skills and banners were opened from, written as routes like
 * analytics.PurchaseEvent: Home.join(SkillInTag) is "home_skill_in_tag".
 */
sealed class ReferralKey(val value: String) {
    /** This step followed by the next one. */
    fun join(next: ReferralKey): String = value + next

    /**
     * The leading underscore is the route separator, so HomeBanner.join(EventBanner) is
     * "home_banner_event_banner".
     */
    override fun toString(): String = "_$value"

    object Home : ReferralKey("home")
    object HomeBanner : ReferralKey("home_banner")
    object CategoryHome : ReferralKey("category_home")
    object EventBanner : ReferralKey("event_banner")
    object SkillInTag : ReferralKey("skill_in_tag")
    object FreeSkill : ReferralKey("free_skill")
    object Todays : ReferralKey("todays")
    object Tomorrows : ReferralKey("tomorrows")
}
