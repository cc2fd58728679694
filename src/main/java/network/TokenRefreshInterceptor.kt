/*
 * On a 401, exchanges the stored refresh token for a new access token through chatService and
 * retries the original request once with it. A missing refresh token, a failed refresh call or a
 * missing accessToken in the data node returns the original 401 untouched.
 */
package network

import app.chat.SessionManager
import session.AppSession
import okhttp3.Interceptor
import okhttp3.Response
import com.evnetra.hellobot.util.parser.MessageParser

class TokenRefreshInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        if (response.code != 401) return response

        // 인증 토큰 만료 시 ...
        // refresh token 으로 access token 을 생성한다.
        val refreshToken = AppSession.getRefreshToken() ?: return response

        val accessTokenCall = ChatRepository.chatService.getMatchingAccessToken(refreshToken)
        // execute runs synchronously on the interceptor's thread, so the retry waits for the new
        // token.
        val accessTokenResponse = accessTokenCall.execute()
        if (!accessTokenResponse.isSuccessful) return response

        val accessTokenNode = MessageParser.getJsonString(accessTokenResponse.body()?.string(), "data")
        val accessToken = MessageParser.getValueFromString(String::class.java, accessTokenNode, "accessToken") as String?
                ?: return response

        response.close()
        SessionManager.updateToken(accessToken)

        val authenticatedRequest = originalRequest.newBuilder()
            .header("Authorization", SessionManager.buildAuthHeader(accessToken))
            .build()

        return chain.proceed(authenticatedRequest)
    }
}
