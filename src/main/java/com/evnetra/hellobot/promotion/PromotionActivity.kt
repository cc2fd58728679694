/*
 * Shows a promotion web page in a WebView on a Compose screen, driven by the view model's popup
 * state. When the activity starts, it builds the promotion URL from the sequence number in its
 * launch intent and asks the view model to show it. An Active state renders a WebView that loads
 * that URL, Closed renders a tap-to-retry message that repeats the request, and Dismissed renders
 * nothing. Messages the page posts through the JavaScript bridge reach onResponse, which closes
 * the screen, opens a link, shares text or logs an analytics event. The bridge checks each message
 * against currentPageUrl, which the WebView client records when a page starts loading.
 */
package com.evnetra.hellobot.promotion

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import theme.AppColors
import com.evnetra.hellobot.R
import com.evnetra.hellobot.promotion.repository.PromotionWebBridge
import com.evnetra.hellobot.promotion.repository.PromotionWebResponse
import com.evnetra.hellobot.promotion.viewmodel.PromotionViewModel
import com.evnetra.hellobot.util.custom.toIntOrDefault
import app.ui.dimens.Dimens
import kotlinx.coroutines.launch
import app.chatlog.AppPreferences
import model.PromotionPopupState
import app.ui.component.VerticalSpacer

@SuppressLint("SetJavaScriptEnabled")
class PromotionActivity : PromotionBaseActivity() {

    override val viewModel: PromotionViewModel by viewModels()

    /**
     * Global name under which the bridge object is exposed to page scripts, so the promotion page
     * must call its methods through this name.
     */
    private val jsInterfaceName = "androidHellobotWebViewApi"

    private val promotionUrl by lazy {
        getString(R.string.hellobot_promotion_url)
    }

    /**
     * Reads -1 when the extra is absent, and onCreate closes the screen in that case; lazy, so the
     * intent is read on first use.
     */
    private val promotionSeq by lazy {
        intent.getIntExtra(ARG_PROMOTION_SEQ, -1)
    }

    /**
     * Written by onPageStarted and read by the bridge callback; JavaScript interface methods run
     * on a WebView background thread, which is why the field is volatile.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Only scheme and host are compared, both ignoring case, so a page URL whose host is written
     * in upper case still matches, while a null page URL, or a page URL with no host, gives false;
     * ports and paths are not compared.
     */
    private fun isSameOrigin(pageUrl: String?, expectedUrl: String): Boolean {
        val page = pageUrl?.let { Uri.parse(it) } ?: return false
        val expected = Uri.parse(expectedUrl)
        return page.host != null &&
            page.host.equals(expected.host, ignoreCase = true) &&
            page.scheme.equals(expected.scheme, ignoreCase = true)
    }

    override fun onSetup() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables remote inspection of web contents only when the app is built debuggable.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // A sequence of -1, from a missing extra or a deep link path that gave no number, ends the
        // activity right after creation.
        if (promotionSeq == -1) finish()
    }

    @Composable
    override fun ComposeUi() {
        Scaffold { paddingValues ->
            val promotionState = viewModel.state.collectAsState().value
            WebViewScreen(
                paddingValues = paddingValues,
                state = promotionState,
                onLoadError = { viewModel.dismiss() },
                onResponse = { response ->
                    when (response) {
                        is PromotionWebResponse.Close -> finish()

                        is PromotionWebResponse.PromotionDetail -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.parameter.url)))

                        is PromotionWebResponse.ShareLink -> {
                            // Shares the link and title as plain text through a system chooser
                            // that is shown with no chooser title.
                            val shareIntent = Intent()
                            with(shareIntent) {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, response.parameter.shareLink)
                                putExtra(Intent.EXTRA_TITLE, response.parameter.shareTitle)
                                type = "text/plain"
                                startActivity(Intent.createChooser(this, null))
                            }
                        }

                        is PromotionWebResponse.LogEvent -> EventTracker.logEvent(response.parameter.name, response.parameter.params)

                        is PromotionWebResponse.Unknown -> {}
                    }
                },
            )
        }
    }

    @Composable
    private fun WebViewScreen(
        paddingValues: PaddingValues,
        state: PromotionPopupState,
        onLoadError: () -> Unit,
        onResponse: (PromotionWebResponse) -> Unit,
    ) {
        // Holds the WebView created by the factory below, so the factory can return the same
        // instance it configured.
        val webViewState = remember { mutableStateOf<WebView?>(null) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                is PromotionPopupState.Dismissed -> {}
                is PromotionPopupState.Active -> {
                    // The factory builds and configures the WebView once, and update runs after it
                    // and again on each recomposition with a new state, so every Active state
                    // reloads its URL in the same WebView.
                    AndroidView(
                        factory = { context ->
                            webViewState.value = WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                                setBackgroundColor(AppColors.background.toArgb())
                                settings.domStorageEnabled = true
                                settings.javaScriptEnabled = true
                                // With multiple windows and automatic window opening enabled,
                                // pages may request new windows, but the plain WebChromeClient
                                // below does not create any.
                                settings.setSupportMultipleWindows(true)
                                settings.javaScriptCanOpenWindowsAutomatically = true
                                webChromeClient = WebChromeClient()
                                webViewClient = object : WebViewClient() {
                                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                        currentPageUrl = url
                                        super.onPageStarted(view, url, favicon)
                                    }

                                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                                        super.onReceivedError(view, request, error)
                                        // This fires for any failed request on the page,
                                        // subresources included, but only a failure of the main
                                        // document dismisses the promotion.
                                        if (request?.isForMainFrame == true) onLoadError()
                                    }
                                }
                                // Messages posted by the page are forwarded only when they could be parsed
                                // and come from the origin of the promotion page
                                addJavascriptInterface(
                                    PromotionWebBridge {
                                        // The bridge passes null for messages it could not parse,
                                        // and those are dropped; a message is also dropped unless
                                        // the page currently loaded shares scheme and host with
                                        // the URL of the Active state.
                                        if (it != null && isSameOrigin(currentPageUrl, state.url)) {
                                            onResponse.invoke(it)
                                        }
                                    },
                                    jsInterfaceName,
                                )
                            }
                            webViewState.value!!
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppColors.background),
                        update = { webView -> webView.loadUrl(state.url) },
                    )
                }

                is PromotionPopupState.Closed -> {
                    // Rebuilds the same URL as observeViewModel, reading the language and token
                    // from preferences at the moment of the tap, so any change to them since the
                    // first load is used.
                    ErrorLoadUrl(onRetry = { viewModel.showPromotion("$promotionUrl$promotionSeq?lang=${AppPreferences.instance.getLanguage().getCode()}&token=${AppPreferences.instance.getAccessToken()}&platform=android", null) })
                }
            }
        }
    }

    /**
     * Error layout for the Closed state; the whole column is the click target, so the text and
     * icon carry no handlers of their own.
     */
    @Composable
    private fun ErrorLoadUrl(onRetry: () -> Unit) {
        // Tapping anywhere on the screen retries, without a ripple
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = MutableInteractionSource(), indication = null) { onRetry() }
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.common_toast_plz_check_network),
                color = AppColors.text,
            )
            VerticalSpacer(16.dp)
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
        }
    }

    /**
     * Nothing here observes view model output, since ComposeUi collects the state itself; this
     * hook only triggers the load.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            // The block runs each time the activity reaches STARTED, so returning from the share
            // chooser or from an opened link requests the promotion again and reloads the page.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The URL is the configured base, then the sequence number, then a query with
                // language code, access token and platform; for sequence 42 the path part ends in
                // "42" before the query.
                viewModel.showPromotion("$promotionUrl$promotionSeq?lang=${AppPreferences.instance.getLanguage().getCode()}&token=${AppPreferences.instance.getAccessToken()}&platform=android", null)
            }
        }
    }

    companion object {
        private const val ARG_PROMOTION_SEQ = "extra_promotion_seq"

        fun start(activity: AppCompatActivity, deepLinkUri: Uri) {
            // Removes every slash from the deep link path, so "/42" becomes "42" and "/12/3"
            // becomes "123"; -1 is passed as the fallback, which onCreate treats as a missing
            // sequence.
            val promotionSeq = deepLinkUri.path?.replace(Regex("/"), "").toIntOrDefault(-1)
            activity.startActivity(
                Intent(activity, PromotionActivity::class.java).apply {
                    putExtra(ARG_PROMOTION_SEQ, promotionSeq)
                },
            )
        }
    }
}
