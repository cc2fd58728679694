/*
 * Backs one share-channel item in a data-bound list: setChannel stores the channel, a change
 * listener updates the icon resource the layout observes, and a click forwards the stored channel
 * to the listener.
 */
package app.share.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.common.util.addOnChange
import share.list.ShareContract
import com.evnetra.hellobot.R
import com.evnetra.hellobot.share.model.ShareChannel

class ShareChannelItemViewModel(private val listener: ShareContract.Listener) : BaseObservable() {

    private val selectedChannel = ObservableField<ShareChannel>()

    /**
     * Holds 0 until a channel is first set.
     */
    private val imageResource = ObservableInt()
    val channelImageResource: ObservableInt
        get() = imageResource

    init {
        // Falls back to the "more" icon when no channel is selected
        selectedChannel.addOnChange {
            val channel = it.get()
            channelImageResource.set(channel?.imageResource ?: R.drawable.icon_share_circle_more)
        }
    }

    fun onShareClick() {
        // Clicks before setChannel is called are ignored.
        val channel = selectedChannel.get() ?: return
        listener.onChannelClick(channel)
    }

    fun setChannel(item: ShareChannel) {
        selectedChannel.set(item)
    }
}
