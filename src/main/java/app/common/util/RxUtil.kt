package app.common.util

import android.util.Log
import app.analytics.ApiEvent
import app.error.ErrorReporter
import app.result.MaybeResult
import app.tracking.AnalyticsHub
import gr.m_2
import gr.t_2
import kr.c_2
import network.FallbackApiErrorObserver

/**
 * Shared handler so every stream reports failures the same way.
 */
val errorHandler: ((t: Throwable) -> Unit) = { ErrorReporter.report(it) }
fun t_2<Any?>.subscribeWithRetry(
  apiName: String,
  onSuccess: (Any?) -> Unit
): c_2 =
  x { count, t ->
    AnalyticsHub.instance.track(ApiEvent.ApiRetryEvent(apiName, count))
    Log.e("retryCount", count.toString())
    // Retries only error code CO004, and only while count is below 2; every attempt is tracked
    // first.
    errorCode(t) == "CO004" && count < 2
  }
    .D(object : FallbackApiErrorObserver<Any>() {
      override fun onSuccess(t: Any) {
        onSuccess.invoke(t)
      }
    })

// Wraps each item, reports errors, falls back to an empty result and emits only present values
fun m_2<Any?>.subscribeObservable(
  onNext: (Any?) -> Unit
): c_2 =
  S { MaybeResult.just(it) }
    .v(errorHandler)
    .Z { MaybeResult.empty() }
    .z(MaybeResult<Any>::hasValue)
    .S(MaybeResult<Any>::value)
    .h0(onNext, errorHandler)

// Wraps the value, reports errors, falls back to an empty result and emits only a present value
fun t_2<Any?>.subscribeSingle(
  onNext: (Any?) -> Unit
): c_2 =
  u { MaybeResult.just(it) }
    .i(errorHandler)
    .w { MaybeResult.empty() }
    .n(MaybeResult<Any>::hasValue)
    .d(MaybeResult<Any>::value)
    .f(onNext, errorHandler)
