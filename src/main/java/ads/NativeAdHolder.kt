/*
 * A default method, so every implementing holder shares it; a null icon view is skipped, and an ad
 * without an icon clears the old image before the view is hidden.
 */
package ads

import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A holder that shows a native ad; the ad's icon goes into the ad view's icon view, which is
 * hidden when the ad has no icon.
 */
interface NativeAdHolder {

    fun bindIcon(ad: NativeAd, iconView: ImageView?) {
        val icon = ad.icon?.drawable
        iconView?.setImageDrawable(icon)
        iconView?.visibility = if (icon != null) View.VISIBLE else View.GONE
    }
}
