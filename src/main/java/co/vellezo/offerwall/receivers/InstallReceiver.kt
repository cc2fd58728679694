/*
 * Runs on package-added broadcasts and moves the work to a single background thread. It takes the
 * installed package name from the intent's data URI and tells the offerwall listener. If a click
 * key was stored for that package, it sends that key as a postback. A successful postback deletes
 * the stored package entry and sends a local "postback_complete" broadcast. A 4xx HTTP error also
 * deletes the entry and logs the server's message when the body can be parsed; other failures keep
 * the entry.
 */
package co.vellezo.offerwall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.local.InstallPackages
import vellezo.core.Vellezo
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import offerwall.client.PostbackApi
import retrofit2.HttpException
import logging.Logger
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InstallReceiver : BroadcastReceiver() {
    /**
     * Each receiver instance owns one worker thread, so onReceive returns at once and tasks from
     * that instance run one after another.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onReceive(context: Context?, intent: Intent?) {
        when {
            // Null intents and every other action are ignored.
            intent != null && intent.action == Intent.ACTION_PACKAGE_ADDED -> {
                executor.execute {
                    dispatchInstall(context, intent)
                }
            }
        }
    }

    companion object InstallHandler {
        private fun dispatchInstall(context: Context?, intent: Intent) {
            val data = intent.data
            // For a URI such as package:com.example.app, the scheme-specific part is
            // com.example.app.
            val packageName = data?.schemeSpecificPart
            handlePackageInstalled(context, packageName)
        }

        /**
         * The listener is told about every package, even when context is null or no click key is
         * stored. A postback goes out only when a stored click key exists.
         */
        fun handlePackageInstalled(context: Context?, packageName: String?) {
            Vellezo.offerwallListener?.onPackageInstalled(packageName)
            Logger.debug("@#@# check install packageName=%s", packageName)
            if (context != null && packageName != null) {
                InstallPackages.getClickKey(context, packageName)
                    ?.let {
                        Logger.debug("@#@# complete packageName=%s", packageName)
                        sendPostback(context, it, packageName)
                    }
            }
        }

        private fun sendPostback(context: Context, clickKey: String, packageName: String) {
            PostbackApi.postback2(clickKey)
                .subscribe({ onPostbackSuccess(context, packageName, it) },
                    { onPostbackError(context, packageName, it) },
                    { onComplete() })
        }

        private fun onComplete() {
        }

        private fun onPostbackSuccess(context: Context, packageName: String, acceptedVO: Unit) {
            InstallPackages.deletePackageInfo(context, packageName)
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("postback_complete"))
        }

        private fun onPostbackError(context: Context, packageName: String, e1: Throwable) {
            if (e1 is HttpException) {
                // Client errors (4xx) drop the stored package and log the server's message
                if (e1.code() / 100 == 4) {
                    val response = e1.response()
                    val gson = GsonBuilder()
                        .create()
                    try {
                        // The entry is deleted before the body is parsed, so a missing or
                        // malformed error body still removes it; read and parse errors are
                        // swallowed.
                        InstallPackages.deletePackageInfo(context, packageName)
                        val error =
                            gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java)
                        if (error != null) Logger.error(error.message)
                    } catch (e1: IOException) {
                    } catch (e1: JsonParseException) {
                    }
                }
            }
        }
    }
}
