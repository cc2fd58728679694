/*
 * onCreate sets the subclass's layout through data binding before it reads webView, so a subclass
 * may return a view from that binding. Back first walks the WebView's history before leaving the
 * screen. onDestroy destroys the view before the activity's own teardown.
 */
package com.evnetra.hellobot.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.web.WebViewNavigator
import web.WebViewModel

/**
 * Base of the web page screens that bind a layout of their own (getLayoutId) with a WebViewModel:
 * the page's JavaScript reaches the activity as "android" (its @JavascriptInterface methods).
 */
abstract class BaseWebActivity : AppCompatActivity(), WebViewNavigator {

    abstract val webView: WebView?

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): WebViewModel

    private lateinit var binding: ViewDataBinding

    /**
     * binding is lateinit, so reading it before onCreate throws.
     */
    fun getBinding(): ViewDataBinding = binding

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // With a null webView all setup is skipped, and reload and back do nothing beyond the
        // activity's own behaviour.
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to a browser.
            webViewClient = WebViewClient()
            addJavascriptInterface(this@BaseWebActivity, JS_NAME)
        }
    }

    override fun reload() {
        webView?.reload()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    companion object {
        private const val JS_NAME = "android"
    }
}
