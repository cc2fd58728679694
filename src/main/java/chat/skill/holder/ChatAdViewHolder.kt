/*
 * Rows are built by CREATOR and matched by DIFF_CALLBACK in a list adapter. bind wires the ad
 * view's parts first, then hands the item's native ad to both the data binding and the ad view.
 */
package chat.skill.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChattingAdsItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem
import listener.ItemEventListener

/** A native ad row between the chat rooms; the whole row is the ad's tap target. */
class ChatAdViewHolder(
    private val binding: ChattingAdsItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<ChatRoomUIItem.ChatAdItem>(binding.root, event) {

    companion object {
        /**
         * The third argument, the view pool, is ignored, and the row is inflated under parent
         * without being attached.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ChatAdViewHolder = { parent, event, _ ->
            ChatAdViewHolder(ChattingAdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        /** A row stands for its ad, so rows match when they hold the same ad. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatRoomUIItem.ChatAdItem>() {
            override fun areItemsTheSame(oldItem: ChatRoomUIItem.ChatAdItem, newItem: ChatRoomUIItem.ChatAdItem): Boolean =
                oldItem.nativeAd == newItem.nativeAd

            // Uses the item's own equals to decide whether the row needs redrawing.
            override fun areContentsTheSame(oldItem: ChatRoomUIItem.ChatAdItem, newItem: ChatRoomUIItem.ChatAdItem): Boolean =
                oldItem == newItem
        }
    }

    override fun bind(item: ChatRoomUIItem.ChatAdItem) {
        binding.setNativeAd(item.nativeAd)
        // The asset views are registered before setNativeAd, so the ad view already knows its
        // icon, headline, body and action views when it takes the ad. The whole layout acts as the
        // call to action.
        binding.nativeAdView.apply {
            iconView = binding.adIcon
            headlineView = binding.adHeadline
            bodyView = binding.adBody
            callToActionView = binding.adLayout
        }
        binding.nativeAdView.setNativeAd(item.nativeAd)
    }
}
