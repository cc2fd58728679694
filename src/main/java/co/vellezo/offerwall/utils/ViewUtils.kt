/*
 * Wraps the fragment-manager and action-bar steps the activities repeat. The top-level functions
 * forward to the object, so callers can use either form.
 */
package co.vellezo.offerwall.utils

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Screen set-up shared by the offerwall's activities: their fragment and their toolbar.
 */
object ViewUtils {

    /** Puts fragment into the activity's frameId container. */
    fun addFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int) {
        // commit is asynchronous, so the fragment is attached later on the main thread. Like any
        // commit, it throws IllegalStateException once the activity has saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(frameId, fragment)
            .commit()
    }

    fun addFragmentToActivity(activity: AppCompatActivity, fragment: Fragment, frameId: Int) {
        addFragment(activity, fragment, frameId)
    }

    /** Makes the toolbarId toolbar the activity's action bar and runs action on it. */
    fun setupActionBar(activity: AppCompatActivity, toolbarId: Int, action: ActionBar.() -> Unit) {
        activity.setSupportActionBar(activity.findViewById<Toolbar>(toolbarId))
        // If the activity ends up without a support action bar, action is skipped.
        activity.supportActionBar?.run(action)
    }
}

/** Same as ViewUtils.addFragment. */
fun addFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int) {
    ViewUtils.addFragment(activity, fragment, frameId)
}

/** Same as ViewUtils.setupActionBar. */
fun setupToolbar(activity: AppCompatActivity, toolbarId: Int, action: ActionBar.() -> Unit) {
    ViewUtils.setupActionBar(activity, toolbarId, action)
}
