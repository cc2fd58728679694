/*
 * Holds one HellobotAdItem and data-binding fields derived from its ad. Setting item recomputes
 * hasAd and the text fields, which stay empty unless the ad is a NativeAd.
 */
package ads

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.gms.ads.nativead.NativeAd
import com.evnetra.hellobot.util.ads.model.HellobotAd
import com.evnetra.hellobot.util.ads.model.HellobotAdItem
import observable.onPropertyChanged

open class NativeAdViewModel {
    val item = ObservableField<HellobotAdItem<*>>()

    val hasAd = ObservableBoolean()
    val advertiser = ObservableField<String?>()
    val headline = ObservableField<String?>()
    val body = ObservableField<String?>()

    init {
        item.onPropertyChanged { field ->
            val item = field.get()

            // hasAd is true for any ad, even a non-native one whose text fields stay null.
            hasAd.set(item?.hellobotAd != null)

            val adObj = field.get()?.hellobotAd?.ad
            updateNativeFields(if(adObj is NativeAd) adObj else null)
        }
    }

    private fun updateNativeFields(nativeAd: NativeAd?) {
        // Falls back to the headline when the advertiser is null.
        advertiser.set(nativeAd?.advertiser ?: nativeAd?.headline)
        headline.set(nativeAd?.headline)
        body.set(nativeAd?.body)
    }


    open fun bindHellobotAd(hellobotAd: HellobotAd<*>) {
        hasAd.set(true)
        val item = this.item.get()

        @Suppress("UNCHECKED_CAST")
        (item as? HellobotAdItem<HellobotAd<*>>)?.hellobotAd = hellobotAd
        updateNativeFields((hellobotAd.ad as? NativeAd))
    }
}
