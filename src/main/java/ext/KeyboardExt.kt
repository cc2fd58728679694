/*
 * Focuses a view, then on a later pass of its message queue asks the input method service to show
 * the keyboard; if the service cannot be cast, nothing is shown.
 */
package ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and shows the soft keyboard for it (flags as InputMethodManager.showSoftInput takes). */
fun Activity.requestFocusAndShowKeyboard(view: View, flags: Int = InputMethodManager.SHOW_IMPLICIT) {
    view.requestFocus()
    view.post {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, flags)
    }
}
