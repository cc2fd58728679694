/*
 * Logs each throwable it is given through Timber at error level.
 */
package com.evnetra.hellobot.aiprofile.viewmodel

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
