/*
 * Checks go through ContextCompat against the helper's context; requests need the app's current
 * activity from BaseApplication. handle runs onGranted at once if every permission is held.
 * Otherwise it registers a one-shot launcher on the front ComponentActivity, and when the answer
 * arrives it runs onGranted or shows the denied toast. requestPermissions and
 * requestStoragePermission are shortcuts over handle with default options. Notifications take
 * their own path through ActivityCompat, whose answer goes to the activity and not back here.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs an action that needs runtime permissions: at once when they are granted, otherwise after
 * asking for them on the screen in front; a refusal shows the denied message.
 */
class PermissionHelper(private val context: Context) {

    /** How a request is made: whether a refusal is explained to the user. */
    class Options(val showDeniedMessage: Boolean = true)

    /**
     * True only when every listed permission is granted. With none listed it is true, so handle
     * runs onGranted at once.
     */
    fun isGranted(vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun handle(onGranted: () -> Unit, deniedMessage: Int, options: Options, vararg permissions: String) {
        // Permissions already held skip the prompt, and onGranted runs right away on the caller's
        // thread.
        if (isGranted(*permissions)) {
            onGranted()
            return
        }
        // The screen in front does the asking. If it is not a ComponentActivity, or is finishing,
        // that counts as a refusal and only the denied message shows.
        val activity = BaseApplication.getCurrentActivity()
        if (activity is ComponentActivity && !activity.isFinishing) {
            // The answer comes back through the screen's result registry: the action runs once all are allowed.
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // register without a lifecycle owner needs its own unregister. The shared counter
            // makes each key unique (the third request uses "permission#3"), so overlapping
            // requests keep separate callbacks.
            launcher = activity.activityResultRegistry.register("permission#${requests.incrementAndGet()}",
                ActivityResultContracts.RequestMultiplePermissions()) { granted ->
                launcher.unregister()
                // An empty result map counts as a refusal, as does any single permission denied.
                // For example, camera allowed but microphone denied shows the message instead of
                // running the action.
                if (granted.isNotEmpty() && granted.values.all { it }) onGranted() else showDenied(deniedMessage, options)
            }
            launcher.launch(arrayOf(*permissions))
        } else {
            showDenied(deniedMessage, options)
        }
    }

    private fun showDenied(deniedMessage: Int, options: Options) {
        // The toast appears only when the options allow it and a message is given; 0 means no
        // message.
        if (options.showDeniedMessage && deniedMessage != 0) {
            Toast.makeText(context, deniedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses defaultOptions, so a refusal shows deniedMessage.
     */
    fun requestPermissions(onGranted: () -> Unit, deniedMessage: Int, vararg permissions: String) =
        handle(onGranted, deniedMessage, defaultOptions(), *permissions)

    /** Reading the gallery, to save or pick images. */
    fun requestStoragePermission(onGranted: () -> Unit) =
        requestPermissions(onGranted, R.string.common_permission_error_camera_gallery, imageReadPermission())

    /**
     * Notifications (Android 13 and later ask for them; earlier versions have them granted).
     * onPermitted gets whether they are allowed now.
     */
    fun requestNotificationPermission(fromOnResume: Boolean, action: String, onPermitted: (Boolean) -> Unit) {
        // On API 33 and later, a permission already held also gives onPermitted(true) straight
        // away.
        if (Build.VERSION.SDK_INT < 33 || isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            onPermitted(true)
            return
        }
        val activity: Activity? = BaseApplication.getCurrentActivity()
        // A call from onResume raises no prompt, so coming back to a screen does not ask again;
        // without an activity nothing can ask.
        if (!fromOnResume && activity != null) {
            // The system's answer goes to the activity's onRequestPermissionsResult under
            // REQUEST_CODE, not to this helper.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        }
        // Reached whether or not a prompt was raised, so onPermitted hears false now, before the
        // user has answered.
        onPermitted(false)
    }

    companion object {
        /**
         * The request code the activity receives with the notification prompt's answer.
         */
        const val REQUEST_CODE = 7001

        /**
         * Shared by every helper instance, so registry keys stay distinct across them.
         */
        private val requests = AtomicInteger()

        @JvmStatic
        fun defaultOptions(): Options = Options()

        /** The permission to read images: per media type from Android 13 on. */
        @JvmStatic
        fun imageReadPermission(): String =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

        @JvmStatic
        fun videoReadPermission(): String =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
