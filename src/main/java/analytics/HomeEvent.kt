/*
 * Builds underscore-joined screen names from fixed steps, and toString supplies the underscore
 * that join relies on.
 */
package analytics

/**
 * Screen names of the home, written as routes like [ReferralKey]: Home.join(SkillInTag) + All is
 * "home_skill_in_tag_all".
 */
sealed class HomeEvent(val value: String) {
    /** This step followed by the next one. */
    fun join(next: HomeEvent): String = value + next

    /**
     * The leading underscore is the separator. Appending a step to any text, with + or in a
     * template, adds "_" and its value, while value itself has none.
     */
    override fun toString(): String = "_$value"

    object Home : HomeEvent("home")
    object SkillInTag : HomeEvent("skill_in_tag")
    object NewSkill : HomeEvent("new_skill")
    object All : HomeEvent("all")
}
