/*
 * Outcome of a task: Pass carries nothing, Error an error, Success a value; getErrorIfExists is
 * non-null only for Error.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

/**
 * Task의 결과 상태를 나타내는 sealed class
 */
sealed class ResultState<T> : ErrorGettable {
    object Pass: ResultState<Nothing>()
    class Error<T>(val e: TnkError) : ResultState<T>()
    class Success<T>(val value: T) : ResultState<T>()

    override fun getErrorIfExists(): TnkError? = (this as? Error<*>)?.e
}
