/*
 * Supplies the fixed message for failing to convert a re-eligibility config to JSON.
 */
package app.core

object ReEligibilityJsonErrorLog : Function0<String> {
    override fun invoke(): String = "Could not convert ReEligibilityConfig to JSON"
}
