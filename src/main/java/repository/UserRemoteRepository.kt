/*
 * Refreshes the access token through the shared ChatRepository.chatService; the refresh token is
 * sent as a JSON body, and the access token is read from the reply.
 */
package repository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The user's session on the app server, as the web screens renew it for their pages. */
class UserRemoteRepository {

    /** Trades the refresh token for a new access token (`v3/user/signin/refresh`); answers the access token. */
    fun refreshAccessToken(refreshToken: String): Single<String> {
        // Builds the body {"refreshToken": …} as UTF-8 JSON, with JSONObject escaping the token's
        // characters.
        val body = JSONObject().put("refreshToken", refreshToken).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // A reply with no accessToken throws JSONException inside map, so the Single fails. The
        // request runs on io, and the result arrives on the main thread.
        return ChatRepository.chatService.refreshToken(body)
            .map { response ->
                val json = JSONObject(response.string())
                (json.optJSONObject("data") ?: json).getString("accessToken")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
