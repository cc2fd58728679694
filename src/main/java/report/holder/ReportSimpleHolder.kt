/*
 * Header row whose ChatbotViewModel is built from AppSession, with no listener. Bind sets the item
 * and then executes pending bindings, so the header updates in the same pass.
 */
package report.holder

import app.databinding.ReportHeaderBinding
import app.report.ui.ChatbotViewModel
import session.AppSession
import com.evnetra.hellobot.report.model.ReportItem

class ReportSimpleHolder(
    private val binding: ReportHeaderBinding
) : ReportViewHolder(binding.root) {

    override val presenter: ChatbotViewModel = ChatbotViewModel(AppSession)

    init {
        binding.setViewModel(presenter)
    }

    override fun bind(item: ReportItem) {
        super.bind(item)
        binding.executePendingBindings()
    }
}
