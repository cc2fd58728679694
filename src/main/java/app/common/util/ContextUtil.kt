/*
 * Context and View helpers for finding the host activity, reading screen size, working the soft
 * keyboard and building a preset alert dialog. Each function that takes a context parameter has a
 * Context extension twin. The twins carry @JvmName because the pair would otherwise compile to the
 * same JVM signature. The file-level JvmName sets the Java class name to ContextExtKt.
 */
@file:JvmName("ContextExtKt")

package app.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.evnetra.hellobot.util.custom.AlertDialogBuilder

/** The activity this context belongs to, unwrapping context wrappers; null if there is none. */
fun Context.getActivity(): Activity? {
    // Walks the baseContext chain until it reaches an Activity. If the chain ends at a context
    // that is not a wrapper, the result is null.
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Returns null both when there is no activity and when the activity is not a T.
 */
@JvmName("getActivityOf")
inline fun <reified T : Activity> Context.getActivity(): T? = getActivity() as? T

/** The width of the screen in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("getScreenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

/** A tablet-sized screen (smallest width of 600dp or more). */
fun isLargeScreen(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600 ||
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/**
 * The check is also true when the layout size class is large or above, even under 600dp.
 */
@JvmName("isLargeScreenOf")
fun Context.isLargeScreen(): Boolean = isLargeScreen(this)

/** Hides the soft keyboard of the activity's focused view. */
fun hideKeyboard(activity: Activity?) {
    // Falls back to the window's decor view when nothing has focus. A null activity, or one with
    // no window, does nothing.
    val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
    view.hideKeyboard()
}

@JvmName("hideKeyboardOf")
fun Context.hideKeyboard() {
    hideKeyboard(getActivity())
}

fun View.hideKeyboard() {
    // If the service is not an InputMethodManager, the cast gives null and nothing happens.
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // The view takes focus first so the keyboard has a target. SHOW_IMPLICIT is only a hint to the
    // system.
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The app's alert dialog with a title, a text and a button that closes it (cancelTitle); callers
 * add their own buttons and show it. Null when the activity is gone.
 */
fun createAppDialog(
    activity: Context?,
    title: String? = null,
    content: String? = null,
    cancelTitle: String? = null,
    isCancelable: Boolean = true,
): AlertDialogBuilder? {
    val owner = activity?.getActivity()
    // A context with no activity behind it still gets a builder. Only a null context, or an
    // activity that is finishing or destroyed, gives null.
    if (activity == null || owner != null && (owner.isFinishing || owner.isDestroyed)) return null
    return AlertDialogBuilder(activity).apply {
        title?.let { setTitle(it) }
        content?.let { setMessage(it) }
        cancelTitle?.let { setNegativeButton(it) { dialog, _ -> dialog.dismiss() } }
        setCancelable(isCancelable)
    }
}

@JvmName("createAppDialogOf")
fun Context.createAppDialog(
    title: String? = null,
    message: String? = null,
    cancelTitle: String? = null,
    cancelable: Boolean = true,
): AlertDialog.Builder? = createAppDialog(this, title, message, cancelTitle, cancelable)
