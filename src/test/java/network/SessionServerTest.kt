/*
 * Calls HellobotService through Retrofit against StandInServer, with only
 * NoConnectivityInterceptor in the client, so each call passes its token explicitly. One test
 * follows an anonymous account from creation through token expiry to a refresh that keeps the same
 * user. The other checks the error envelope of a failed email sign-in and the exception thrown
 * when the device is offline. Each test sets connectivity itself before its first call.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.util.connector.HellobotService
import com.evnetra.hellobot.util.connector.NoConnectivityException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.server.StandInServer

/** The app's session calls (HellobotService, NoConnectivityInterceptor) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SessionServerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StandInServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    /**
     * The base URL uses DEFAULT_PORT, not the running server's URL, so the server must listen on
     * that port; each test instance builds its own service.
     */
    private val service: HellobotService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${StandInServer.DEFAULT_PORT}/")
        .client(OkHttpClient.Builder().addInterceptor(NoConnectivityInterceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HellobotService::class.java)

    private fun online(connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (!connected) {
            // No active network info means offline, which NoConnectivityInterceptor turns into an
            // exception.
            shadowOf(cm).setActiveNetworkInfo(null)
            return
        }
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /**
     * A null body becomes an empty object, so a later getJSONObject("data") throws JSONException
     * rather than a null pointer error.
     */
    private fun json(body: String?) = JSONObject(body ?: "{}")

    @Test
    fun anonymousUserThenExpiredTokenIsRefreshed() {
        online(true)
        // createAnonymous returns a call that runs synchronously, while the other endpoints return
        // singles read with blockingGet.
        val created = service.createAnonymous().execute()
        assertEquals(201, created.code())
        val tokens = json(created.body()?.string()).getJSONObject("data")
        val accessToken = tokens.getString("accessToken")

        val account = json(service.getAccount(accessToken).blockingGet().string()).getJSONObject("data")
        assertEquals("anonymous", account.getString("type"))

        // time passes: the token expires, and the server answers CO004
        StandInServer.current()!!.state.expireAccessToken(accessToken)
        // HttpException is unchecked, so blockingGet throws it as it is and the cast below holds.
        val expired = runCatching { service.getAccount(accessToken).blockingGet() }.exceptionOrNull()
        val error = (expired as retrofit2.HttpException).response()!!
        // An expired token gets a 401 whose body carries the code.
        assertEquals(401, error.code())
        assertEquals("CO004", json(error.errorBody()?.string()).getString("code"))

        val body = JSONObject().put("refreshToken", tokens.getString("refreshToken")).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // Only the refresh token goes in the body; no access token is sent.
        val refreshed = json(service.refreshToken(body).blockingGet().string()).getJSONObject("data")
        val newToken = refreshed.getString("accessToken")
        assertNotEquals(accessToken, newToken)
        // The same seq shows that the refreshed token belongs to the same anonymous user.
        assertEquals(account.getInt("seq"), json(service.getAccount(newToken).blockingGet().string()).getJSONObject("data").getInt("seq"))
    }

    @Test
    fun wrongSignInAnswersErrorEnvelopeAndOfflineIsNoConnection() {
        online(true)
        val token = json(service.createAnonymous().execute().body()?.string()).getJSONObject("data").getString("accessToken")
        // An email with no account gets error code SI002 back.
        val body = JSONObject().put("email", "nobody@example.com").put("password", "x").toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val failed = runCatching { service.signinWithEmail(token, body).blockingGet() }.exceptionOrNull()
        val error = (failed as retrofit2.HttpException).response()!!
        assertEquals("SI002", json(error.errorBody()?.string()).getString("code"))

        online(false)
        // Offline, the interceptor throws NoConnectivityException before any request goes out, and
        // execute() passes it straight to runCatching.
        val offline = runCatching { service.createAnonymous().execute() }.exceptionOrNull()
        assertTrue(offline is NoConnectivityException)
    }
}
