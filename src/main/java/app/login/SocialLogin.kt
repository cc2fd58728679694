/*
 * Drives social sign-in through the Kakao and Facebook SDKs and passes each access token it
 * obtains to the successCallback given at construction, tagged with its Account.Type. Kakao login
 * and the profile lookups run entirely through SDK callbacks. Facebook login needs a
 * CallbackManager: createCallbackManager must run first, and the host activity must forward its
 * results into handleActivityResult so that the registered FacebookCallback fires. fetchProfile
 * reads a display name and two image URLs for the chosen provider. Failures are logged, login
 * failures are also recorded through RelationAnalytics, and none of them reach the caller's
 * callbacks.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.kakao.sdk.auth.LoginClient
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.user.model.LoginError
import org.json.JSONException
import org.json.JSONObject
import analytics.RelationAnalytics

/**
 * successCallback receives the provider type and the raw access token string, and it is called
 * only on success, never on error or cancel.
 */
class SocialLogin(private val successCallback: (Account.Type, String) -> Unit) {

    /**
     * This is null until createCallbackManager runs and again after clearCallbackManager; while it
     * is null, handleActivityResult returns false without consulting the Facebook SDK.
     */
    private var callbackManager: CallbackManager? = null

    fun createCallbackManager() {
        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Once the manager is dropped, later activity results are no longer routed to Facebook, so
     * createCallbackManager must run again before another Facebook login.
     */
    fun clearCallbackManager() {
        callbackManager = null
    }

    /**
     * Only Kakao and Facebook have profile loaders, and any other type returns without invoking
     * callback. The callback arguments are the name, the full-size image URL and the thumbnail
     * URL.
     */
    fun fetchProfile(type: Account.Type, callback: (String?, String?, String?) -> Unit) {
        when (type) {
            Account.Type.Kakao -> loadKakaoProfile(callback)
            Account.Type.Facebook -> loadFacebookProfile(callback)
            else -> {}
        }
    }

    fun loginWithKakao(activity: BaseAppCompatActivity) {
        // Both login routes share this lambda, so their outcomes are handled the same way: an
        // error is logged and recorded as LoginError.Kakao, and a token is forwarded. If both
        // values are null, nothing happens.
        val callback = { token: OAuthToken?, error: Throwable? ->
            if (error != null) {
                Log.e("", "", error)
                RelationAnalytics.logLoginError(Account.Type.Kakao, LoginError.Kakao)
            } else if (token != null) {
                successCallback(Account.Type.Kakao, token.accessToken)
            }
        }

        // 카카오톡이 설치되어 있으면 카카오톡으로 로그인, 아니면 카카오계정으로 로그인
        if (LoginClient.instance.isKakaoTalkLoginAvailable(activity)) {
            LoginClient.instance.loginWithKakaoTalk(activity, callback = callback)
        } else {
            LoginClient.instance.loginWithKakaoAccount(activity, callback = callback)
        }
    }

    fun loginWithFacebook(activity: BaseAppCompatActivity) {
        LoginManager.getInstance()
            .logInWithReadPermissions(activity, listOf("public_profile", "email"))
        // The callback is registered on the shared LoginManager each time this method runs. Its
        // methods fire only when the activity result reaches callbackManager through
        // handleActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.e("", "onSuccess")
                successCallback(Account.Type.Facebook, loginResult.accessToken.token)
            }

            // A cancellation is only logged, and neither successCallback nor analytics is invoked.
            override fun onCancel() {
                Log.e("", "onCancel")
            }

            override fun onError(exception: FacebookException) {
                RelationAnalytics.logLoginError(Account.Type.Facebook, LoginError.Facebook)
                Log.e("", "onError " + exception.localizedMessage)
            }
        })
    }

    /**
     * 액티비티 완료 처리
     * 액티비티에에서 받은 결과 처리
     *
     * @param requestCode 요청시 받았떤 코드
     * @param resultCode 결과 코드
     * @param data 데이타
     * @return 처리 완료 여부
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbackManager?.onActivityResult(requestCode, resultCode, data) ?: false

    /**
     * A failed request or a missing user is only logged, so callback is not called in those cases.
     * On success, every field is read null-safely, so a missing account or profile passes nulls
     * instead of skipping the callback.
     */
    private fun loadKakaoProfile(callback: (String?, String?, String?) -> Unit) {
        UserApiClient.instance.me { user, error ->
            if (error != null) {
                Log.e("", "사용자 정보 요청 실패", error)
            } else if (user == null) {
                Log.e("", "사용자 정보 유효하지 않음")
            } else {
                val account = user.kakaoAccount
                val id = account?.profile?.nickname
                val photoURL = account?.profile?.profileImageUrl
                val photoURLThumbnail = account?.profile?.thumbnailImageUrl
                callback(id, photoURL, photoURLThumbnail)
            }
        }
    }

    /**
     * When no Facebook token is cached, for example before login, this returns without calling
     * callback. Otherwise the response arrives asynchronously in onFacebookProfile.
     */
    private fun loadFacebookProfile(callback: (String?, String?, String?) -> Unit) {
        if (AccessToken.getCurrentAccessToken() == null) return
        val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { obj, response ->
            onFacebookProfile(callback, obj, response)
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email,gender,birthday,picture")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * The parsed body is read from response and obj is not used. A null body or a JSONException
     * means callback is never called. The name is read with optString, so an absent name does not
     * abort the callback. Both image URLs are built from the same id, one at 600x600 and one at
     * 100x100.
     */
    private fun onFacebookProfile(callback: (String?, String?, String?) -> Unit, obj: JSONObject?, response: GraphResponse?) {
        val jsonObject = response?.jsonObject
        if (jsonObject != null) {
            try {
                val id = jsonObject.getString("")
                callback(
                    jsonObject.optString("name"),
                    "http://graph.facebook.com/${id}/picture?width=600&height=600",
                    "http://graph.facebook.com/${id}/picture?width=100&height=100"
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
