/*
 * Row holder for a report product item. It builds a ReportProductViewModel from the listener and
 * shared data holder and sets it on the layout once. On every bind it flushes pending bindings
 * right away.
 */
package report.holder

import app.databinding.ReportProductItemBinding
import app.report.listener.ReportListener
import app.report.ui.ReportProductViewModel
import com.evnetra.hellobot.report.model.ReportItem
import common.subject.SubjectPair

class ReportListHolder(
    private val binding: ReportProductItemBinding,
    listener: ReportListener,
    dataHolder: SubjectPair
) : ReportViewHolder(binding.root) {

    override val presenter: ReportProductViewModel = ReportProductViewModel(listener, dataHolder)

    init {
        binding.setReportProduct(presenter)
    }

    override fun bind(item: ReportItem) {
        super.bind(item)
        binding.executePendingBindings()
    }
}
