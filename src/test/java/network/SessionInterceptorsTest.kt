/*
 * Tests the app's token handling against StandInServer: AnonymousTokenInterceptor creates an
 * anonymous account when no token is stored, ServiceRepository refreshes an expired token, and the
 * application's error handler pulls the code out of an error body. Each test first sets Rx's io
 * scheduler to trampoline, so repository calls run on the test thread, and marks the device
 * online. Both tests share AppSession and AppPreferences, so a test that needs an empty session
 * clears them itself.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.chatlog.AppPreferences
import app.chatlog.TokenRepository
import app.config.AppConfig
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import session.AppSession
import standin.server.StandInServer

/** The app's session handling (AnonymousTokenInterceptor, ServiceRepository, ApiErrorHandler) against the stand-in server; SessionServerTest covers NoConnectivityInterceptor. */
@RunWith(RobolectricTestRunner::class)
class SessionInterceptorsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StandInServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()

    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // With the trampoline scheduler, work scheduled on io runs immediately on the calling
        // thread, so blockingGet and the token writes finish before the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        online(true)
    }

    /** The io scheduler goes back for the test classes that run after these in the same sandbox. */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun online(connected: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (!connected) {
            // No active network info means the device is offline.
            shadowOf(cm).setActiveNetworkInfo(null)
            return
        }
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Online means the active network has a Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /**
     * The token, when given, is sent as "user <token>" in the Authorization header.
     */
    private fun getAccount(client: OkHttpClient, token: String? = null) = client.newCall(
        Request.Builder().url(AppConfig.serverUrl + "v3/users")
            .apply { token?.let { header("Authorization", "user $it") } }.build()
    ).execute()

    @Test
    fun firstCallCreatesAnonymousUserAndExpiredTokenIsRefreshed() {
        AppSession.updateToken(null)
        AppPreferences.setRefreshToken(null)
        // Polls every 10 ms until both stored tokens read back null, so the interceptor below
        // finds no token.
        while (AppPreferences.getAccessToken() != null || AppPreferences.getRefreshToken() != null) Thread.sleep(10)
        // The call carries no token and the client has only AnonymousTokenInterceptor, so the 200
        // proves the interceptor created the anonymous account and attached its token.
        val response = getAccount(OkHttpClient.Builder().addInterceptor(AnonymousTokenInterceptor()).build())
        assertEquals(200, response.code)
        assertEquals("anonymous", JSONObject(response.body!!.string()).getJSONObject("data").getString("type"))
        val token = AppSession.accessToken
        assertNotNull(token)
        // The interceptor stores both tokens: the access token in AppSession and the refresh token
        // in AppPreferences.
        assertNotNull(AppPreferences.getRefreshToken())

        StandInServer.current()!!.state.expireAccessToken(token)
        // Refreshing replaces AppSession's access token; a plain client with the new token then
        // gets 200.
        ServiceRepository(AppSession, AppPreferences.instance).refreshToken()
        val refreshed = AppSession.accessToken
        assertNotEquals(token, refreshed)
        assertEquals(200, getAccount(OkHttpClient(), refreshed).code)
    }

    @Test
    fun errorEnvelopeReachesApiErrorHandlerWithItsCode() {
        val created = OkHttpClient().newCall(Request.Builder().url(AppConfig.serverUrl + "v3/users/anonymous/create")
            .post(ByteArray(0).toRequestBody()).build()).execute()
        val token = JSONObject(created.body!!.string()).getJSONObject("data").getString("accessToken")
        StandInServer.current()!!.state.expireAccessToken(token)
        // The session holds the expired token, so the repository's service sends it and the server
        // refuses the call.
        AppSession.accessToken = token
        val repository = ServiceRepository(AppSession, AppPreferences.instance)
        val failed = runCatching { repository.service.followChatbot(1).blockingGet() }.exceptionOrNull() as HttpException
        // The error body's code is what the handler returns, here the server's expired-token code.
        assertEquals("CO004", app.handleError(failed.response()!!.errorBody()!!.string()))

    }
}
