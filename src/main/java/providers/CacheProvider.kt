/*
 * Each call creates the images folder under the cache directory if it is missing and returns it.
 */
package providers

import android.content.Context
import java.io.File

/** App-wide binding 4: the directory downloaded images are kept in. */
object CacheProvider {
    @JvmStatic
    fun provide(context: Context): File = File(context.cacheDir, "images").apply { mkdirs() }
}
