package app.common.util

import android.view.View

/** Sets the view's layout height in pixels and lays it out again; a view without layout params is left alone. */
fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}
