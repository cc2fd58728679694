/*
 * Stateless helpers the chat screens call directly. The popup and rating helpers read
 * AppPreferences to decide whether a dialog is due, and write to it once the dialog is shown. The
 * link, help and e-mail helpers end in startActivity and only log a missing handler. A null
 * context or activity makes most helpers do nothing.
 */
package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.chatlog.AppPreferences
import app.common.util.createAppDialog
import com.evnetra.hellobot.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Small helpers of the chat screens: sizes (screen width, dp), the keyboard, day counts between
 * dates, opening links, the help page and a support e-mail, and the dialogs' plain buttons.
 */
object ChatUtils {

    /** A dialog button that only closes its dialog. */
    @JvmField
    val defaultClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    /** A dialog's cancel button. */
    @JvmField
    val cancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }

    @JvmStatic
    fun hasPendingPopup(): Boolean = !AppPreferences.pendingPopup.isNullOrEmpty()

    /** Shows the kept popup [message] once: it is cleared as soon as it is shown. */
    fun showPendingPopup(activity: Activity?, message: String?) {
        // With no dialog the method returns before clearing, so the message stays kept for a later
        // try.
        val dialog = createAppDialog(activity, content = message) ?: return
        dialog.setPositiveButton(android.R.string.ok, null).show()
        // The message is cleared right after show(), not on dismissal, so hasPendingPopup turns
        // false while the popup is still up.
        AppPreferences.pendingPopup = null
    }

    /**
     * The request to rate the app in the store is due once the user has rated a chat (a rate is
     * kept) and has neither written a store review nor been asked already.
     */
    fun isEvaluateRequired(): Boolean =
        AppPreferences.getEvaluateRate() > 0 && !AppPreferences.isReviewWritten() && AppPreferences.getReviewPopupTime() == null

    /** Asks once, with the user's own rating [text], to rate the app in the store; yes opens its store page. */
    fun showEvaluateDialog(activity: Activity?, text: String?) {
        // With no dialog nothing is shown and no time is saved, so the request stays due.
        val dialog = createAppDialog(activity, content = text, cancelTitle = activity?.getString(R.string.common_label_no)) ?: return
        dialog.setPositiveButton(R.string.common_label_yes) { _, _ ->
            AppPreferences.markReviewWrittenAsync()
            openUrl(activity, "market://details?id=" + activity!!.packageName)
        }.show()
        // The time is saved on showing, whatever the answer. A non-null popup time makes
        // isEvaluateRequired false, which limits the request to one. Yes also marks the review
        // written.
        AppPreferences.saveReviewPopupTimeAsync()
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Float {
        // Without a context there are no metrics, so dp comes back unchanged.
        val metrics = (context ?: return dp).resources.displayMetrics
        // Scales by the display density: 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        view ?: return
        // The keyboard attaches to the focused view, so focus is taken first.
        view.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // Any view of the window carries its token, so the decor view stands in when nothing has
        // focus.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Calendar days from [from] to [to] (0 on the same day, negative when [to] is earlier). */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Int {
        // Both dates are cut to local midnight first, so the time of day does not count. 23:00 one
        // day to 01:00 the next gives 1, and 01:00 to 23:00 on the same day gives 0.
        val start = startOfDay(from)
        val end = startOfDay(to)
        return TimeUnit.MILLISECONDS.toDays(end - start).toInt()
    }

    /** Days left from [now] until [date] (the "D - n" of a reserved chatbot). */
    @JvmStatic
    fun getDateDiff(now: Date, date: Date): Int = daysBetween(now, date)

    private fun startOfDay(date: Date): Long =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /** Opens a web page or one of the app's deep links. */
    @JvmStatic
    fun openUrl(context: Context?, url: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app for the URL, the call only logs and returns.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openLink(activity: Activity?, url: String) = openUrl(activity, url)

    /** The help page of the web site. */
    @JvmStatic
    fun openHelp(context: Context?) {
        context ?: return
        // The help page is hellobot_web_url with help appended as it stands; no separator is
        // added.
        openUrl(context, context.getString(R.string.hellobot_web_url) + "help")
    }

    /** A mail to [address] with [content] in the mail app the user picks. */
    @JvmStatic
    fun sendEmail(context: Context?, address: String, content: String) {
        context ?: return
        // ACTION_SENDTO with a mailto URI offers only mail apps, and EXTRA_EMAIL takes an array of
        // recipients.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_TEXT, content)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
