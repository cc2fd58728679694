/*
 * Writes a bitmap as a JPEG into an app-named folder under the shared Pictures directory, then
 * asks the media scanner to index it. It returns the file, or null on failure.
 */
package app.screenshot

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log

import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.util.parser.DateParser
import resource.ResourceProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

object ScreenshotSaver {
    fun saveScreenshot(activity: BaseAppCompatActivity, image: Bitmap): File? {
        val res = ResourceProvider.getInstance(activity).resources
        val date = Date()
        val dateFormat = res.getString(R.string.common_filename_date_format)
        val dateText = DateParser.format(dateFormat, date)
        // The folder name is read from the app_name string of com.tapjoy.sdk.R, not the app's own
        // R.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + res.getString(com.tapjoy.sdk.R.string.app_name))
        // The name format gets the folder path with a trailing separator, the formatted date and
        // the epoch milliseconds, so saves within the same second still get different names unless
        // they fall in the same millisecond.
        val file = File(res.getString(R.string.common_filename_chat_screenshot, folder.toString() + File.separator, dateText, date.time))
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null
            }
        }
        try {
            val fos = FileOutputStream(file)
            // Quality 100 keeps the most detail at the cost of file size.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            // Without this broadcast the new image may not appear in gallery apps until a later
            // scan.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = Uri.fromFile(file)
            activity.sendBroadcast(mediaScanIntent)

            return file
        } catch (e: IOException) {
            Log.e("GREC", e.message, e)
            return null
        }
    }
}
