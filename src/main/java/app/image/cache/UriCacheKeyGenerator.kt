/*
 * Builds image cache keys from Uri sources. Resource-scheme Uris get the current configuration key
 * appended, so the same resource under different configurations caches under different keys; any
 * other Uri uses its plain string form.
 */
package app.image.cache

import android.content.ContentResolver
import android.net.Uri
import app.image.fetch.FetchContext
import app.util.ConfigurationUtils

class UriCacheKeyGenerator : CacheKeyFactory {
    /**
     * A source that is not a Uri fails this cast.
     */
    override fun getCacheKey(source: Any, context: FetchContext): String = getUriCacheKey(source as Uri, context)
    fun getUriCacheKey(uri: Uri, context: FetchContext): String =
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE)
            "$uri-" + ConfigurationUtils.getConfigurationKey(context.context.resources.configuration)
        else
            uri.toString()
}
