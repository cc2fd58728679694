/*
 * A single-method contract with no arguments; implementers decide how to close.
 */
package app.common

/**
 * A screen its view model closes when it is done (the marketing consent dialog dismisses itself).
 */
interface DialogCloser {
    fun close()
}
