/*
 * Carries a click signal from the view to observers, and provides static helpers that turn part of
 * a TextView's text into a tappable contact link. emitClick posts a new Event wrapping Unit to a
 * private MutableLiveData, which is exposed read-only as event. ContactLinkSpans finds a label in
 * the view's existing text and covers it with clickable, underlined, coloured spans. Tapping the
 * label opens an email composer or the phone dialer.
 */
package heartstore.viewmodel

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BindingObservableBase
import util.ChatUtils
import app.ui.lifecycle.Event

class EventViewModel : BindingObservableBase() {

    /**
     * Only this class writes the value; observers get the read-only event below.
     */
    private val _event = MutableLiveData<Event<Unit>>()
    val event: LiveData<Event<Unit>> = _event

    fun emitClick() {
        // Assigning value is a LiveData setValue call, so emitClick must run on the main thread;
        // each click wraps Unit in a new Event.
        _event.value = Event(Unit)
    }

    // Turns a label inside the TextView's text into a clickable mail or dial link
    object ContactLinkSpans {
        @JvmStatic
        fun linkEmail(textView: TextView, emailLabel: String) {
            val context = textView.context ?: return
            val text = textView.text ?: return
            // The colour is read from the view before its text is replaced, and the
            // ForegroundColorSpan below paints the label in it.
            val linkColor = textView.currentTextColor
            val startIndex = text.indexOf(emailLabel)
            val endIndex = startIndex + emailLabel.length
            // A missing label gives -1 and leaves the view untouched; endIndex is computed before
            // this check but is not used in that case.
            if (startIndex < 0) return
            val spannable = SpannableString(text)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Hands the label and an empty string to ChatUtils.sendEmail, using the
                    // context captured when the span was built.
                    ChatUtils.sendEmail(context, emailLabel, "")
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps characters inserted at either edge of the label out of the
            // span.
            spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(linkColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
            // Without LinkMovementMethod, the TextView does not route taps to
            // ClickableSpan.onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        @JvmStatic
        fun linkPhone(textView: TextView, numberLabel: String) {
            val context = textView.context ?: return
            val text = textView.text ?: return
            val linkTextColor = textView.currentTextColor
            val startIndex = text.indexOf(numberLabel)
            val endIndex = startIndex + numberLabel.length
            if (startIndex < 0) return
            val spannable = SpannableString(text)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // The raw label becomes a tel: URI; ACTION_DIAL opens the dialer with the
                        // number filled in and places no call.
                        data = Uri.parse("tel:$numberLabel")
                    }
                    context.startActivity(intent)
                }
            }
            spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(linkTextColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
