/*
 * Row holder for a purchased report item. It creates a PurchasedReportViewModel from the listener
 * and the shared data holder and attaches it to the binding once. Each bind applies the binding
 * changes at once.
 */
package report.holder

import app.databinding.ReportPurchasedItemBinding
import app.report.listener.ReportListener
import app.report.ui.PurchasedReportViewModel
import com.evnetra.hellobot.report.model.ReportItem
import common.subject.SubjectPair

class ReportPanelHolder(
    private val binding: ReportPurchasedItemBinding,
    listener: ReportListener,
    dataHolder: SubjectPair
) : ReportViewHolder(binding.root) {

    override val presenter: PurchasedReportViewModel = PurchasedReportViewModel(listener, dataHolder)

    init {
        binding.setPurchasedModel(presenter)
    }

    override fun bind(item: ReportItem) {
        super.bind(item)
        binding.executePendingBindings()
    }
}
