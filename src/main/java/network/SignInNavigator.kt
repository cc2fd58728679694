/*
 * A resultCode of 0, which is the value of RESULT_CANCELED, is sent as RESULT_OK; any other code
 * passes unchanged before the activity finishes.
 */
package network

import android.app.Activity

/** Where a screen goes once the user has signed in: back to its caller with the result. */
object SignInNavigator {
    @JvmStatic
    fun navigate(activity: Activity, resultCode: Int) {
        activity.setResult(if (resultCode == 0) Activity.RESULT_OK else resultCode)
        activity.finish()
    }
}
