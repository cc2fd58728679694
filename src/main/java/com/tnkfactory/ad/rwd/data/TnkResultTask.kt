/*
 * Runs a function that yields a ResultState and routes the outcome to callbacks set through
 * chainable setters, which must be set before execute.
 */
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

/**
 * 처리 결과가 ResultState 형태일 때, 그 결과를 처리하기 위한 Task 클래스
 */
class TnkResultTask<T>(val wrapper: () -> ResultState<T>) {
    /**
     * Unset callbacks default to no-ops, and the value returned by onSuccess is discarded.
     */
    private var onSuccess: (T) -> Any? = {}
    private var onError: (TnkError) -> Unit = {}

    fun setOnError(onError: (TnkError) -> Unit): TnkResultTask<T> {
        this.onError = onError
        return this
    }

    fun setOnSuccess(onSuccess: (T) -> Any?): TnkResultTask<T> {
        this.onSuccess = onSuccess
        return this
    }

    /**
     * Calls the wrapper synchronously on each call, and a Pass result triggers neither callback.
     */
    fun execute() {
        val result = wrapper()
        when(result) {
            is ResultState.Success -> onSuccess(result.value)
            is ResultState.Error -> onError(result.e)
            else -> { }
        }
    }
}
