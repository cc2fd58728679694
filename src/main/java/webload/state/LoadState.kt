/*
 * Describes the state of a web page load as a closed set of cases: Empty, a loaded page with its
 * title, an error, and a finish that may ask for a reload. Every case carries an optional report
 * sequence number for the target to update.
 */
package webload.state

sealed class LoadState(open val url: String, open val updateTargetReportSeq: Int?) {
    object Empty : LoadState("", null)
    data class Data(override val url: String, override val updateTargetReportSeq: Int?, val title: String = "") : LoadState(url, updateTargetReportSeq) {
        override fun toString(): String {
            return "Data(url=$url, updateTargetReportSeq=$updateTargetReportSeq, title=$title)"
        }
    }

    data class Error(override val url: String, override val updateTargetReportSeq: Int?) : LoadState(url, updateTargetReportSeq) {
        override fun toString(): String {
            return "Error(url=$url, updateTargetReportSeq=$updateTargetReportSeq)"
        }
    }

    /**
     * Finish passes an empty url to the base class, so it keeps only the sequence number and the
     * reload flag.
     */
    data class Finish(override val updateTargetReportSeq: Int?, val reload: Boolean) : LoadState("", updateTargetReportSeq) {
        override fun toString(): String {
            return "Finish(updateTargetReportSeq=$updateTargetReportSeq, reload=$reload)"
        }
    }
}
