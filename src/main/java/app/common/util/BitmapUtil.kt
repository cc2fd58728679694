/*
 * Holds one helper that rotates a decoded bitmap to match its source file's EXIF orientation.
 */
package app.common.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/** Bitmap helpers for images picked from local files. */
object BitmapUtil {
    /** Turns a decoded photo upright, as its file's EXIF orientation says; the bitmap itself when it needs no turn. */
    @JvmStatic
    fun adjustBitmap(bitmap: Bitmap, uri: Uri): Bitmap {
        // With no path nothing can be read, so the bitmap comes back unchanged. Flipped or
        // transposed orientations also fall to else and are returned as they are.
        val path = uri.path ?: return bitmap
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // Makes a new, filtered bitmap. Width and height swap for 90 and 270 degrees, so 400x300
        // becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
