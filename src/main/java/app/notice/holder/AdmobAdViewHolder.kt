/*
 * Renders a native ad list item by handing its ad to the data-binding layout and registering the
 * icon, headline, body and container views with the layout's ad view. The shared item-holder base
 * class drives rendering through bind, and the companion supplies the holder factory and the
 * diffing rules for this item type.
 */
package app.notice.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.notiCenter.model.NotiItem
import app.databinding.NotiCenterAdItemBinding
import listener.ItemEventListener

class AdmobAdViewHolder(
    private val binding: NotiCenterAdItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<NotiItem.AdmobAdItem>(
    binding.root,
    event
) {
    private fun renderAd(item: NotiItem.AdmobAdItem) {
        binding.run {
            // Gives the ad to the binding first so the layout's bound expressions can fill the
            // asset views.
            setNativeAd(item.nativeAd)

            // The asset views are assigned before the ad is attached to the view.
            nativeAdView.iconView = iconImage
            nativeAdView.headlineView = headlineText
            nativeAdView.bodyView = bodyText
            nativeAdView.callToActionView = container
            // Attaching the ad last lets the ad view find every asset view already in place.
            nativeAdView.setNativeAd(item.nativeAd)
        }
    }

    override fun bind(item: NotiItem.AdmobAdItem) {
        renderAd(item)
    }

    companion object {
        /**
         * The recycled view pool argument is ignored because this layout has no nested list.
         */
        val FACTORY: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AdmobAdViewHolder = { parent, event, _ ->
            AdmobAdViewHolder(NotiCenterAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotiItem.AdmobAdItem>() {
            // An item is only matched to another holding the same ad object. Contents compare the
            // same way, so a different ad is always treated as a new item rather than a changed
            // one.
            override fun areItemsTheSame(oldItem: NotiItem.AdmobAdItem, newItem: NotiItem.AdmobAdItem) =
                oldItem.nativeAd == newItem.nativeAd

            override fun areContentsTheSame(oldItem: NotiItem.AdmobAdItem, newItem: NotiItem.AdmobAdItem) =
                oldItem.nativeAd == newItem.nativeAd
        }
    }
}
