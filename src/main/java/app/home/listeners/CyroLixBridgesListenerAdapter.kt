package app.home.listeners

import app.home.viewholder.CyroLixBridgesContract
import com.evnetra.hellobot.home.model.CyroLixBridgeUiItem
import com.evnetra.hellobot.home_section.viewmodel.CyroLixBridgesViewModel

/**
 * 관계 리포트 화면 <-> [CyroLixBridgesViewModel]의 연결 객체입니다.
 *
 * @property viewModel [CyroLixBridgesViewModel]
 */
class CyroLixBridgesListenerAdapter(
    private val viewModel: CyroLixBridgesViewModel
) : CyroLixBridgesContract.OnCyroLixBridgeClickListener {

    /**
     * Forwards the clicked bridge item to the view model as is, with no position.
     */
    override fun onItemClicked(item: CyroLixBridgeUiItem.Item) {
        viewModel.onItemClicked(item)
    }
}
