/*
 * Downloads a URL into a file in a given directory over an instrumented HttpURLConnection. It
 * returns the file on HTTP 200 and null on any other status or on an I/O error. The profile-image
 * helper only picks a timestamped PNG name and delegates to the same download path.
 */
package network

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

abstract class FileDownloader {
    interface CacheDirProvider {
        val cacheDir: File
    }

    companion object {

        fun downloadProfileImage(url: String, path: File): File? {
            // Names follow ai_profile_<millis>.png, so each call writes a new file unless two
            // calls land in the same millisecond.
            return downloadFile(url, path, "ai_profile_" + System.currentTimeMillis() + ".png")
        }

        fun downloadFile(url: String, cacheDirectory: File, filename: String): File? {

            var `is`: InputStream? = null
            var os: OutputStream? = null

            try {
                val file = File(cacheDirectory.absolutePath + File.separator + filename)
                val url = URL(url)
                Log.e("", "file path = " + file.absolutePath)
                // Firebase Performance wraps the connection for monitoring; a connection that is
                // not HTTP, such as one for a file URL, makes the method return null.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as? HttpURLConnection
                        ?:return null
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.addRequestProperty("Accept", "*/*")
                connection.connect()
                val responseCode = connection.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return null
                }

                // The parent directory is created only when the file is absent; an existing file
                // is overwritten by the FileOutputStream.
                if (!file.exists()) {
                    file.parentFile?.mkdir()
                }
                `is` = connection.inputStream
                os = FileOutputStream(file)

                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                val buffer = ByteArray(1024)
                var bytesRead = `is`!!.read(buffer)
                while (bytesRead != -1) {
                    os.write(buffer, 0, bytesRead)
                    bytesRead = `is`.read(buffer)
                }
                os.close()
                `is`!!.close()
                Log.e("", "Download Complete")
                return file
            } catch (e: IOException) {
                Log.e("", "Error : " + e.message)
                e.printStackTrace()
            }

            return null
        }
    }
}
