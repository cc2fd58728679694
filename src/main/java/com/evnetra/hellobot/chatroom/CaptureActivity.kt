/*
 * Shows a captured chat image and lets the user share it to external apps or to the in-app home
 * feed. Launcher.start passes the image path and optional texts as intent extras. onCreate
 * rebuilds the File from the path, closes the screen if the file is missing, and sets up a
 * horizontal share list built by ShareContract with this activity passed in. shareImage turns the
 * file into a content URI and sends a channel-specific intent. shareToHome uploads through
 * ShareImageRepository, with its subscription kept in disposables until onDestroy.
 */
package com.evnetra.hellobot.chatroom

import analytics.RelationAnalytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import capture.CaptureListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.share.model.ShareChannel
import com.evnetra.hellobot.util.custom.ToastUtil
import app.databinding.ActivityCaptureBinding
import failure.FailHandler
import network.ChatRepository
import network.handleActivityError
import network.ErrorSubscriber
import app.chatlog.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import app.chatroom.repository.ShareImageRepository
import share.list.ShareContract
import sharetarget.ShareTargets
import app.card.ChatImageViewModel
import java.io.File

class CaptureActivity : BaseAppCompatActivity(), ShareContract.Listener, CaptureListener, FailHandler {
    private lateinit var binding: ActivityCaptureBinding
    /**
     * Assigned only in onCreate from the path extra. While it is null, shareImage and shareToHome
     * do nothing.
     */
    private var imageFile: File? = null
    /**
     * visible is set true in onCreate, set false when a home share starts, and set true again only
     * if that share fails.
     */
    private val viewModel = ChatImageViewModel(this)
    private val homeShareController = ShareImageRepository(this)
    /**
     * Lazily read from the launching intent. When start was given a null title, the extra is
     * absent and the string resource is used instead. The More branch uses this as the chooser
     * title.
     */
    private val shareTitle by lazy { intent?.getStringExtra(SHARE_TITLE_KEY) ?: getString(R.string.capture_popup_share) }
    /**
     * Same fallback rule as shareTitle. The More branch puts this above the share link.
     */
    private val shareDescription by lazy { intent?.getStringExtra(SHARE_CONTENT_KEY) ?: getString(R.string.capture_popup_description) }
    /**
     * Used only as the analytics key, so a missing extra is reported as "undefined".
     */
    private val chatbotName by lazy { intent?.getStringExtra(CHATBOT_NAME_KEY) ?: "undefined" }

    /**
     * Holds the home-share subscription so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    companion object Launcher {
        private const val INTRO_KEY = "imageFilePath"
        private const val CHATBOT_NAME_KEY = "chatbot_name"
        private const val SHARE_TITLE_KEY = "share_title"
        private const val SHARE_CONTENT_KEY = "share_content"
        // Does nothing, and reports no error, when imageFile is null or no longer on disk. Null
        // title or content are left out of the extras so the lazy fallbacks in the activity apply.
        fun start(context: Context, imageFile: File?, chatbotName: String, shareTitle: String?, shareContent: String?) {
            if (imageFile != null && imageFile.exists()) {
                Intent(context, CaptureActivity::class.java).apply {
                    putExtra(INTRO_KEY, imageFile.absolutePath)
                    putExtra(CHATBOT_NAME_KEY, chatbotName)
                    if (shareTitle != null) {
                        putExtra(SHARE_TITLE_KEY, shareTitle)
                    }
                    if (shareContent != null) {
                        putExtra(SHARE_CONTENT_KEY, shareContent)
                    }
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * Fixed channel-to-link table, filled when the map is constructed. A channel without an entry
     * gets a null link from getShareLink.
     */
    class ShareLinkMap : HashMap<ShareChannel, String>() {
        init {
            put(ShareChannel.KakaoTalk, "https://links.example/share-a")
            put(ShareChannel.Facebook, "https://links.example/share-b")
            put(ShareChannel.Line, "https://links.example/share-a")
            put(ShareChannel.Instagram, "https://links.example/share-b")
            put(ShareChannel.Twitter, "https://links.example/share-c")
            put(ShareChannel.More, "https://links.example/share-d")
        }
    }

    private val shareLinks = ShareLinkMap()

    private fun getShareLink(channel: ShareChannel): String? = shareLinks[channel]

    /**
     * Also serves as the error display for the home-share subscriber's showError.
     */
    override fun showToast(message: String) {
        ChatRepository.showMessageIfAlive(this, message)
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    /**
     * Each share first records the channel in analytics, then builds an intent aimed at the chosen
     * app. KakaoTalk and Facebook send the image only. Twitter and Line add the channel link as
     * text. Instagram and More use their own formats.
     */
    override fun shareImage(channel: ShareChannel) {
        imageFile?.let { imageFile ->
            RelationAnalytics.trackShareChannel(chatbotName, channel.value)
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file; otherwise getUriForFile throws IllegalArgumentException.
            val imagePhotoUri: Uri = FileProvider.getUriForFile(this, application.packageName + ".fileprovider", imageFile)
            val shareLink = getShareLink(channel)
            when (channel) {
                ShareChannel.KakaoTalk -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imagePhotoUri)
                    intent.setPackage(ShareTargets.KAKAO_TALK_PACKAGE)
                    // An explicit package that is not installed makes startActivity throw
                    // ActivityNotFoundException, which becomes the generic share-error toast.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.show(this, R.string.common_toast_share_error, Toast.LENGTH_SHORT)
                        e.printStackTrace()
                    }
                }
                ShareChannel.Facebook -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imagePhotoUri)
                    intent.setPackage(ShareTargets.FACEBOOK_PACKAGE)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.show(this, R.string.common_toast_share_error, Toast.LENGTH_SHORT)
                        e.printStackTrace()
                    }
                }
                ShareChannel.Twitter -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imagePhotoUri)
                    // The link goes in as text next to the image; it may be null if the channel
                    // has no map entry.
                    intent.putExtra(Intent.EXTRA_TEXT, shareLink)
                    intent.setPackage(ShareTargets.TWITTER_PACKAGE)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.show(this, R.string.common_toast_share_error, Toast.LENGTH_SHORT)
                        e.printStackTrace()
                    }
                }
                ShareChannel.Line -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imagePhotoUri)
                    intent.putExtra(Intent.EXTRA_TEXT, shareLink)
                    intent.setPackage(ShareTargets.LINE_PACKAGE)
                    // Unlike the try/catch branches, Line checks resolution up front. It tries
                    // LINE_PACKAGE first, then LINE_FALLBACK_PACKAGE, and shows the toast only
                    // when neither resolves.
                    if (packageManager?.resolveActivity(intent, 0) != null) {
                        startActivity(intent)
                    } else {
                        intent.setPackage(ShareTargets.LINE_FALLBACK_PACKAGE)
                        if (packageManager?.resolveActivity(intent, 0) != null) {
                            startActivity(intent)
                        } else {
                            ToastUtil.show(this, R.string.common_toast_share_error, Toast.LENGTH_SHORT)
                        }
                    }
                }
                ShareChannel.Instagram -> {
                    val caption = application.packageName
                    // The story intent carries the image as interactive_asset_uri, the link as
                    // content_url, and this app's package name as source_application.
                    val intent = Intent("com.instagram.share.ADD_TO_STORY")
                    intent.putExtra("source_application", caption)
                    intent.type = "image/jpeg"
                    intent.putExtra("interactive_asset_uri", imagePhotoUri)
                    intent.putExtra("content_url", shareLink)
                    // The intent sets no grant flag, so this explicit grant is what lets that
                    // package read the content URI.
                    this.grantUriPermission("com.instagram.android", imagePhotoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // If nothing handles the story action, an Instagram-specific error toast is
                    // shown instead.
                    if (packageManager?.resolveActivity(intent, 0) != null) {
                        startActivityForResult(intent, 0)
                    } else {
                        ToastUtil.show(this, R.string.common_toast_share_error_instagram, Toast.LENGTH_SHORT)
                    }
                }
                ShareChannel.More -> {
                    Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, imagePhotoUri)
                        // The text is the description, a newline, then the link, e.g.
                        // "desc\nlink".
                        putExtra(Intent.EXTRA_TEXT, shareDescription + "\n" + shareLink)
                        // Wrapping the send in a chooser lets the user pick any app that accepts
                        // images.
                        startActivity(Intent.createChooser(this, shareTitle))
                    }
                }
            }
        }
    }

    override fun shareToHome() {
        imageFile?.let {
            // The view model is hidden while the upload runs.
            viewModel.visible.set(false)

            disposables.add(
                homeShareController.shareImageToToday(it)
                    .subscribeWith(object : ErrorSubscriber() {
                        override fun showError(error: String) {
                            showToast(error)
                        }

                        override fun onError(e: Throwable) {
                            // super runs first so the base error handling still happens before the
                            // view is shown again.
                            super.onError(e)
                            viewModel.visible.set(true)
                        }

                        // visible is not reset here, so it stays false after a successful home
                        // share.
                        override fun onComplete() {
                            ToastUtil.show(this@CaptureActivity, R.string.capture_screen_toast_share_at_home, Toast.LENGTH_SHORT)
                        }
                    })
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture)
        binding.setHandler(viewModel)

        // The File constructor is given the raw path; its existence is checked below.
        intent?.getStringExtra(INTRO_KEY)?.let {
            try {
                imageFile = File(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // finish() only schedules the close, so the rest of onCreate still runs. That is why the
        // next lines read imageFile null-safely.
        if (imageFile == null || !imageFile!!.exists()) {
            ToastUtil.show(this, R.string.common_toast_error, Toast.LENGTH_SHORT)
            finish()
        }
        viewModel.visible.set(true)
        viewModel.text.set(imageFile?.absolutePath)
        RelationAnalytics.trackCaptureView(chatbotName)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives this activity, which implements ShareContract.Listener and
        // CaptureListener.
        binding.recyclerView.adapter = ShareContract(this, AppPreferences, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels an in-flight home share so its callbacks cannot reach a destroyed
        // activity.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including when the user returns from a share target.
        RelationAnalytics.trackCaptureResume(chatbotName)
    }
}
