/*
 * Bottom sheet that lists share channels and sends a chatbot's share message to the one picked.
 * show checks the activity, the fragment manager and SafeDialogFragment before adding the fragment
 * under one tag. newInstance packs the seq, name and URL into arguments, adding the image URL and
 * an "event" campaign when an image is given. The fields read those arguments lazily. onCreateView
 * passes this fragment to a ShareContract adapter as its listener, so shareTo runs on each pick.
 * For Instagram, Glide downloads the image and AppGlideListener builds a story intent from it.
 */
package share.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.SafeDialogFragment
import app.chatlog.AppPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnetra.hellobot.R
import com.evnetra.hellobot.share.model.ShareChannel
import com.evnetra.hellobot.util.custom.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import share.list.ShareContract
import com.evnetra.hellobot.share.utils.SharePackages

class ShareDialogFragment : BottomSheetDialogFragment(),
    ShareContract.Listener {
    private var shareTitle: TextView? = null
    private var shareList: RecyclerView? = null
    private val shareCampaign: String by lazy {
        arguments?.getString(ARGS_KEY_SHARE_CAMPAIGN) ?: "profile"
    }
    private val chatbotName: String? by lazy {
        arguments?.getString(ARGS_KEY_CHATBOT_NAME)
    }
    private val chatbotSeq: Int by lazy {
        arguments?.getInt(ARGS_KEY_CHATBOT_SEQ) ?: 0
    }
    private val shareUrl: String? by lazy {
        arguments?.getString(ARGS_KEY_SHARE_URL)
    }
    private val shareImageUrl: String? by lazy {
        arguments?.getString(ARGS_KEY_SHARE_IMAGE_URL)
    }

    private fun getShareTitle(): String {
        return getString(R.string.share_popup_title_hellobot, chatbotName)
    }

    override fun shareTo(channel: ShareChannel) {
        val context = context ?: return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        // Every text channel shares this same two-line message: the title, then the URL.
        val messageOnly = getShareTitle() + "\n" + shareUrl
        when (channel) {
            ShareChannel.Facebook -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, messageOnly)
                // setPackage limits the intent to that one app. If the app is missing,
                // startActivity throws, and the catch shows an error toast instead of crashing.
                shareIntent.setPackage(SharePackages.FACEBOOK_PACKAGE)
                try {
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    ToastUtil.show(context.applicationContext, R.string.common_toast_share_error, 0)
                    e.printStackTrace()
                }
            }
            ShareChannel.Instagram -> {
                // Instagram needs both an image URL and a host activity; without either, the pick
                // does nothing. Glide downloads the image to a file, and the listener takes over
                // from there.
                val shareUrl = shareImageUrl ?: return
                val activity = activity ?: return
                Glide.with(this).download(shareUrl)
                    .listener(AppGlideListener(activity, context, this))
                    .submit()
            }
            ShareChannel.More -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, messageOnly)
                // The chooser offers any app that accepts plain text and uses the share title as
                // its heading.
                startActivity(Intent.createChooser(shareIntent, getShareTitle()))
            }
            ShareChannel.KakaoTalk -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, messageOnly)
                shareIntent.setPackage(SharePackages.KAKAO_PACKAGE)
                try {
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    ToastUtil.show(context.applicationContext, R.string.common_toast_share_error, 0)
                    e.printStackTrace()
                }
            }
            ShareChannel.Twitter -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, messageOnly)
                shareIntent.setPackage(SharePackages.TWITTER_PACKAGE)
                try {
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    ToastUtil.show(context.applicationContext, R.string.common_toast_share_error, 0)
                    e.printStackTrace()
                }
            }
            ShareChannel.Line -> {
                // The message is URL-encoded as UTF-8, so a space becomes + and the newline
                // becomes %0A. It is then opened as a link by whatever app handles it.
                val line = "https://line.me/R/msg/text/?${URLEncoder.encode(messageOnly, "UTF-8")}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(line)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_share_list_dialog, container, false)
        shareList = view.findViewById(R.id.share_view)
        // The title view is optional in the layout; when it is absent, shareTitle stays null.
        shareTitle = view.findViewById<TextView>(R.id.share_title)?.apply {
            text = getShareTitle()
        }
        shareList?.layoutManager = LinearLayoutManager(context)
        shareList?.adapter =
            ShareContract(this, AppPreferences)
        return view
    }

    /**
     * Handles the downloaded Instagram image. It copies the image into a cache temp file, exposes
     * that file through FileProvider and derives background colors with Palette. It then launches
     * a story intent through the fragment, so the result returns there.
     */
    class AppGlideListener(
        private val activity: FragmentActivity,
        private val context: Context,
        private val fragment: ShareDialogFragment
    ) : RequestListener<File> {
        override fun onResourceReady(
            resource: File, model: Any, target: Target<File>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            val imageFile = resource ?: return true
            val cacheDirectory = context.cacheDir ?: return true
            // createTempFile picks a unique name, so each share writes a new file in cacheDir.
            val outputFile = File.createTempFile("hellobot", ".png", cacheDirectory)
            try {
                val output = FileOutputStream(outputFile)
                // readBytes loads the whole image into memory. On an IOException the listener
                // returns true, which tells Glide the result was handled and ends the share
                // silently.
                output.write(imageFile.readBytes())
                output.flush()
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return true
            }
            val packageName = activity.application?.packageName ?: "com.evnetra.hellobot"
            // The authority is the package name plus ".fileprovider". getUriForFile throws if no
            // provider with that authority covers cacheDir.
            val fileUri =
                FileProvider.getUriForFile(activity, "$packageName.fileprovider", outputFile)
            val bitmap = BitmapFactory.decodeFile(outputFile.absolutePath)
            // The dominant color becomes the top background and the vibrant color the bottom one.
            // Gray resources stand in when the palette has no such swatch.
            val palette = Palette.from(bitmap).generate()
            val defaultTopColor =
                ContextCompat.getColor(activity, R.color.gray_100)
            val topColor = palette.getDominantColor(defaultTopColor)
            val defaultBottomColor =
                ContextCompat.getColor(activity, R.color.gray_200)
            val bottomColor = palette.getVibrantColor(defaultBottomColor)
            Intent("com.instagram.share.ADD_TO_STORY").apply {
                putExtra("source_application", packageName)
                type = "image/jpeg"
                putExtra("interactive_asset_uri", fileUri)
                putExtra("content_url", fragment.shareUrl)
                putExtra(
                    "bottom_background_color",
                    String.format("#%06X", 0xFFFFFF and bottomColor)
                )
                putExtra(
                    "top_background_color",
                    String.format("#%06X", 0xFFFFFF and topColor)
                )
            }.let { shareInstagram ->
                activity.grantUriPermission(
                    "com.instagram.android",
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // The intent is launched only if some activity resolves it; otherwise a toast
                // reports that Instagram sharing failed. The read grant above is given either way.
                if (activity.packageManager?.resolveActivity(shareInstagram, 0) != null) {
                    // The activity is started through the fragment with request code 0.
                    fragment.startActivityForResult(shareInstagram, 0)
                } else {
                    ToastUtil.show(activity, R.string.common_toast_share_error_instagram, 0)
                }
            }
            return true
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<File>, isFirstResource: Boolean
        ): Boolean {
            ToastUtil.show(activity, R.string.chatroom_screen_toast_save_failed_image, 0)
            // Returning false leaves the failure to Glide's usual handling after the toast.
            return false
        }
    }

    companion object {
        const val ARGS_KEY_CHATBOT_NAME = "chatbotName"
        const val ARGS_KEY_CHATBOT_SEQ = "chatbotSeq"
        const val ARGS_KEY_SHARE_CAMPAIGN = "share_campaign"
        const val ARGS_KEY_SHARE_URL = "shareUrl"
        const val ARGS_KEY_SHARE_IMAGE_URL = "share_image_url"

        /**
         * Example: a null imageUrl stores campaign "profile" and no image URL, so a later
         * Instagram pick returns early. A non-null imageUrl stores "event" and the URL.
         */
        fun newInstance(
            chatbotSeq: Int,
            chatbotName: String,
            shareUrl: String,
            imageUrl: String?
        ): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ShareDialogFragment.ARGS_KEY_CHATBOT_SEQ, chatbotSeq)
                    putString(ShareDialogFragment.ARGS_KEY_CHATBOT_NAME, chatbotName)
                    putString(ShareDialogFragment.ARGS_KEY_SHARE_URL, shareUrl)
                    if (imageUrl == null) {
                        putString(
                            ShareDialogFragment.ARGS_KEY_SHARE_CAMPAIGN,
                            "profile"
                        )
                    } else {
                        putString(
                            ShareDialogFragment.ARGS_KEY_SHARE_CAMPAIGN,
                            "event"
                        )
                        putString(
                            ShareDialogFragment.ARGS_KEY_SHARE_IMAGE_URL,
                            imageUrl
                        )
                    }
                }
            }
        }

        fun show(
            activity: Activity?, chatbotSeq: Int, chatbotName: String,
            shareUrl: String, fm: FragmentManager?, imageUrl: String?
        ) {
            // A null activity or manager, or a false result from canShowDialog, means the dialog
            // is not shown.
            if (activity == null) return
            if (fm == null) return
            if (!SafeDialogFragment.canShowDialog(
                    activity,
                    fm,
                    "SHARE_DIALOG"
                )
            ) return
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. In that case the dialog may be lost on restore rather than throwing.
            fm.beginTransaction().apply {
                add(
                    newInstance(
                        chatbotSeq,
                        chatbotName,
                        shareUrl,
                        imageUrl
                    ),
                    "SHARE_DIALOG"
                )
            }.commitAllowingStateLoss()
        }
    }
}
