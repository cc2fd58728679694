/*
 * Returns the banner width: a fixed dimension on large screens, otherwise the screen width minus
 * the margin on both sides.
 */
package featured.banner

import android.content.Context
import app.common.util.getScreenWidth
import app.common.util.isLargeScreen
import com.evnetra.hellobot.R

fun Context.bannerWidth(): Float {
    return if (isLargeScreen()) {
        resources.getDimension(R.dimen.today_featured_banner_pager_width)
    } else {
        getScreenWidth() - resources.getDimension(R.dimen.today_featured_banner_margin) * 2
    }
}
