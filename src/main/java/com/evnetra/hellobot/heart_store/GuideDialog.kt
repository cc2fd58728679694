/*
 * Shows a plain alert with the store guide's title and text and one close button, at most one copy
 * at a time.
 */
package com.evnetra.hellobot.heart_store

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnetra.hellobot.R

/** The store's guide to hearts: what they are for and how they are charged. */
class GuideDialog : DialogFragment() {

    /**
     * The close button has no listener, so the alert's default click handling only dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.store_guide_title)
            .setMessage(R.string.store_guide_description)
            .setPositiveButton(R.string.common_label_close, null)
            .create()

    companion object {
        private const val TAG = "STORE_GUIDE"

        /** Shows the guide unless the activity is gone or it is already showing. */
        fun show(activity: Activity?, fragmentManager: FragmentManager) {
            // Same guard as CouponDialog.show: the call does nothing if the activity is null or
            // finishing, or if a fragment already holds the tag.
            if (activity == null || activity.isFinishing || fragmentManager.findFragmentByTag(TAG) != null) return
            GuideDialog().show(fragmentManager, TAG)
        }
    }
}
