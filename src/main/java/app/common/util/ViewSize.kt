/*
 * Both helpers write one dimension into the view's current params, which also accept MATCH_PARENT
 * or WRAP_CONTENT, and assign them back so the change takes effect.
 */
package app.common.util

import android.view.View

/** Sets the view's layout height in pixels and lays it out again; a view without layout params is left alone. */
fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/** Sets the view's layout width in pixels and lays it out again; a view without layout params is left alone. */
fun View.setFixedWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}
