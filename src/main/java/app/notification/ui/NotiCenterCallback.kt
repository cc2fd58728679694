/*
 * Adapts notification item clicks to the notification center's view model, passing the index, item
 * and success callback to onNotiClicked unchanged.
 */
package app.notification.ui

import app.notice.holder.NotiItemViewHolder
import com.evnetra.hellobot.notiCenter.model.NotiItem
import com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel

class NotiCenterCallback(private val viewModel: NotiCenterViewModel) : NotiItemViewHolder.NotiItemListener {
    override fun onItemClick(index: Int, notiItem: NotiItem, success: () -> Unit) {
        viewModel.onNotiClicked(index, notiItem, success)
    }
}
