/*
 * Builds an image chooser that offers a gallery pick plus a camera capture, whose photo goes to a
 * new file in an app_name folder under the public Pictures directory. launchImagePicker first
 * prepares that file and its FileProvider URI and attaches it to the shared captureIntent. It then
 * grants write and read access on the file to each activity that can handle the capture intent,
 * and hands the chooser to a launcher. pickImage uses ChooserLauncher as that launcher. publishUri
 * pushes a result URI to uriLiveData observers.
 */
package app.audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.R
import com.evnetra.hellobot.util.parser.formatDate
import permission.PermissionHelper
import java.io.File
import java.util.Date

class ImageUploadController {
    var fileUri: Uri? = null
        private set
    private var outputUri: Uri? = null
    private val _uriLiveData = MutableLiveData<Uri>()
    /**
     * Created once per controller, so each prepareOutputUri call overwrites the EXTRA_OUTPUT on
     * this same intent.
     */
    private val captureIntent: Intent by lazy(ImageCaptureIntentFactory)
    var selectedPosition: Int = 0
    val uriLiveData: LiveData<Uri>
        get() = _uriLiveData

    private fun grantUriPermissions(activity: Context) {
        activity.packageManager
            .queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                // Nothing is granted while outputUri is still null, that is, before any output
                // file has been prepared.
                outputUri?.let {
                    activity.grantUriPermission(packageName, it, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
    }

    private fun buildFileName(
        activity: Context,
        path: File,
        @StringRes filenameRes: Int?,
        fileExt: String
    ): String? = filenameRes?.let {
        // One Date feeds both the formatted date and its epoch millis, so both parts of the name
        // describe the same instant.
        val date = Date()
        activity.getString(
            it,
            path.toString() + File.separator,
            activity.getString(R.string.common_filename_date_format).formatDate(date),
            date.time,
            fileExt
        )
    }

    private fun prepareOutputUri(
        activity: Context,
        imageUpload: ImageUploadOptions
    ) {
        val filename = buildFileName(activity, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + activity.resources.getString(R.string.app_name)), imageUpload.filenameRes, imageUpload.fileExtension)
        filename?.let {
            val photo = File(filename)
            with(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + activity.resources.getString(R.string.app_name))) {
                // fileUri, outputUri and the extra are set only if the folder exists or could be
                // created; otherwise the earlier values stay.
                if (exists() || mkdirs()) {
                    fileUri = Uri.fromFile(photo)
                    // fileUri is a file URI kept for the app, while outputUri is the provider's
                    // content URI, which is what the capture intent receives.
                    outputUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", photo)
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                }
            }
        }
    }

    fun requestCameraPermission(
        activity: AppCompatActivity,
        func: () -> Unit
    ) {
        activity.applicationContext?.let { context ->
            PermissionHelper(context).handle(
                PermissionGrantedCallback (func),
                R.string.common_permission_error_camera_gallery,
                PermissionHelper.defaultOptions(),
                Manifest.permission.CAMERA
            )
        }
    }

    fun publishUri(value: Uri) {
        _uriLiveData.setValue(value)
    }

    fun launchImagePicker(
        activity: Context,
        imageUpload: ImageUploadOptions,
        launchPick: (intent: Intent) -> Unit
    ) {
        prepareOutputUri(activity, imageUpload)
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        photoPickerIntent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, imageUpload.mimeTypes)
            val imgChooser = Intent.createChooser(photoPickerIntent, activity.getString(imageUpload.titleRes))
        // This puts the camera option alongside the gallery picker inside the chooser.
        imgChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
        grantUriPermissions(activity)
        launchPick.invoke(imgChooser)
    }

    fun pickImage(
        activity: AppCompatActivity,
        imageUpload: ImageUploadOptions
    ) {
        launchImagePicker(activity, imageUpload, ChooserLauncher(activity))
    }

    companion object {
        const val MAX_IMAGE_COUNT = 8
    }
}
