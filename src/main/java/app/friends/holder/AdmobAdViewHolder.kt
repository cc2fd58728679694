package app.friends.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.friends.model.FriendTabUiItem
import app.databinding.FriendsAdBinding
import listener.ItemEventListener

class AdmobAdViewHolder(
    private val binding: FriendsAdBinding,
    event: ItemEventListener
) : AutoBindViewHolder<FriendTabUiItem.AdmobAd>(binding.root, event) {

    companion object {
        val creator: Function3<ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool, AdmobAdViewHolder> = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = FriendsAdBinding.inflate(inflater, parent, false)
            AdmobAdViewHolder(binding, event)
        }
        val diffCallback = object : DiffUtil.ItemCallback<FriendTabUiItem.AdmobAd>() {
            // Identity is the ad object itself, so a different ad instance counts as a new item,
            // not a content change.
            override fun areItemsTheSame(oldItem: FriendTabUiItem.AdmobAd, newItem: FriendTabUiItem.AdmobAd) =
                oldItem.ad == newItem.ad

            override fun areContentsTheSame(oldItem: FriendTabUiItem.AdmobAd, newItem: FriendTabUiItem.AdmobAd) =
                oldItem == newItem
        }
    }

    override fun bind(item: FriendTabUiItem.AdmobAd) = bindAd(item)

    private fun bindAd(item: FriendTabUiItem.AdmobAd) {
        // The same ad goes to both the binding variable and the native ad view.
        binding.setNativeAd(item.ad)

        // These assignments tell the ad view which children show the icon, headline and body,
        // before the ad is set on it and registers them.
        // Using rootLayout as the call-to-action makes the whole item the tap target.
        binding.nativeAdView.apply {
            iconView = binding.iconImage
            headlineView = binding.headlineText
            bodyView = binding.bodyText
            callToActionView = binding.rootLayout
        }
        binding.nativeAdView.setNativeAd(item.ad)
    }
}
