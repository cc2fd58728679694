package featured.banner

import android.content.Context
import com.evnetra.hellobot.R

/**
 * The side space of the home's featured banners: each banner is inset by it, and the pages beside
 * the current one peek in by it.
 */
object BannerWidths {
    fun bannerWidth(context: Context): Float =
        context.resources.getDimension(R.dimen.today_featured_banner_margin)
}
