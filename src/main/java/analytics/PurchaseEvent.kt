/*
 * Each object is one step of a referral route and keeps its text in value. Every accessor returns
 * that same value. Routes are built by string concatenation: join, toRoute and withSource give the
 * same result, and the leading underscore from toString is the separator, so only the first step
 * is written without one.
 */
package analytics

/**
 * Where a purchase or a skill was started from (the referral the server and analytics get). A
 * route is written from its steps: Home.join(SkillInTag) is "home_skill_in_tag", and a step added
 * to a route text ("..." + FreeSkill) is appended as "_free_skill".
 */
sealed class PurchaseEvent(val value: String) {
    /**
     * referral, eventName, key, id and from, plus the eventName() and key() functions, all return
     * value unchanged, so callers can use whichever name fits.
     */
    val referral: String
        get() = value

    val eventName: String
        get() = value

    val key: String
        get() = value

    val id: String
        get() = value

    val from: String
        get() = value

    fun eventName(): String = value

    fun key(): String = value

    /** This step followed by the next one. */
    fun join(next: PurchaseEvent): String = value + next

    /**
     * toRoute and withSource only call join, so Chat.toRoute(FreeSkill) is "chat_free_skill".
     */
    fun toRoute(next: PurchaseEvent): String = join(next)

    fun withSource(next: PurchaseEvent): String = join(next)

    /**
     * Gives the "_" separator. "home" + Todays is "home_todays", and Home.join(SkillInTag) +
     * FreeSkill is "home_skill_in_tag_free_skill". A step printed alone also starts with the
     * underscore, so use value for the bare text.
     */
    override fun toString(): String = "_$value"

    object Home : PurchaseEvent("home")
    object Chat : PurchaseEvent("chat")
    object Chatroom : PurchaseEvent("chatroom")
    object Profile : PurchaseEvent("profile")
    object More : PurchaseEvent("more")
    object Purchased : PurchaseEvent("purchased")
    object SearchResult : PurchaseEvent("search_result")
    object CategorySearch : PurchaseEvent("category_search")
    object SkillHistory : PurchaseEvent("skill_history")
    object HistoryRecommendedSkill : PurchaseEvent("history_recommended_skill")
    object ResultImageCollection : PurchaseEvent("result_image_collection")
    object RedeemCode : PurchaseEvent("redeem_code")
    object AdBot : PurchaseEvent("ad_bot")
    object CoachingProgram : PurchaseEvent("coaching_program")
    object SkillDescription : PurchaseEvent("skill_description")
    object FeaturedBanner : PurchaseEvent("featured_banner")
    object SkillInCategory : PurchaseEvent("skill_in_category")
    object NewSkill : PurchaseEvent("new_skill")
    object SkillInTag : PurchaseEvent("skill_in_tag")
    object Todays : PurchaseEvent("todays")
    object Tomorrows : PurchaseEvent("tomorrows")
    object AppFree : PurchaseEvent("app_free")
    object Recommended : PurchaseEvent("recommended")
    object FreeSkill : PurchaseEvent("free_skill")
    object SkillReview : PurchaseEvent("skill_review")
    object MyAmoonyang : PurchaseEvent("my_amoonyang")
    object EventBanner : PurchaseEvent("event_banner")
    object Goods : PurchaseEvent("goods")
    /**
     * Here, as with FixedMenu and HeartStore, the text sent is the given string, not one formed
     * from the object's name. Code that matches referral text must use that string.
     */
    object RelationReportBridges : PurchaseEvent("cyrolix_bridges")
    object PackageSkill : PurchaseEvent("package_skill")
    object AlreadyUsed : PurchaseEvent("already_used")
    object FixedMenu : PurchaseEvent("torda_vel")
    object Pay : PurchaseEvent("pay")
    object HeartStore : PurchaseEvent("obbe_vo")
}
