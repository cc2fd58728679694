/*
 * Shows one web page with back, forward and reload controls, launched either by start with extras
 * or by createIntent with a deep-link Uri. onCreate binds the WebViewModel to the layout and takes
 * the title and address from the extras first, then from the link's query. It then loads that
 * address into the left view's WebView. Back presses and the back button both walk the WebView's
 * history before leaving the screen.
 */
package com.evnetra.hellobot.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.DualViewBinding
import app.web.WebViewNavigator
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import web.WebViewModel

/**
 * A web page of the service (notice, FAQ, terms) with back, forward and reload, its title above
 * it and, when shareable, its address to copy.
 */
class WebActivity : BaseAppCompatActivity(), WebViewNavigator {

    private lateinit var binding: DualViewBinding
    /**
     * Lazy, so the model is built with this activity as its WebViewNavigator only when onCreate
     * first touches it.
     */
    private val viewModel by lazy { WebViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        // Lets LiveData values in the layout update the views while this activity is active.
        binding.lifecycleOwner = this
        binding.setDualModel(viewModel)
        binding.leftView.setWebContent(viewModel)

        val link = intent.data
        // An extra wins over the link. A deep link with ?title=Notice and no title extra shows
        // Notice, and with neither the title stays null.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: link?.getQueryParameter("title")
        val url = intent.getStringExtra(EXTRA_URL)
            ?: link?.let { it.getQueryParameter(getString(R.string.param_key_redirect_url)) ?: it.getQueryParameter("url") }
        viewModel.title.set(title)
        binding.rightView.setLabel(title)
        // Only shareable pages offer their address to copy, and a null url is passed on unchanged.
        if (intent.getBooleanExtra(EXTRA_SHAREABLE, false)) binding.rightView.setCopyUrl(url)
        binding.rightView.closeButton.setOnClickListener { finish() }

        val webView = binding.leftView.webView
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to a browser app.
        webView.webViewClient = WebViewClient()
        binding.leftView.backButton.setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        binding.leftView.forwardButton.setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        binding.leftView.reloadButton.setOnClickListener { reload() }
        // With no address from either the extras or the link, the WebView stays empty.
        url?.let { webView.loadUrl(it) }
    }

    override fun reload() {
        binding.leftView.webView.reload()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = binding.leftView.webView
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_SHAREABLE = "shareable"

        @JvmStatic
        fun start(activity: Activity?, shareable: Boolean, title: String?, url: String?) {
            activity ?: return
            activity.startActivity(
                Intent(activity, WebActivity::class.java)
                    .putExtra(EXTRA_SHAREABLE, shareable)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }

        /** From a web deep link: `redirect_url` (or `url`) and `title` query parameters. */
        @JvmStatic
        fun createIntent(context: Context, uri: Uri): Intent = Intent(context, WebActivity::class.java).setData(uri)
    }
}
