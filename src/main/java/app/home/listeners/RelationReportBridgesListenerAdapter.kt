/*
 * Passes bridge item clicks from the list holders on to RelationReportBridgesViewModel. Item
 * holders cast their listener to the click-listener interface, so attaching an instance of this
 * class is what lets that cast succeed.
 */
package app.home.listeners

import app.home.viewholder.RelationReportBridgesContract
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem
import com.evnetra.hellobot.home_section.viewmodel.RelationReportBridgesViewModel

/**
 * 관계 리포트 화면 <-> [RelationReportBridgesViewModel]의 연결 객체입니다.
 *
 * @property viewModel [RelationReportBridgesViewModel]
 */
class RelationReportBridgesListenerAdapter(
    private val viewModel: RelationReportBridgesViewModel
) : RelationReportBridgesContract.OnRelationReportBridgeClickListener {

    /**
     * Forwards the clicked bridge item to the view model as is, with no position.
     */
    override fun onItemClicked(item: RelationReportBridgeUiItem.Item) {
        viewModel.onItemClicked(item)
    }
}
