/*
 * Passes every request on and returns the response untouched; only a non-2xx answer is logged,
 * with its method, URL, code and body.
 */
package network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Looks at each answer of the chat endpoints once per call; an error answer is logged with its
 * body and handed on unchanged, for the callbacks to report.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // peekBody copies at most 1024 bytes without consuming the body, so the callbacks can
            // still read all of it.
            Log.w("ResponseInterceptor", "${request.method} ${request.url} -> ${response.code} ${response.peekBody(1024).string()}")
        }
        return response
    }
}
