/*
 * Opens a web page that relies on the app's login. The launch helper packs a title, a redirect URL
 * and an optional linked session id into intent extras. onCreate binds the JavaScript bridge as
 * the layout's view model, fills its title fields, writes the access token as a cookie for the
 * redirect URL and then loads that URL. Setting the cookie before loading is what lets the first
 * request carry the token. The page can call refreshToken through the JavaScript interface to get
 * a new token, rewrite the cookie and reload.
 */
package com.evnetra.hellobot.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.evnetra.hellobot.R
import com.evnetra.hellobot.common.cache.Cache
import com.evnetra.hellobot.databinding.ActivityWebBinding
import com.evnetra.hellobot.user.repository.AuthRepository
import com.evnetra.hellobot.util.connector.ResultObserver
import com.evnetra.hellobot.util.custom.showToast
import app.chatlog.AppPreferences
import com.evnetra.hellobot.web.bridge.AuthWebViewJavascriptBridge

class AuthWebActivity : WebViewActivity<ActivityWebBinding>() {

    companion object {
        /**
         * A null activity launches nothing. The session id is stored under the shared-link key and
         * read back as sharedLinkUrl.
         */
        fun launch(activity: Activity?, title: String, link: String, linkedSessionId: String? = null) {
            activity?.apply {
                val intent = Intent(this, AuthWebActivity::class.java)
                intent.putExtra(getString(R.string.param_key_title), title)
                intent.putExtra(getString(R.string.param_key_redirect_url), link)
                intent.putExtra(getString(R.string.param_key_shared_link_url), linkedSessionId)
                startActivity(intent)
            }
        }
    }

    private val jsBridge = AuthWebViewJavascriptBridge(this)

    override val layoutId = R.layout.activity_web
    /**
     * Resolved from the binding on first access rather than when the activity is constructed.
     */
    override val webView: WebView? by lazy {
        binding.webContainer.webView
    }

    private val redirectUrl: String? by lazy { intent?.getStringExtra(getString(R.string.param_key_redirect_url)) }
    private val sharedLinkUrl: String? by lazy {
        intent?.getStringExtra(getString(R.string.param_key_shared_link_url))
    }

    private val authRepository = AuthRepository()

    override fun getJavascriptInterface(): AuthWebViewJavascriptBridge = jsBridge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent?.getStringExtra(getString(R.string.param_key_title))
        // If the title or redirect URL extra is missing, an error toast is shown and the activity
        // is asked to finish.
        if (title == null || redirectUrl == null) {
            showToast(this, R.string.toast_error, Toast.LENGTH_SHORT)
            finish()
        }
        binding.vm = getJavascriptInterface()
        getJavascriptInterface().onTitleChanged.set(title)
        // A missing linked session id shows as an empty string.
        getJavascriptInterface().webTitle.set(sharedLinkUrl.orEmpty())
        setAccessTokenCookie()
        webView?.loadUrl(redirectUrl)
    }

    private fun setAccessTokenCookie() {
        val accessToken = Cache.accessToken.get()
        // The cookie is scoped to the redirect URL, so it must be written again whenever the token
        // changes.
        CookieManager.getInstance().setCookie(redirectUrl, "accessToken=$accessToken;")
    }

    // JS Bridge Method
    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun refreshToken() {
        // Without a stored refresh token the call does nothing.
        val refreshToken = AppPreferences.getRefreshToken()
        if(refreshToken != null) {
            // The subscription is not kept, which is why the CheckResult lint warning is
            // suppressed above.
            authRepository.refresh(refreshToken).subscribeWith(object : ResultObserver<String>() {
                override fun onSuccess(accessToken: String) {
                    // Stores the new token, then rewrites the cookie from Cache and reloads, so
                    // the page is requested again with the fresh value.
                    Cache.setToken(accessToken)
                    setAccessTokenCookie()
                    webView?.reload()
                }
                override fun onFailure(error: String) {
                }
            })
        }
    }

}
