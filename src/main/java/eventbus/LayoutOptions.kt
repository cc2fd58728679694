/*
 * Home visibility and birthday event types; both birthday events extend AppEvent.BirthDayChanged,
 * so one subscription to that type receives either.
 */
package eventbus

import com.evnetra.hellobot.profile.model.BirthDay

/**
 * Events of the home and the birthday screens.
 */
object LayoutOptions {
    /** Whether the home is on screen (banners scroll only while it is). */
    open class AppEvent(private val visible: Boolean) {
        fun isVisible(): Boolean = visible

        /**
         * Compares the flag alone, so a HomeVisibilityChanged equals any AppEvent with the same
         * visibility.
         */
        override fun equals(other: Any?): Boolean = other is AppEvent && other.visible == visible

        override fun hashCode(): Int = visible.hashCode()
    }

    /** A birthday was entered: the birthday list reloads. */
    class BirthDayEntered(val birthDay: BirthDay) : eventbus.AppEvent.BirthDayChanged()

    /** The birthday sheet was closed outside chat: the birthday list reloads what it saved. */
    object BirthDayClosed : eventbus.AppEvent.BirthDayChanged()
}
