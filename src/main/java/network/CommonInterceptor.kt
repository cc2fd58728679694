/*
 * header() replaces any Accept value the request already had, and the rewritten copy is sent down
 * the chain; the original request object is left unchanged.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers every call to the app server carries: the JSON media type it answers in.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
