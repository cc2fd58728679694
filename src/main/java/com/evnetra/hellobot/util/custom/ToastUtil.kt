/*
 * Every overload posts a Toast on the application context and does nothing for a null context. The
 * string versions also skip null or empty text.
 */
package com.evnetra.hellobot.util.custom

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short messages at the bottom of the screen (duration as Toast takes it: 0 short, 1 long).
 */
object ToastUtil {
    @JvmStatic
    fun show(context: Context?, @StringRes message: Int, duration: Int) {
        context ?: return
        // The application context keeps the toast from holding on to an activity that may finish
        // while it is showing.
        Toast.makeText(context.applicationContext, message, duration).show()
    }

    @JvmStatic
    fun show(context: Context?, message: String?, duration: Int) = showToastMessage(context, message, duration)

    @JvmStatic
    fun showToast(context: Context?, @StringRes message: Int, duration: Int) = show(context, message, duration)

    @JvmStatic
    fun showToastMessage(context: Context?, message: String?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, duration).show()
    }
}
