/*
 * Each property forwards to the SDK object when it is read, so the context and endpoint are always
 * current. instanceOrNull returns currentOrNull, for callers that must not assume an instance
 * exists.
 */
package offerwall.sdk.core

import android.content.Context
import vellezo.core.ServerEnvironment
import vellezo.core.Vellezo

/**
 * The offerwall SDK as its data sources and screens reach it: the one Vellezo instance, its
 * application context (null before Vellezo is initialized) and its server environment.
 */
object OfferwallCore {
    val context: Context? get() = Vellezo.getContext()
    val instance: Vellezo get() = Vellezo
    val serverInfo: ServerEnvironment.Endpoint get() = Vellezo.environment

    fun instanceOrNull(): Vellezo? = Vellezo.currentOrNull
}
