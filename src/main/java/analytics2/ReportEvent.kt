/*
 * Models chatbot report events as a three-level hierarchy: ChatbotReport holds seq and name for
 * every event, ReportWithTitle adds reportTitle, and ReportConfirm adds a referral. toJson mirrors
 * that nesting with when blocks, writing the shared keys first and then the fields of each
 * narrower level. All three leaf events are trackable.
 */
package analytics2

import org.json.JSONObject

sealed class ReportEvent: TrackableEvent {
    /**
     * Subclass constructors pass seq and name up unchanged, so toJson reads both from this base
     * for every event.
     */
    sealed class ChatbotReport(val seq: Int, val name: String?): ReportEvent() {
        sealed class ReportWithTitle(seq: Int, name: String?, val reportTitle: String): ChatbotReport(seq, name) {
            class ReportStart(seq: Int, name: String?, reportTitle: String) : ReportWithTitle(seq, name, reportTitle)
            class ReportConfirm(
                seq: Int,
                name: String?,
                reportTitle: String,
                val referral: String,
            ) : ReportWithTitle(seq, name, reportTitle)
        }

        class ReportSaveClick(seq: Int, name: String?) : ChatbotReport(seq, name)
    }

    override fun isTrackable(): Boolean {
        return when (this) {
            is ChatbotReport.ReportSaveClick,
            is ChatbotReport.ReportWithTitle.ReportConfirm,
            is ChatbotReport.ReportWithTitle.ReportStart -> true
        }
    }

    override fun getLabel(): String {
        return when (this) {
            is ChatbotReport.ReportSaveClick -> "리포트 보관함 클릭"
            is ChatbotReport.ReportWithTitle.ReportConfirm -> "리포트 확인"
            is ChatbotReport.ReportWithTitle.ReportStart -> "리포트 스킬 시작"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                when (this@ReportEvent) {
                    is ChatbotReport -> {
                        put("chatbot_seq", seq)
                        // A null name is written as the string unknown, so chatbot_name is always
                        // a string.
                        put("chatbot_name", name ?: "unknown")
                        // For example, ReportConfirm(7, null, Weekly, home) yields chatbot_seq 7,
                        // chatbot_name unknown, report_title Weekly and referral home, while
                        // ReportSaveClick stops after the first two keys.
                        when (this@ReportEvent) {
                            is ChatbotReport.ReportWithTitle -> {
                                put("report_title", reportTitle)
                                when (this@ReportEvent) {
                                    is ChatbotReport.ReportWithTitle.ReportConfirm -> put("referral", referral)
                                    is ChatbotReport.ReportSaveClick, is ChatbotReport.ReportWithTitle.ReportStart -> Unit
                                }
                            }
                            is ChatbotReport.ReportSaveClick -> Unit
                        }
                    }
                }
            }
        )
    }
}
