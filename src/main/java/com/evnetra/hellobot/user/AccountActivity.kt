/*
 * The user's own profile screen. ProfileBirthdayViewModel exposes the account to the layout, and
 * the rows listener routes taps to the editor screens. A profile picture takes this path: camera
 * permission, then the picker, then onActivityResult publishes the chosen uri. uriLiveData then
 * triggers uploadProfileImage, which copies the image into a cache file. The upload returns two
 * image addresses, and the profile is then updated with them and the current name.
 */
package com.evnetra.hellobot.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.audio.ImageUploadController
import app.audio.ImageUploadOptions
import app.chatlog.AppPreferences
import app.dormant.ProfileBirthdayViewModel
import app.login.ActionListener
import com.evnetra.hellobot.BR
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import failure.FailHandler
import network.ErrorSubscriber
import network.handleActivityError
import session.AppSession
import user.remote.AccountRepository
import java.io.File

/**
 * The user's own account (my profile) screen; a deep link opening it is kept as the intent's data.
 * The picture opens the image picker; the picked image is uploaded and the account keeps its addresses.
 */
class AccountActivity : BaseAppCompatActivity(), FailHandler {

    /**
     * Set in onCreate, which must run before onDestroy clears it.
     */
    private lateinit var viewModel: ProfileBirthdayViewModel
    /**
     * Holds the picker state across calls, including fileUri, where a camera photo is written.
     */
    private val imageUploadController = ImageUploadController()

    /** The rows open their editors; the horoscope has none here. */
    private val rows = object : ActionListener {
        // The lifecycle hooks do nothing here; only the row taps act.
        override fun onPrepare() {}
        override fun onRefresh() {}
        override fun onRetry() {}
        override fun onStart() {}
        override fun onStop() {}
        // The picker opens only from the permission callback.
        override fun onProfileImageClick() = imageUploadController.requestCameraPermission(this@AccountActivity) {
            imageUploadController.pickImage(this@AccountActivity, ImageUploadOptions.ImageUploadDefaults())
        }
        override fun onNameClick() = EditNameActivity.start(this@AccountActivity)
        override fun onBirthClick() = EditBirthActivity.start(this@AccountActivity)
        override fun onCharacterClick() = EditCharacterActivity.start(this@AccountActivity)
        override fun onHoroscopeClick() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        // Lets LiveData bound in the layout update while this screen is alive.
        binding.setLifecycleOwner(this)
        viewModel = ProfileBirthdayViewModel(AppSession.instance, rows)
        binding.setVariable(BR.viewModel, viewModel)
        // Starts the account observation whose disposables onDestroy clears.
        viewModel.observeAccount()
        // Each uri published in onActivityResult starts one upload.
        imageUploadController.uriLiveData.observe(this, ::uploadProfileImage)
    }

    /** The picker's answer (ChooserLauncher's request): the gallery's image, or the camera's photo at fileUri. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery pick returns its uri in data, but a camera shot returns no data and is read
        // from fileUri. A cancel, another request code, or neither uri does nothing.
        if (requestCode == 499 && resultCode == RESULT_OK) (data?.data ?: imageUploadController.fileUri)?.let(imageUploadController::publishUri)
    }

    private fun uploadProfileImage(uri: Uri) {
        // Each pick overwrites the single cache file profile_image. The image is copied because
        // the upload takes a File, not a content uri.
        val file = File(cacheDir, "profile_image").apply { contentResolver.openInputStream(uri)!!.use { input -> outputStream().use { input.copyTo(it) } } }
        val api = AccountRepository(AppSession.instance, AppPreferences.instance, this)
        // The upload's address pair feeds updateProfile. The name is resent unchanged from the
        // session.
        api.updateProfileImage(file)
            .flatMapCompletable { (profileUrl, thumbnailUrl) -> api.updateProfile(AppSession.instance.user.name, profileUrl, thumbnailUrl) }
            .subscribe(object : ErrorSubscriber() {
                // Errors from either call reach the repository's fail handler, which is this
                // screen.
                override fun showError(error: String) = api.failHandler.handleError(error)
                // Success needs no action here.
                override fun onComplete() {}
            })
    }

    override fun onFail(msg: String) {
        handleActivityError(msg)
    }

    override fun onDestroy() {
        // Disposables are cleared before super.onDestroy, while the view model is still set.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AccountActivity::class.java))
        }

        @JvmStatic
        fun startWithDeepLink(activity: Activity, deepLinkUri: Uri) {
            // The deep link rides as the intent's data.
            activity.startActivity(Intent(activity, AccountActivity::class.java).setData(deepLinkUri))
        }
    }
}
