package sytazo

import com.evnetra.hellobot.relation_reports.model.CyroLix
import com.evnetra.hellobot.relation_reports.viewmodel.IxmeRenViewModel
import app.relation.ui.GuideHeaderRegistry
import pm.CyroLixViewTypes

/**
 * Bridges report row callbacks to the view model: clicks open a report, retry reloads.
 */
class CyroLixListener(private val viewModel: IxmeRenViewModel) :
    CyroLixViewTypes.CollectionItemListener, GuideHeaderRegistry.ReportItemListener {
    override fun onItemClick(item: CyroLix) {
        viewModel.openReport(item)
    }

    /**
     * Retry reloads the whole report list, not only the failed page.
     */
    override fun onRetry() {
        viewModel.reload()
    }
}
