/*
 * Tracks progress with no payload: loading, failed with an error, or done; only Error yields an
 * error.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

sealed class LoadingState : ErrorGettable {
    object Loading : LoadingState()
    class Error(val e: TnkError) : LoadingState()
    object Loaded : LoadingState()

    override fun getErrorIfExists(): TnkError? = (this as? Error)?.e

    fun isLoading(): Boolean = this is Loading
}
