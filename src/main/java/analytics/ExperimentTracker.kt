/*
 * Sends one experiment_view event per list entry, each carrying the same referral; an empty list
 * sends nothing.
 */
package analytics

/** Logs the experiments a user takes part in, with the screen they were seen on. */
object ExperimentTracker {

    /** One event per experiment, so each experiment's exposure counts on its own. */
    @JvmStatic
    fun logExperiments(experiments: List<Any?>, referral: Any?) {
        // A null entry still sends an event, just without the experiment parameter.
        experiments.forEach { logAnalyticsEvent("experiment_view", "experiment" to it, "referral" to referral) }
    }
}
