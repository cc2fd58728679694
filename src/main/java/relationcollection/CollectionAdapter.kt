/*
 * Forwards the guide header's help button to the collection view model's refresh. It serves as the
 * delegate for every row type of the collection list.
 */
package relationcollection

import app.relation.ui.GuideHeaderRegistry
import com.evnetra.hellobot.relation_reports.viewmodel.RelationCollectionViewModel

/**
 * Bridges the collection rows' callbacks to the view model: the guide header's button reloads.
 */
class CollectionAdapter(private val viewModel: RelationCollectionViewModel) : GuideHeaderRegistry.ReportItemListener {
    override fun onHelpClick() {
        viewModel.refresh()
    }
}
