/*
 * Supplies the fixed message logged when an active session cannot be upserted into storage.
 */
package app.core

object ActiveSessionUpsertErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to upsert active session in the storage."
}
