/*
 * Hosts a WebView that loads an offerwall page, puts the session access token into a cookie, and
 * exposes a JavaScript bridge named "appController" through which the page can close the screen,
 * toggle bars, refresh the token or open further pages. Arguments from newInstance are read lazily
 * from the Bundle, and onViewCreated calls setupWebView before loading redirectUrl or restoring
 * saved state, so the clients and bridge exist before the first request. A file input on the page
 * flows from onShowFileChooser through requestUploadPermissions and showFileChooserIntent to
 * onActivityResult, which share filePathCallback, uploadInfo and uploadUri. Login-gated links are
 * parked in pendingLink and pendingConfigKey during sign-in and replayed in onActivityResult.
 */
package com.evnetra.hellobot.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.base.SafeFragment
import app.databinding.OfferwallWebBinding
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.ApplicationObserver
import com.evnetra.hellobot.main.MainTab
import com.evnetra.hellobot.user.SignupActivity
import com.evnetra.hellobot.util.custom.ToastUtil
import com.evnetra.hellobot.util.parser.DateParser
import com.evnetra.hellobot.util.parser.MessageParser
import com.evnetra.hellobot.web.model.OfferwallFileUploadInfo
import app.config.AppConfig
import app.web.WebViewNavigator
import network.FallbackApiErrorObserver
import permission.PermissionHelper
import app.chatlog.AppPreferences
import remoteconfig.RemoteConfig
import repository.UserRemoteRepository
import session.AppSession
import timber.log.Timber
import app.common.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.common.util.createAppDialog
import app.common.util.observeField
import viewmodel.OfferwallWebViewModel
import java.io.File
import java.net.URISyntaxException
import java.util.Date

/**
 * Implements WebViewNavigator by delegating goBack, goForward, reload and onHistoryUpdated to the
 * current web view.
 */
class OfferwallWebFragment : SafeFragment(), WebViewNavigator {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_REDIRECT_URL = "redirect_url"
        private const val KEY_SHARED_LINK_URL = "shared_link_url"
        private const val KEY_IS_AUTH = "is_auth"
        private const val KEY_IS_FIRST_OFFERWALL_TAB = "is_first_offerwall_tab"
        private const val KEY_CHECK_SIGNED = "check_signed"

        /**
         * These codes split results in onActivityResult; a result with any other code is dropped
         * without calling super.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 799
        private const val REQUEST_CODE_OFFERWALL_AUTH = 999

        /**
         * prev becomes the redirect URL; when it is null, redirectUrl falls back to
         * AppConfig.webUrl at read time.
         */
        fun newInstance(
            isAuth: Boolean,
            prev: String?,
            title: String? = null,
            sharedLinkUrl: String? = null,
            checkSigned: Boolean = false,
            isFirstOfferwallTab: Boolean = false
        ): OfferwallWebFragment {
            val args = bundleOf(
                KEY_TITLE to title,
                KEY_REDIRECT_URL to prev,
                KEY_SHARED_LINK_URL to sharedLinkUrl,
                KEY_IS_AUTH to isAuth,
                KEY_IS_FIRST_OFFERWALL_TAB to isFirstOfferwallTab,
                KEY_CHECK_SIGNED to checkSigned
            )
            return OfferwallWebFragment().apply { arguments = args }
        }
    }

    /**
     * Null when the fragment has no activity at first access; requestUploadPermissions then does
     * nothing and the page's callback stays pending until the next chooser request cancels it.
     */
    private val permissionHelper: PermissionHelper? by lazy { activity?.applicationContext?.let { PermissionHelper(it) } }
    /**
     * Created on first access; clear() is called from both onDestroyView and onDestroy.
     */
    private val viewModel: OfferwallWebViewModel by lazy { OfferwallWebViewModel(this, AppSession.instance) }
    private lateinit var binding: OfferwallWebBinding

    /**
     * Reads through the lateinit binding, so any access before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val webView: WebView? get() = binding.previewView.webView
    private val title by lazy { arguments?.getString(KEY_TITLE) }
    private val redirectUrl by lazy { arguments?.getString(KEY_REDIRECT_URL) ?: AppConfig.webUrl }
    private val sharedLinkUrl by lazy { arguments?.getString(KEY_SHARED_LINK_URL) }
    /**
     * getBoolean yields false for a missing key, as do the Boolean arguments below.
     */
    private val isAuth by lazy { arguments?.getBoolean(KEY_IS_AUTH) ?: false }
    private val isFirstOfferwallTab: Boolean by lazy { arguments?.getBoolean(KEY_IS_FIRST_OFFERWALL_TAB) ?: false }
    private val checkSigned: Boolean by lazy { arguments?.getBoolean(KEY_CHECK_SIGNED) ?: false }
    /**
     * shouldOverrideUrlLoading sets this to false for every non-null URL; the back-key handler
     * reads it.
     */
    var navigationAllowed: Boolean? = null

    // 파일 첨부 관련
    private var filePathCallback: ValueCallback<Array<Uri>?>? = null
    /**
     * Set only for non-audio uploads; onActivityResult substitutes it when the result carries no
     * data, as when the capturing app writes only to the EXTRA_OUTPUT location.
     */
    private lateinit var uploadUri: Uri
    private lateinit var uploadInfo: OfferwallFileUploadInfo
    private val uploadMimeType get() = when (uploadInfo) {
        OfferwallFileUploadInfo.Image -> "jpeg"
        OfferwallFileUploadInfo.Video -> ""
        else -> "none"
    }

    // 웹에러 체크
    var hasError: Boolean = false
    /**
     * Holds a close request that arrived while the app was in the background; onResume shows it
     * and finishes.
     */
    private var pendingToast: String? = null
    private var pendingConfigKey: String? = null
    /**
     * pendingLink and pendingConfigKey keep a showWebView request alive while sign-in runs.
     */
    private var pendingLink: String? = null
    private val userRemote = UserRemoteRepository()
    /**
     * Disposed in onDestroy, which cancels a signup lookup still waiting from showWebView.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroyView checks this flag before detaching the web view from its parent.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view lifecycle owner stops bound LiveData when the view is destroyed, even though
        // the fragment itself is retained.
        binding = DataBindingUtil.inflate<OfferwallWebBinding>(inflater, R.layout.offerwall_web, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setShareUrl(this@OfferwallWebFragment.viewModel)
        }

        // The navigator stays hidden until the page calls setNavigatorVisible(true).
        viewModel.navigatorVisible.set(false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        viewModel.clear()
    }

    override fun onDestroyView() {
        if (retainInstance) {
            val parent = webView?.parent
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
        }
        super.onDestroyView()
        viewModel.clear()
    }

    override fun onPause() {
        super.onPause()
        // WebView.onPause and onResume pause and resume the page's extra processing together with
        // the fragment.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()

        webView?.onResume()

        // With isAuth, the observer sets the cookie and reloads each time a non-null token
        // appears; only if that callback runs before the check below does it stop the first-tab
        // reload from firing a second time.
        var shouldReload = true
        if (isAuth) {
            observeField(AppSession.instance.accessTokenField) {
                // A null token means there is no session yet, so no cookie is written and nothing
                // reloads.
                it.get() ?: return@observeField

                setAccessTokenCookieValue()
                reload()
                shouldReload = false
            }
        }

        if (isFirstOfferwallTab && shouldReload) {
            reload()
        }

        // Delivers a close request deferred by closeProjectWithToast while the app was not in the
        // foreground.
        pendingToast?.let {
            showToastAndFinish(it)
        }
    }

    override fun reload() {
        // Posting queues the reload on the web view's thread, whichever caller triggered it.
        webView?.post {
            webView?.reload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        when (requestCode) {
            FILE_CHOOSER_REQUEST_CODE -> {
                super.onActivityResult(requestCode, resultCode, intent)

                if (resultCode == Activity.RESULT_OK) {
                    // No pending callback means the page is no longer waiting for a file.
                    if (filePathCallback == null) return

                    // A null intent becomes an empty one so uploadUri can be filled in;
                    // parseResult then returns a one-element array, e.g. [uploadUri] after a
                    // capture that returned no data.
                    val intentData = intent ?: Intent()

                    if (intentData.data == null) {
                        intentData.data = uploadUri
                    }

                    filePathCallback?.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(resultCode, intentData)
                    )
                    // Cleared so the callback is answered once; onShowFileChooser cancels any
                    // leftover one.
                    filePathCallback = null

                    // Update gallery
                    if (uploadInfo != OfferwallFileUploadInfo.Audio) {
                        // Asks the media scanner to index the returned file so a new capture
                        // appears in galleries.
                        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        mediaScanIntent.data = intentData.data
                        activity?.sendBroadcast(mediaScanIntent)
                    }
                } else {
                    // Passing null tells the WebView nothing was chosen, so the page's file input
                    // works again.
                    filePathCallback?.run {
                        onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            }

            REQUEST_CODE_OFFERWALL_AUTH -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful sign-in, the stored link opens; with no stored link,
                    // nothing happens and the screen stays.
                    pendingLink?.let {
                        openOfferwallWebActivity(it, pendingConfigKey)
                    }
                } else {
                    // A failed or cancelled sign-in closes the host activity.
                    super.onActivityResult(requestCode, resultCode, intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * url is appended to AppConfig.webUrl with no separator added, so the page must send a path
     * that fits the base; the cast throws if the fragment is detached.
     */
    private fun openOfferwallWebActivity(url: String, configKey: String?) {
        OfferwallWebActivity.start(
            activity as Context,
            true,
            AppConfig.webUrl + url,
            configKey
        )
    }

    /**
     * Configures settings, the bridge, both clients and the back key; must run before the first
     * loadUrl so they apply to it.
     */
    private fun setupWebView() {
        webView?.settings?.let {
            it.domStorageEnabled = true
            it.javaScriptEnabled = true
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A bound renderer keeps the host's priority, and false keeps that priority even while
            // the view is not visible.
            webView?.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, false)
        }

        // Page scripts reach the @JavascriptInterface methods of this fragment as
        // window.appController.
        webView?.addJavascriptInterface(this, "appController")

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                logConsoleMessage(consoleMessage)
                return super.onConsoleMessage(consoleMessage)
            }

            // OK confirms and Cancel or dismissing cancels, so the page's confirm() returns true
            // or false; returning true tells the WebView the app handles the dialog.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                activity?.let {
                    it.createAppDialog(null, message, null, true)?.apply {
                        setPositiveButton(R.string.common_label_ok) { dialog, _ -> result?.confirm() }
                        setNegativeButton(R.string.common_label_cancel) { dialog, _ -> result?.cancel() }
                        setOnCancelListener { result?.cancel() }

                        show()
                    }

                    return true
                }

                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress 0 and 100 both hide the indicator, e.g. 100 once the page has finished.
                viewModel.loading.set(newProgress in 1..99)
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>?>?, fileChooserParams: FileChooserParams?): Boolean {
                // Double check that we don't have any existing callbacks
                this@OfferwallWebFragment.filePathCallback?.let {
                    this@OfferwallWebFragment.filePathCallback?.onReceiveValue(null)
                    this@OfferwallWebFragment.filePathCallback = null
                }
                this@OfferwallWebFragment.filePathCallback = filePathCallback

                // Only the first accept type decides: "video/mp4" gives "video", an empty string
                // gives "none", and missing params give "image".
                var type = fileChooserParams?.acceptTypes?.get(0) ?: "image/*"

                type = when {
                    type.contains("image") -> "image"
                    type.contains("video") -> "video"
                    type.contains("audio") -> "audio"
                    else -> "none"
                }
                // uploadInfo must be set before requesting permissions, because it supplies the
                // permissions, intents and file names used next.
                uploadInfo = OfferwallFileUploadInfo.getUploadType(type)
                val acceptTypes = fileChooserParams?.acceptTypes
                // Returning true promises the WebView that filePathCallback will be answered
                // later.
                requestUploadPermissions(acceptTypes, fileChooserParams?.isCaptureEnabled!!)
                return true
            }
        }

        webView?.webViewClient = object: WebViewClient() {
            // Each history change refreshes the back and forward button states.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                onHistoryUpdated(url)
            }

            // Any load error sets hasError; nothing in this class resets it.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                val errorCode = error?.errorCode
                val errorDescription = error?.description
                Timber.tag("").e("errorCode: $errorCode errorDescription : $errorDescription")
                hasError = true
            }

            // Older variant of the error callback, used by WebView versions that predate the
            // request-based one.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                Timber.tag("").e("errorCode: $errorCode errorDescription : $description")
                hasError = true
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only status 500 counts; a 404, for example, leaves hasError unchanged.
                if (errorResponse?.statusCode == 500) {
                    Timber.tag("").e("errorCode: ${errorResponse?.statusCode}")
                    hasError = true
                }
            }

            // A null URL or an ordinary one returns false so the WebView loads it; the app's own
            // scheme opens as a view intent, and intent: or market: URLs go to
            // startIntentActivity.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                if (url == null) return false
                navigationAllowed = false

                Uri.parse(url)?.let {
                    if (it.scheme == getString(R.string.hellobot_scheme)) {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = it
                            startActivity(this)
                        }
                        return true
                    }
                } ?: return false

                // A plain http URL also parses into an intent, but only the intent and market
                // checks below lead to launching it.
                val intent = parseIntentUri(url) ?: return false

                if (isIntentUrl(url) || isMarketUrl(url)) {
                    // 주소 지원하는 것을 수행하거나, 구글플레이스토어로 연결
                    return startIntentActivity(intent)
                }

                return false
            }
        }

        // On back key-up with history, the page's clickBackButton() script handles it unless an
        // error occurred and navigation is not allowed, e.g. hasError true with navigationAllowed
        // false calls goBack; without history false lets the activity handle back.
        webView?.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (webView?.canGoBack() == true) {
                    if (navigationAllowed == true || !hasError) {
                        webView?.loadUrl("javascript:clickBackButton()")
                    } else {
                        webView?.goBack()
                    }
                    return@setOnKeyListener true
                }
            }

            false
        }
    }

    /**
     * Returns null for a malformed URI, so shouldOverrideUrlLoading leaves the URL to the WebView.
     */
    fun parseIntentUri(url: String): Intent? {
        return try {
            // A page's intent may open only what a browser link may: no named component or selector.
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
        } catch (e: URISyntaxException) {
            null
        }
    }

    /**
     * Returns true even when the intent is null or no app handles it, so the WebView never tries
     * to load the URL itself.
     */
    fun startIntentActivity(intent: Intent?): Boolean {
        if (intent != null) {
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles the link: the page stays as it is.
            }
        }
        return true
    }

    fun isIntentUrl(url: String?) = url?.matches(Regex("^intent:?\\w*://\\S+\$")) ?: false
    fun isMarketUrl(url: String?) = url?.matches(Regex("^market://\\S+\$")) ?: false

    fun logConsoleMessage(consoleMessage: ConsoleMessage) {
        // Logs text, level and source of each page console message at debug level.
        Timber.tag("").d("${consoleMessage.message()}\n${consoleMessage.messageLevel()}\n${consoleMessage.sourceId()}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the history that onViewCreated restores when savedInstanceState is not null.
        webView?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()

        redirectUrl ?: kotlin.run {
            ToastUtil.showToast(activity, R.string.common_toast_error, Toast.LENGTH_SHORT)
            activity?.finish()
        }

        binding.setShareUrl(viewModel)
        // The toolbar shows only with a non-empty title; the page can toggle it later through
        // setToolbarVisible.
        viewModel.toolbarVisible.set(!title.isNullOrEmpty())
        viewModel.titleField.set(title ?: "")
        viewModel.shareUrlField.set(sharedLinkUrl ?: "")
        viewModel.initialize()
        // While checkSigned is set, each false login state opens the login screen.
        viewModel.loginState.observe(viewLifecycleOwner, Observer {
            if (checkSigned && !it) {
                SignupActivity.startForLogin(activity, this, getString(R.string.common_toast_plz_login), "offerwall_web",
                    MainTab.HEART)
            }
        })

        isAuth.let {
            if (it) {
                // Writing the cookie before loadUrl makes the first request carry the token.
                setAccessTokenCookieValue()
            }
        }

        // A fresh start loads redirectUrl; recreation restores the saved history instead of
        // reloading the start page.
        if (savedInstanceState == null) {
            webView?.loadUrl(redirectUrl)
        } else {
            webView?.restoreState(savedInstanceState)
        }
    }

    private fun setAccessTokenCookieValue() {
        // The cookie is tied to redirectUrl, so the WebView sends it only to that URL's host.
        val accessToken = AppSession.instance.accessTokenField.get()
        CookieManager.getInstance().setCookie(redirectUrl, "accessToken=${accessToken};")
    }

    @JavascriptInterface
    fun closeWebView() {
        // Lets the page close its host activity.
        activity?.finish()
    }

    @JavascriptInterface
    fun setNavigatorVisible(visible: Boolean) {
        // Lets the page show the navigator that onCreateView hid.
        viewModel.navigatorVisible.set(visible)
    }

    @JavascriptInterface
    fun setToolbarVisible(visible: Boolean) {
        viewModel.toolbarVisible.set(visible)
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    fun refreshToken() {
        // Without a stored refresh token nothing happens; on success the new token is saved,
        // written to the cookie and the page reloads with it, while errors are ignored.
        AppPreferences.instance.getRefreshToken()?.let {
            userRemote.refreshAccessToken(it)
                .subscribe(object : FallbackApiErrorObserver<String>() {
                    override fun onError(error: String) {
                    }

                    override fun onSuccess(t: String) {
                        AppSession.instance.updateAccessToken(t)
                        setAccessTokenCookieValue()
                        webView?.reload()
                    }
                })
        }
    }

    @JavascriptInterface
    fun closeProjectWithToast(toastMessage: String) {
        // In the foreground the toast shows now; otherwise onResume shows it later.
        if (ApplicationObserver.isForeground) {
            // The page calls on the web view's background thread; the toast needs the main thread.
            activity?.runOnUiThread { showToastAndFinish(toastMessage) }
        } else {
            pendingToast = toastMessage
        }
    }

    @JavascriptInterface
    fun showWebView(data: String) {
        // data carries the keys remoteConfigKey, link and checkSignup; without a link nothing
        // opens, and checkSignup defaults to false.
        val configKey = MessageParser.getValueFromString(String::class.java, data, "remoteConfigKey")
            ?.let { RemoteConfig.resolveRemoteConfigKey(it) }
        val link = MessageParser.getValueFromString(String::class.java, data, "link") ?: return
        val checkSignup = MessageParser.getValueFromStringOr(Boolean::class.javaObjectType, data, "checkSignup", false)
        if (checkSignup) {
            // take(1) reads the current signup state once and completes, and observeOn moves the
            // result to the main thread, where activities are started.
            val observable = AppSession.instance.isSignedUpObservable.take(1).observeOn(AndroidSchedulers.mainThread())
            disposables +=
                RxUtil.subscribeObservable(observable) {
                    if (it) {
                        openOfferwallWebActivity(link, configKey)
                    } else {
                        pendingConfigKey = configKey
                        pendingLink = link
                        SignupActivity.startForLogin(
                            activity,
                            this,
                            getString(R.string.common_toast_plz_login),
                            "offerwall_web",
                            MainTab.HEART
                        )
                    }
                }
        } else {
            openOfferwallWebActivity(link, configKey)
        }
    }

    private fun showToastAndFinish(toastMessage: String) {
        // The application context keeps the toast showing after the activity finishes.
        Toast.makeText(activity?.applicationContext, toastMessage, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    override fun goBack() {
        webView?.goBack()
    }

    override fun goForward() {
        webView?.goForward()
    }

    override fun onHistoryUpdated(url: String?) {
        // The url argument is not used; both states are read from the web view.
        viewModel.canGoBack.set(webView?.canGoBack() ?: false)
        viewModel.canGoForward.set(webView?.canGoForward() ?: false)
    }

    private fun requestUploadPermissions(acceptTypes: Array<String>?, isCaptureEnabled: Boolean?) {
        // showFileChooserIntent runs as the callback once the permissions listed by uploadInfo are
        // granted.
        permissionHelper?.requestPermissions(
                { showFileChooserIntent(acceptTypes, isCaptureEnabled) },
                uploadInfo.permissionResourceId, *uploadInfo.permissions)
    }

    private fun showFileChooserIntent(acceptTypes: Array<String>?, isCaptureEnabled: Boolean?) {
        val context = context ?: return
        val originalMimeType = acceptTypes?.get(0) ?: uploadMimeType
        val isPick = originalMimeType.contains("*")
        val preferredType = if (isPick) uploadMimeType else originalMimeType.substring(originalMimeType.indexOf("/") + 1)
        var photoUri: Uri? = null

        if (uploadInfo != OfferwallFileUploadInfo.Audio) {
            // Create the File where the photo should go
            val folderPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}${File.separator}${resources.getString(R.string.app_name)}"
            val photoDirectory = File(folderPath)
            // Without a file name resource the method ends before any intent is launched.
            val fileName = buildUploadFileName(photoDirectory, uploadInfo.fileNameResource, preferredType) ?: return
            val photoFile = File(fileName)

            // The flow also ends if the folder cannot be created.
            if (!photoDirectory.exists()) {
                if (!photoDirectory.mkdirs()) {
                    return
                }
            }

            // The file Uri serves the result fallback and the media scan, while the content Uri
            // from FileProvider is given to the capturing app; its authority must match the
            // provider declared for this package.
            uploadUri = Uri.fromFile(photoFile)
            photoUri = FileProvider.getUriForFile(context, "${activity?.packageName}.fileprovider", photoFile)
            uploadInfo.uploadIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        // false shows a chooser with the capture intent as an extra option; true and null launch
        // the capture intent directly.
        if (isCaptureEnabled == false) {
            val pickType = acceptTypes?.let {
                if (it.size == 1) it[0] else  "*/*"
            } ?: "*/*"

            // Wildcard types use ACTION_PICK and exact types use ACTION_OPEN_DOCUMENT.
            val chooserIntent = Intent(if (isPick) Intent.ACTION_PICK else Intent.ACTION_OPEN_DOCUMENT).apply {
                type = pickType
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                data = uploadInfo.data
            }

            val intentArray = arrayOf(uploadInfo.uploadIntent)

            startActivityForResult(Intent.createChooser(chooserIntent, context.resources.getString(uploadInfo.pictureTitleResource)).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            }, FILE_CHOOSER_REQUEST_CODE)
        } else {
            startActivityForResult(uploadInfo.uploadIntent, FILE_CHOOSER_REQUEST_CODE)
        }

        // Grants read and write access to photoUri to each app that can handle the capture intent.
        if (uploadInfo != OfferwallFileUploadInfo.Audio) {
            val resolvedIntentActivities = context.packageManager.queryIntentActivities(uploadInfo.uploadIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolvedActivity in resolvedIntentActivities) {
                val packageName = resolvedActivity.activityInfo.packageName
                context.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    /**
     * The name resource is formatted with the folder path plus separator, the formatted date, the
     * epoch milliseconds and the extension; a null resource returns null.
     */
    private fun buildUploadFileName(path: File, fileNameResource: Int?, fileExtension: String): String? {
        if (fileNameResource != null) {
            val currentDate = Date()
            val formatPattern = resources.getString(R.string.common_filename_date_format)
            val currentDateString = DateParser.format(formatPattern, currentDate)
            return resources.getString(fileNameResource, path.toString() + File.separator, currentDateString, currentDate.time, fileExtension)
        }
        return null
    }
}
