/*
 * Supplies the fixed message for skipping deserialization when the triggered actions JSON array is
 * null.
 */
package app.core

object TriggeredActionsNullLog : Function0<String> {
    override fun invoke(): String = "Triggered actions Json array was null. Not de-serializing triggered actions."
}
