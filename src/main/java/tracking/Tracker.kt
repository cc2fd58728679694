/*
 * Interface whose default methods send profile events, so an implementer needs no code of its own.
 * Each method sends one named event with its arguments as parameters, nulls included.
 * logScreenView sits in the companion and is static for Java callers.
 */
package tracking

import analytics.logAnalyticsEvent

/**
 * Analytics of the profile editing screens: what the user chose for their character and birthday.
 */
interface Tracker {
    fun trackCharacter(character: Any?, name: String?) {
        logAnalyticsEvent("track_character", "character" to character, "name" to name)
    }

    fun trackBirthday(year: Int, month: Int, day: Int, horoscope: Any?) {
        logAnalyticsEvent("track_birthday", "year" to year, "month" to month, "day" to day, "horoscope" to horoscope)
    }

    companion object {
        /** A screen was shown. */
        @JvmStatic
        fun logScreenView(screenName: String) {
            logAnalyticsEvent("screen_view", "screen_name" to screenName)
        }
    }
}
