/*
 * Supplies the fixed message for skipping offline recovery when storage is closed.
 */
package app.core

object OfflineRecoverySkipLog : Function0<String> {
    override fun invoke(): String = "Storage manager is closed. Not starting offline recovery."
}
