/*
 * Each instance acts for the activity it was given. Closing finishes that activity, and opening an
 * ad starts another activity from it, while showDialog uses the activity passed in.
 */
package com.tnkfactory.ad.off

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tnkfactory.ad.off.data.AdListVo

/**
 * Screen moves of the offerwall hosted by one activity: dialogs, closing, opening an ad.
 */
class TnkOffNavi(val activity: AppCompatActivity) {

    /** Shows a message with an OK button; onClose runs when it is dismissed. */
    fun showDialog(activity: Activity, message: String, onClose: () -> Unit) {
        // A dialog over a finishing activity can fail to attach its window, so in that case
        // nothing shows and onClose does not run.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClose() }
            .show()
    }

    /** Closes the offerwall: finishes its host activity. */
    fun closeOfferwall() {
        activity.finish()
    }

    /** Opens the ad's landing (its click url) outside the offerwall. */
    fun openAd(adItem: AdListVo) {
        if (adItem.clickUrl.isEmpty()) return
        try {
            // When no app can view the address, startActivity throws, and the catch leaves the
            // user on the offerwall.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adItem.clickUrl)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
