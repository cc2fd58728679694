/*
 * Sealed store events: one carries a bottom inset, and the other is a singleton refresh signal
 * with no data.
 */
package bus

/**
 * Events of the heart store.
 */
sealed class BusEvent {
    /** The bottom inset the store's list leaves free (under a bottom bar). */
    class BottomPadding(val bottomInset: Int) : BusEvent()

    object StoreRefresh : BusEvent()
}
