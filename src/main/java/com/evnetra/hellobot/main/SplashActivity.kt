/*
 * Decides whether the app may start. onCreate fetches the remote config, and when the fetch ends,
 * checkStartup reads the maintenance flag and the forced version. Either one can end in a dialog
 * whose button closes the activity. Otherwise the account is synced, and startMain hands the
 * launch data on to MainActivity, whether the sync succeeded or failed.
 */
package com.evnetra.hellobot.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.analytics.WidgetEvent
import app.deeplink.RemoteConfigKey
import com.evnetra.hellobot.R
import com.evnetra.hellobot.widget.FortuneTarotWidgetProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import session.AppSession
import tracking.AnalyticsHub

/**
 * The launcher. It has no layout (the theme's window background shows the logo): it fetches the
 * remote config, stops at the maintenance notice or the forced update prompt when the config asks
 * for them, and otherwise opens Main on its default tab with the data and extras it was started
 * with. The lock screen never shows over it.
 */
class SplashActivity : SplashHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Values younger than 60 seconds are served from the cache instead of the network.
        remoteConfig.fetch(CACHE_EXPIRATION_SECONDS).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A failed fetch skips activation, so the checks below use the values activated
                // earlier, or the defaults.
                remoteConfig.activateFetched()
            }
            // The activity may have been closed while the fetch ran; in that case nothing more
            // starts.
            if (!isFinishing) {
                checkStartup(remoteConfig)
            }
        }
    }

    private fun checkStartup(remoteConfig: FirebaseRemoteConfig) {
        // The flag is a string: "true" in any letter case turns maintenance on, and anything else,
        // including an empty value, does not.
        if (remoteConfig.getString(RemoteConfigKey.IsPerformingMaintenance.key).toBoolean()) {
            showMaintenanceNotice(remoteConfig.getString(RemoteConfigKey.MaintenancePeriod.key))
            return
        }
        val forcedVersion = remoteConfig.getString(RemoteConfigKey.ForcedUpdateVersion.key)
        // For example, a forced "4.2" against an installed "4.1.9": 4 equals 4, then 2 is greater
        // than 1, so the update prompt shows.
        if (isNewer(forcedVersion, currentVersion())) {
            showForcedUpdate()
            return
        }
        // The session is ready first: the account, with an anonymous user made on a first start.
        AppSession.syncAccount().observeOn(AndroidSchedulers.mainThread()).subscribe({ startMain() }, { startMain() })
    }

    private fun showMaintenanceNotice(period: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_maintenance_title)
            .setMessage(getString(R.string.splash_maintenance_message, period))
            .setCancelable(false)
            .setPositiveButton(R.string.splash_close) { _, _ -> finish() }
            .show()
    }

    /**
     * The dialog can't be cancelled, so back can't skip it; its button opens the URL from
     * splash_store_url with this package name filled in, then closes the activity.
     */
    private fun showForcedUpdate() {
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_update_title)
            .setMessage(R.string.splash_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.splash_store_url, packageName))))
                finish()
            }
            .show()
    }

    private fun startMain() {
        if (intent.getBooleanExtra(FortuneTarotWidgetProvider.EXTRA_FROM_WIDGET, false)) {
            AnalyticsHub.instance().log(WidgetEvent.SkillWidget.OpenAppWidget(intent.data?.lastPathSegment, null, null))
        }
        val main = MainActivity.createIntent(this, MainTab.defaultTab())
        intent.data?.let { main.data = it }
        // The original data and extras are forwarded, so MainActivity handles the same link and
        // sees the same flags.
        intent.extras?.let { main.putExtras(it) }
        startActivity(main)
        finish()
    }

    /**
     * A missing version name becomes "", which isNewer reads as version 0.
     */
    private fun currentVersion(): String =
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    companion object {
        private const val CACHE_EXPIRATION_SECONDS = 60L

        /** Compares dotted version names number by number ("4.10.0" is newer than "4.9.3"). */
        private fun isNewer(version: String, current: String): Boolean {
            if (version.isBlank()) return false
            // Parts that aren't whole numbers count as 0, so "4.1b" reads as 4.0.
            val a = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
            // Missing parts count as 0, so "5" and "5.0.0" are equal and the result is false.
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x > y
            }
            return false
        }
    }
}
