/*
 * Fails every request immediately with NoConnectivityException when NetworkUtil reports no
 * network; otherwise it forwards an unchanged copy of the request.
 */
package network

import com.evnetra.hellobot.util.connector.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class NoConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        if (!NetworkUtil.isNetworkAvailable()) {
            throw NoConnectivityException()
        }

        val requestBuilder = chain.request().newBuilder()

        return chain.proceed(requestBuilder.build())
    }

}
