/*
 * Finds a Hilt entry point on the application component, reached through any context, for code
 * outside injected classes.
 */
package entrypoint

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointLookup {

    @JvmStatic
    fun <Entrypoint : Any> getEntryPoint(context: Context, entryPoint: Class<Entrypoint>): Entrypoint {
        val applicationComponent = Contexts.getApplication(context.applicationContext)
        return EntryPoints.get(applicationComponent, entryPoint)
    }
}
