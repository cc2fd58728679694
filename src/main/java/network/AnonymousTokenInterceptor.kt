/*
 * Retries a failed request under a new anonymous session. When the original call fails, the body's
 * code check passes and neither an access nor a refresh token is stored, it calls the
 * anonymous-create endpoint. A 201 answer is decoded into a TokenInfo, its tokens are saved to
 * AppSession and AppPreferences, and the original request is re-sent once with them; every other
 * path returns the response already in hand.
 */
package network

import app.chatlog.AppPreferences
import app.config.AppConfig
import com.evnetra.hellobot.user.model.TokenInfo
import com.evnetra.hellobot.util.parser.MessageParser
import session.AppSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class AnonymousTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val originalRequest = chain.request()
        var response = chain.proceed(originalRequest)
        // The body is peeked rather than consumed, so the same response can still be handed back
        // to the caller unread.
        val body = response.peekBody(Long.MAX_VALUE).string()

        if (response.isSuccessful) {
            return response
        }

        val errorCode = MessageParser.getValueFromString(String::class.java, body, "code")

        if ("" != errorCode) {
            return response
        }

        // user 토큰이 없는 경우 anonymous 토큰을 생성한다.
        if (AppPreferences.getAccessToken() != null || AppPreferences.getRefreshToken() != null) {
            return response
        }

        // The create call is built from the original request, so its method, body and headers
        // carry over; only the URL is swapped.
        val builder: Request.Builder = originalRequest.newBuilder()
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Content-type", "application/json")
        builder.addHeader("App-Version", AppPreferences.getCurrentVersion())
        builder.url(AppConfig.serverUrl + "v3/users/anonymous/create")
        // The failed response is closed before proceeding again, because an interceptor must close
        // any response it does not return.
        response.close()

        response = chain.proceed(builder.build())

        // Only status 201 counts as success here; any other status, including 200, is returned as
        // is.
        if (response.code != 201) {
            return response
        }

        var tokenInfo: TokenInfo? = null
        try {
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            val jsonObject = JSONObject(responseBody)

            if (!jsonObject.isNull("data")) {
                val jsonModel = TokenInfo::class.java.newInstance()
                tokenInfo = jsonModel.decode(jsonObject.getJSONObject("data")) as? TokenInfo
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }

        // If decoding failed or data was null, tokenInfo stays null, and both null tokens are
        // still passed to AppSession and AppPreferences below.
        val accessToken = tokenInfo?.accessToken
        val refreshToken = tokenInfo?.refreshToken

        AppSession.updateToken(accessToken)
        AppPreferences.setRefreshToken(refreshToken)
        response.close()
        // The retry keeps the original URL and body and replaces Authorization with the user
        // scheme and the new access token.
        val authenticatedRequest = originalRequest.newBuilder()
                .header("Authorization", "user " + accessToken)
                .header("App-Version", AppPreferences.getCurrentVersion())
                .build()
        return chain.proceed(authenticatedRequest)
    }
}
