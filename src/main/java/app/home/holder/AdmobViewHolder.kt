/*
 * Shows a native ad section of the home list: the adapter builds the holder through CREATOR and
 * calls bind with a section, and bindNativeAd hands the section's NativeAd to both the data
 * binding and the NativeAdView, whose asset views are registered before setNativeAd is called.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeAdmobAdBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import listener.ItemEventListener

class AdmobViewHolder(private val binding: HomeAdmobAdBinding, event: ItemEventListener) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {

        /**
         * The third argument, the shared view pool, is ignored because nothing in this holder uses
         * it; attachToRoot is false because RecyclerView attaches the item view itself.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> AdmobViewHolder =
            { parent, event, _ ->
                val binding = HomeAdmobAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdmobViewHolder(binding, event)
            }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.HomeSectionAdmob>() {
            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.HomeSectionAdmob,
                newItem: NewHomeUIItem.HomeSectionAdmob
            ): Boolean {
                // Identity is full equality of the two sections, so DiffUtil only reaches
                // areContentsTheSame for equal items.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.HomeSectionAdmob,
                newItem: NewHomeUIItem.HomeSectionAdmob
            ): Boolean {
                // Only the title is compared here.
                return oldItem.title == newItem.title
            }
        }
    }

    private fun bindNativeAd(nativeAd: NativeAd) {
        binding.nativeAd = nativeAd

        val adView = binding.nativeAdView
        // Registering the asset views on the NativeAdView before the ad is set lets the ads SDK
        // attribute clicks to them, and the whole container acts as the call to action.
        adView.iconView = binding.adIcon
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adContainer
        adView.setNativeAd(nativeAd)
    }

    fun bind(section: NewHomeUIItem.HomeSectionAdmob) {
        // A section with a null ad binds nothing and leaves the views as they were.
        section.ad?.let { ad ->
            bindNativeAd(ad)
        }
    }

    override fun bind(data: Any?) {
        // The adapter must pass a HomeSectionAdmob; any other type, or null, fails the cast and
        // throws.
        bind(data as NewHomeUIItem.HomeSectionAdmob)
    }
}
