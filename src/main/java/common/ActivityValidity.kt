/*
 * Gives Kotlin an extension and Java a plain static call for the same activity check, and both
 * hand the work to SafeDialogFragment.
 */
package common

import android.app.Activity
import app.base.SafeDialogFragment

/**
 * Whether a dialog or sheet may be shown over this activity: it is alive, its app is the
 * BaseApplication and the app is in the foreground (SafeDialogFragment.isActivityValid).
 */
fun Activity.isActivityValid(): Boolean = SafeDialogFragment.isActivityValid(this)

/**
 * Both functions would compile to static isActivityValid(Activity), so this one is renamed for
 * Java.
 */
@JvmName("isActivityValidOf")
fun isActivityValid(activity: Activity): Boolean = activity.isActivityValid()
