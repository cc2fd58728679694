/*
 * Passes report row clicks and the guide header's help button to RelationReportsViewModel: a
 * selected report goes to openReport, and the help button goes to reload. One instance can serve
 * as both listener types of the list.
 */
package relationcollection

import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.evnetra.hellobot.relation_reports.viewmodel.RelationReportsViewModel
import app.relation.ui.GuideHeaderRegistry
import app.relation.ui.CollectionItemViewTypes

/**
 * Bridges report row callbacks to the view model: clicks open a report, the guide header's button
 * reloads.
 */
class RelationReportListener(private val viewModel: RelationReportsViewModel) :
    CollectionItemViewTypes.CollectionItemListener, GuideHeaderRegistry.ReportItemListener {
    override fun onReportSelected(item: RelationReport) {
        viewModel.openReport(item)
    }

    /**
     * Reloads the whole report list, not only the failed page.
     */
    override fun onHelpClick() {
        viewModel.reload()
    }
}
