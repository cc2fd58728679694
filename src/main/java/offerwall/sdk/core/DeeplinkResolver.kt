package offerwall.sdk.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import vellezo.core.DeepLinkRouter

/**
 * Turns the offerwall's links into intents, by DeepLinkRouter's rules.
 */
object DeeplinkResolver {

    /** The offerwall screen a link opens (its page titled [title]), or null for no link or a link it does not know. */
    fun resolve(context: Context, uri: Uri?, title: String? = null): Intent? = uri?.let { DeepLinkRouter.resolve(context, it, title) }

    /** The offerwall screen a link opens; any other link opens in the app that views it. */
    fun createIntent(context: Context, uri: Uri): Intent = resolve(context, uri) ?: Intent(Intent.ACTION_VIEW, uri)
}
