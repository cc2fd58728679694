/*
 * One callback, with no arguments, for the agree action.
 */
package app.listener

/** Told when the user agrees to the matching privacy terms. */
interface PrivacyAgreeListener {
    fun onAgreed()
}
