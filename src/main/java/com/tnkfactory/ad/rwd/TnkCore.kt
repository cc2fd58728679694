/*
 * Keeps one lazily built server task, made from the configured server URL on first use, and one ad
 * repository that shares that task.
 */
package com.tnkfactory.ad.rwd

import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.off.TnkOffRepository
import com.tnkfactory.ad.rwd.api.ServiceTask

/**
 * The SDK's shared parts: the server task and the offerwall ad repository.
 */
object TnkCore {
    val serviceTask: ServiceTask by lazy { ServiceTask(TnkAdConfig.serverUrl) }

    /**
     * Renames the Java getter so it does not clash with the explicit getOffRepository function
     * below.
     */
    @get:JvmName("offRepository")
    val offRepository: TnkOffRepository by lazy { TnkOffRepository(serviceTask) }

    fun getOffRepository(): TnkOffRepository = offRepository
}
