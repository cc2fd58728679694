package vellezo.core

import android.graphics.drawable.Drawable
import co.vellezo.offerwall.ui.DefaultPrepareView

open class OfferwallConfig {

    /**
     * The getter also calls getConfig before returning the field; the value itself is unchanged by
     * it.
     */
    var title: String = "\ubc14\ub85c\uc801\ub9bd\ubc1b\uae30"
        get() {
            Vellezo.currentOrNull?.config
            return field
        }
    val subtitle: String = ""
    val placementId: String? = null
    val closeOnComplete: Boolean = false
    val prepareDrawable: Drawable? = null
    var prepareViewClass: Class<*> = DefaultPrepareView::class.java
    val showTitle: Boolean = false
    val extras: Map<*, *>? = null
    val iconType: IconType = IconType.Icon
    val listType: ListType = ListType.Feed
    /**
     * Defaults to the shared OfferwallDefaults value so list sizing stays in one place.
     */
    val listSize: Int = OfferwallDefaults.listSize
    val helpTitle: String = "\uc774\uc6a9\ubb38\uc758"
    val showBackButton: Boolean = false
    val showHelp: Boolean = true
    val isPrepareViewDisabled: Boolean = false
    val prepareText: String? = null

    /** The message for an ad that cannot be joined. */
    open fun unavailableNotice(): String = "참여할 수 없는 광고입니다."

    /** The app package that opens each URL scheme's links (scheme to package); none by default. */
    open fun schemePackages(): Map<String, String>? = null

}
