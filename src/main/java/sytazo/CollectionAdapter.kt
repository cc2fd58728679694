package sytazo

import app.relation.ui.GuideHeaderRegistry
import com.evnetra.hellobot.relation_reports.viewmodel.SytaZoViewModel

/**
 * Bridges the collection rows' callbacks to the view model: the guide header's button reloads.
 */
class CollectionAdapter(private val viewModel: SytaZoViewModel) : GuideHeaderRegistry.ReportItemListener {
    override fun onHelpClick() {
        viewModel.refresh()
    }
}
