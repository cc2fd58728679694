/*
 * Each provide call builds a new AdLoader on the given context; nothing is cached here.
 */
package providers

import ads.AdLoader
import android.content.Context

/** App-wide binding 0: the native ad loader shared by the app, its tabs and their view models. */
object NetworkInfoProvider {
    @JvmStatic
    fun provide(context: Context): AdLoader = AdLoader(context)
}
