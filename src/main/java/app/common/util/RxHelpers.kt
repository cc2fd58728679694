/*
 * Subscribes RxJava Observables with one onNext lambda and the shared errorHandler, and pulls a
 * server error code out of a failed Retrofit call. RxUtil exposes static forms for Java callers.
 */
package app.common.util

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The stream helpers of RxUtil.kt, called as RxUtil.x(stream) { }.
 */
object RxUtil {
    @JvmStatic
    fun getErrorHandler(): (Throwable) -> Unit = errorHandler

    @JvmStatic
    fun <T : Any> subscribeObservable(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.subscribeObservable(onNext)

    @JvmStatic
    fun <T : Any> subscribeSingle(single: Single<T>, onNext: (T) -> Unit): Disposable =
        single.subscribeSingle(onNext)

    @JvmStatic
    fun <T : Any> subscribeOnNext(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.subscribeOnNext(onNext)

    /** Lets block subscribe to the stream its own way. */
    @JvmStatic
    fun <T : Any> subscribeWith(observable: Observable<T>, block: (Observable<T>) -> Disposable): Disposable =
        block(observable)
}

/** Subscribes with onNext; errors go to the shared error handler. */
fun <T : Any> Observable<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribe(onNext, errorHandler)

/**
 * subscribeNext, subscribeOnNext and this subscribeWith are the same two-argument subscribe under
 * different names.
 */
fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable = subscribe(onNext, errorHandler)

fun <T : Any> Observable<T>.subscribeWith(onNext: (T) -> Unit): Disposable = subscribe(onNext, errorHandler)

/** The server's error code ("CO004", ...) of a failed request, if it answered with one. */
fun errorCode(t: Throwable): String? {
    // Only a retrofit HttpException has a response; any other throwable, a missing response or a
    // missing error body gives null. OkHttp lets string() read the body once.
    val body = (t as? HttpException)?.response()?.errorBody()?.string() ?: return null
    return try {
        val json = JSONObject(body)
        // Accepts both {"error":{"code":"CO004"}} and a flat {"code":"CO004"}; with no "error"
        // object the top level is read.
        val error = json.optJSONObject("error") ?: json
        // optString gives "" for a missing code, which takeIf turns into null, so callers never
        // get an empty code.
        error.optString("code").takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        // A body that is not a JSON object makes JSONObject throw, which ends here as null.
        null
    }
}
