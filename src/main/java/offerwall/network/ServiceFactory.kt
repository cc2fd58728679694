package offerwall.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds the offerwall SDK's Retrofit services (JSON through Gson, calls as RxJava 2 Observables). */
object ServiceFactory {

    /**
     * Built lazily on first use and then shared, so all services use one connection pool and the
     * same 30-second connect and read timeouts.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** A [service] on [baseUrl]; a slash is added to the URL when it has none, as Retrofit needs. */
    fun <T> create(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
}
