/*
 * Maps any image source, with its fetch context, to the string key of its cache entry.
 */
package app.image.cache

import app.image.fetch.FetchContext

/**
 * Turns an image source into the key its cached copy is stored under.
 */
interface CacheKeyFactory {
    fun getCacheKey(source: Any, context: FetchContext): String
}
