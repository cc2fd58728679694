package entrypoint

import android.content.Context
import component.ApplicationComponentLookup
import resolver.EntryPointResolver

object EntryPointLookup {

    @JvmStatic
    fun <Entrypoint : Any> getEntryPoint(context: Context, entryPoint: Class<Entrypoint>): Entrypoint {
        val applicationComponent = ApplicationComponentLookup.of(context.applicationContext)
        return EntryPointResolver.resolve(applicationComponent, entryPoint)
    }
}
