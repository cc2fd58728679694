/*
 * Carries one measurement of the new-skill section: its margins, two half heights and its skills.
 */
package bus

/**
 * The measured layout of the home's new-skill section.
 */
object LayoutOptions {
    class LayoutParams(
        val heightMargins: Int,
        val firstHalfHeight: Int,
        val secondHalfHeight: Int,
        val skills: List<*>,
    )
}
