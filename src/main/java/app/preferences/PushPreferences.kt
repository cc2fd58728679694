/*
 * Reads the push flag and, for each kind of refused offer, a count and an optional last-refusal
 * Date. The short-named defaults only forward to those getters, so implementers supply just the
 * getters, and isPushFlagSet and isPushDisabled are exact opposites.
 */
package app.preferences

import java.util.Date

/**
 * The stored push settings and the counts and dates of the refused push offers, which decide
 * whether a push offer may be shown again.
 */
interface PushPreferences {
    fun isPushDayOn(): Boolean
    fun getPushDisallowNumber(): Int
    /**
     * Nullable, so callers must handle a refusal kind with no stored time.
     */
    fun getPushDisallowTime(): Date?
    fun getExitBadaNightDisallowNumber(): Int
    fun getExitBadaNightDisallowTime(): Date?
    fun getSkillInNightDisallowNumber(): Int
    fun getSkillInNightDisallowTime(): Date?
    fun getTryBadaNightDisallowNumber(): Int
    fun getTryBadaNightDisallowTime(): Date?

    /** Whether the stored push flag is on. */
    fun isPushFlagSet(): Boolean = isPushDayOn()

    /** Whether pushes are switched off, so no night push may be offered. */
    fun isPushDisabled(): Boolean = !isPushDayOn()

    /**
     * Each alias maps to one getter: exit to ExitBadaNight, dialog to PushDisallow, nightPush to
     * SkillInNight, tryBada to TryBadaNight.
     */
    fun exitCount(): Int = getExitBadaNightDisallowNumber()
    fun exitDate(): Date? = getExitBadaNightDisallowTime()
    fun dialogCount(): Int = getPushDisallowNumber()
    fun dialogDate(): Date? = getPushDisallowTime()
    fun nightPushCount(): Int = getSkillInNightDisallowNumber()
    fun nightPushDate(): Date? = getSkillInNightDisallowTime()
    fun tryBadaCount(): Int = getTryBadaNightDisallowNumber()
    fun tryBadaDate(): Date? = getTryBadaNightDisallowTime()
}
