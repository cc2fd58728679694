package app.common.util

import android.util.Log
import app.analytics.ApiEvent
import app.error.ErrorReporter
import app.result.MaybeResult
import tracking.AnalyticsHub
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import network.FallbackApiErrorObserver

/**
 * Shared handler so every stream reports failures the same way.
 */
val errorHandler: ((t: Throwable) -> Unit) = { ErrorReporter.report(it) }
fun <T : Any> Single<T>.subscribeWithRetry(
  apiName: String,
  onSuccess: (T) -> Unit
): Disposable =
  retry { count, t ->
    AnalyticsHub.instance().track(ApiEvent.ApiRetryEvent(apiName, count))
    Log.e("retryCount", count.toString())
    // Retries only error code CO004, and only while count is below 2; every attempt is tracked
    // first.
    errorCode(t) == "CO004" && count < 2
  }
    .subscribeWith(object : FallbackApiErrorObserver<T>() {
      override fun onSuccess(t: T) {
        onSuccess.invoke(t)
      }
    })

// Wraps each item, reports errors, falls back to an empty result and emits only present values
fun <T : Any> Observable<T>.subscribeObservable(
  onNext: (T) -> Unit
): Disposable =
  map { MaybeResult.just(it) }
    .doOnError(errorHandler)
    .onErrorReturn { MaybeResult.empty() }
    .filter(MaybeResult<T>::hasValue)
    .map(MaybeResult<T>::value)
    .subscribe(onNext, errorHandler)

// Wraps the value, reports errors, falls back to an empty result and emits only a present value
fun <T : Any> Single<T>.subscribeSingle(
  onNext: (T) -> Unit
): Disposable =
  map { MaybeResult.just(it) }
    .doOnError(errorHandler)
    .onErrorReturn { MaybeResult.empty() }
    .filter(MaybeResult<T>::hasValue)
    .map(MaybeResult<T>::value)
    .subscribe(onNext, errorHandler)
