package util

import android.content.DialogInterface
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Small helpers of the chat screens.
 */
object ChatUtils {

    /** Closes the dialog its button belongs to. */
    @JvmStatic
    val defaultClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    /** Whole days from one date to a later one (the "D - n" of a reserved chatbot). */
    @JvmStatic
    fun getDateDiff(from: Date, to: Date): Long = TimeUnit.MILLISECONDS.toDays(to.time - from.time)
}
