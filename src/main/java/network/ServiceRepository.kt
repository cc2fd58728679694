/*
 * Owns the Retrofit service for the app's API calls and stores fetched or supplied data in the
 * session cache and preferences. The client built at construction adds interceptors and
 * per-request headers. The load methods run a request on the IO scheduler and save its result in
 * the callback, while the cache methods pass data straight to AppSession.
 */
package network

import android.util.SparseArray
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.util.connector.NewHellobotService
import app.config.AppConfig
import home.HomeData
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.chatlog.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.common.util.subscribeSingle
import session.AppSession
import java.util.concurrent.TimeUnit

class ServiceRepository(
    private val cache: AppSession,
    private val preferenceManager: AppPreferences
) {
    private val moshi: Moshi = MoshiProvider.buildMoshi()
    /**
     * Declaration order matters: moshi must be set before this line. createClient runs here during
     * construction and reads the constructor properties cache and preferenceManager.
     */
    private val retrofit = Retrofit.Builder().baseUrl(AppConfig.serverUrl).client(createClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    val service: NewHellobotService = retrofit.create(NewHellobotService::class.java)

    private fun createClient(): OkHttpClient {
        val b = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()

        // Application interceptors run once per call in the order added. The header and logging
        // interceptors are network interceptors, so they run for each request sent on the wire,
        // and the logger comes after the headers are added.
        b.addInterceptor(NoConnectivityInterceptor())
            .addInterceptor(CommonInterceptor())
            .addNetworkInterceptor(Interceptor {
                // Every request carries the platform, the access token and the app version
                val newRequest = it.request()
                    .newBuilder()
                    .header("os", "android")
                    .header("Authorization", cache.accessToken.toString())
                    .header("App-Version", preferenceManager.getCurrentVersion())
                    .build()
                // The headers are built inside the interceptor, so accessToken is read for every
                // request, and a token stored by refreshToken applies from the next request
                // without rebuilding the client.
                it.proceed(newRequest)
            })
            .addNetworkInterceptor(logging)

        // A connect, read or write that stalls for more than 30 seconds surfaces as
        // SocketTimeoutException, which handleCommonError turns into a dialog or a toast.
        b.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        return b.build()
    }

    fun loadSignUpOptions() {
        val single = service.getSignupOption()
            .subscribeOn(Schedulers.io())
        single.subscribeSingle { response ->
            val options = response.data.options
            AppPreferences.instance.setSignUpOptions(ArrayList(options))
        }
    }

    fun loadSupportedLanguages() {
        val single = service.getSupportedLanguages()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        single.subscribeSingle { response ->
            val options = response.data.languages
            // Only each language's code is kept, copied into an ArrayList in the order the server
            // sent it.
            AppPreferences.instance.setSupportedLanguages(ArrayList(options.map { value -> value.code }))
        }
    }

    /**
     * Each part goes through its own null check, so HomeData without chatbots still caches its
     * fixed menus.
     */
    fun cacheHomeData(data: HomeData) {
        cacheChatbots(data.chatbots)
        cacheFixedMenus(data.fixedMenus)
    }

    /**
     * Unlike the other cache methods, this passes null on to saveChatbot instead of skipping it.
     */
    fun cacheChatbot(data: ChatbotData?) {
        cache.saveChatbot(data)
    }

    fun cacheChatbots(array: SparseArray<ChatbotData>?) {
        if (array == null) return
        cache.saveChatbots(array)
    }

    fun cacheFriends(list: ArrayList<ChatbotData>?) {
        if (list == null) return
        cache.saveFriends(list)
    }

    fun loadCountry() {
        val single = service.getCountry()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        single.subscribeSingle { response ->
            cache.setCountryCode(response.data.countryCode)
        }
    }

    fun cacheFixedMenus(array: SparseArray<FixedMenuItem>?) {
        if (array == null) return
        cache.saveFixedMenus(array)
    }

    /**
     * The new token replaces accessToken in the session; requests already sent keep the old
     * header.
     */
    fun refreshToken() {
        val single = service.updateToken()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        single.subscribeSingle { response ->
            cache.accessToken = response.data.token
        }
    }
}
