/*
 * Models a load as in progress, failed with an error, or holding a value, with helpers that return
 * the error or the value, else null.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

sealed class LoadState<T> : ErrorGettable {
    object Loading : LoadState<Nothing>()
    class Error<T>(val e: TnkError) : LoadState<T>()
    class Loaded<T>(val value: T) : LoadState<T>()

    override fun getErrorIfExists(): TnkError? = (this as? Error<*>)?.e

    fun getValueOrNull(): T? = (this as? Loaded<T>)?.value

    fun isLoading(): Boolean = this is Loading
}
