package deeplink

import android.content.Context
import android.net.Uri
import com.evnetra.hellobot.R

/**
 * Values read from the app's deep links.
 */
object DeepLink {
    /**
     * The tag a fixed_menus link names: its "tag" query, or else its last path segment. Null when
     * the link names none.
     */
    fun getTagFromDeepLink(context: Context, deepLinkUri: Uri): String? =
        (deepLinkUri.getQueryParameter(context.getString(R.string.param_key_tag)) ?: deepLinkUri.lastPathSegment)
            ?.takeIf { it.isNotBlank() }
}
