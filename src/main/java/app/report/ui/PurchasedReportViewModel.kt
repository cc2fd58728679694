/*
 * Report item view model for a purchased report that reads from the first subject of the shared
 * pair. The selected report fills the title, description, image and formatted date fields.
 * Confirming a report opens it, and requestRefund forwards the current value, both through the
 * listener.
 */
package app.report.ui

import androidx.databinding.ObservableField
import app.common.util.formatDateWithPattern
import com.evnetra.hellobot.report.model.PurchasedReport
import common.subject.SubjectPair
import app.report.listener.ReportListener
import source.ItemSource
import java.util.Date

class PurchasedReportViewModel constructor(
    private val listener: ReportListener,
    dataHolder: SubjectPair
) : ReportItemViewModel() {

    /**
     * Public
     */
    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val imageUrl = ObservableField<String?>()
    val createdDate = ObservableField<String>()

    /**
     * Delegating
     */
    override val dataSource: ItemSource = dataHolder.getFirstSubject()

    override fun onSelected(value: Any?) {
        bindReport(value as PurchasedReport?)
    }

    fun bindReport(report: PurchasedReport?) {
        this.title.set(report?.title)
        this.description.set(report?.description)
        this.imageUrl.set(report?.imageUrl)

        // With no report or no timestamp the current clock time is used, so the date field is
        // never empty; the pattern gives year.month.day.
        val date = Date(report?.createdAtTimeStamp?: System.currentTimeMillis())
        this.createdDate.set(formatDateWithPattern(date, "yyyy.MM.dd"))
    }

    override fun onConfirm(value: Any) {
        // open report
        val report = value as PurchasedReport
        this.openReport(report)
    }

    fun requestRefund(): Boolean {
        // Returns false without calling the listener while no report is bound.
        val report = this.value.get() as PurchasedReport? ?: return false
        listener.onRefund(report)
        return true
    }

    fun openReport(report: PurchasedReport) {
        listener.onOpenReport(report)
    }

}
