/*
 * Turns a label inside a TextView's text into a tappable, underlined link, drawn in the view's own
 * text color, that opens a legal document. Each link method finds the first occurrence of the
 * label and wraps that range in a ClickableSpan, an UnderlineSpan and a ForegroundColorSpan. It
 * then writes the SpannableString back into the view and installs LinkMovementMethod so that taps
 * reach the span. The privacy variants differ in where the document opens: either through an
 * external ACTION_VIEW intent or in a WebPageDialog on the context's FragmentManager. Users whose
 * country is Korea get a localized label and a separate agreement URL. Every tap is logged to
 * AnalyticsHub before anything opens.
 */
package app.login

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.analytics.AccountEvent
import com.google.android.material.textfield.TextInputLayout
import com.evnetra.hellobot.R
import com.evnetra.hellobot.user.WebPageDialog
import app.chatlog.AppPreferences
import java.util.Locale
import app.common.util.findFragmentManager
import app.config.AppConfig
import tracking.AnalyticsHub

object TermsLinkSpans {

    /**
     * A null errorText disables the error display. Otherwise the error is enabled first and the
     * message is set afterwards.
     */
    @JvmStatic
    fun setErrorText(textInputLayout: TextInputLayout, errorText: String?) {
        textInputLayout.isErrorEnabled = errorText != null
        errorText?.let { textInputLayout.error = errorText }
    }

    /**
     * Only the first occurrence of privacyLabel is linked, and if the label is absent the view is
     * left untouched. For example, the text "Read the Privacy Policy" with the label "Privacy
     * Policy" gives start 9 and end 23.
     */
    @JvmStatic
    fun linkPrivacyPolicy(textView: TextView, privacyLabel: String) {

        val context = textView.context ?: return
        val text = textView.text ?: return
        val color = textView.currentTextColor
        val start = text.indexOf(privacyLabel)

        if (start < 0) return

        val end = start + privacyLabel.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
        // link.
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AnalyticsHub.instance().log(AccountEvent.ViewPrivacyPolicy)
                    // This opens connectPrivacyUrl in whatever app handles ACTION_VIEW, using the
                    // TextView's context captured above.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.connectPrivacyUrl))
                    context.startActivity(intent)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = this
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The view's current text is expected to be a format pattern, for example one containing %s,
     * into which the label is substituted. Korea-country users get the label from the string
     * resource, and everyone else gets privacyLabel. The substituted label is then located and
     * linked as in linkPrivacyPolicy.
     */
    @JvmStatic
    fun linkPrivacyPolicyLocalized(textView: TextView, privacyLabel: String) {

        val context = textView.context ?: return
        val countryCode = AppPreferences.instance.getCountryCode()
        val localizedPrivacyLabel = if (countryCode == Locale.KOREA.country) {
            context.getString(R.string.signup_screen_title_privacy)
        } else {
            privacyLabel
        }
        // The result is a plain String, so any spans already on the view are discarded. If the
        // pattern has no placeholder, the label is absent unless it already appears literally, and
        // the method returns at the index check.
        val text = String.format(textView.text.toString(), localizedPrivacyLabel)
        val color = textView.currentTextColor
        val start = text.indexOf(localizedPrivacyLabel)

        if (start < 0) return

        val end = start + localizedPrivacyLabel.length
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AnalyticsHub.instance().log(AccountEvent.ViewPrivacyPolicy)
                    // If no FragmentManager can be found from the context, the tap is logged but
                    // nothing opens.
                    context.findFragmentManager()?.apply {
                        // countryCode was read when the link was built, so the choice of URL does
                        // not follow a later change of country.
                        val url = if (countryCode == Locale.KOREA.country) {
                            AppConfig.piAgreementUrl
                        } else {
                            AppConfig.privacyUrl
                        }
                        WebPageDialog.show(this, localizedPrivacyLabel, url, true)
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = this
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * This follows the same steps as linkPrivacyPolicyLocalized and gives the same result: it
     * formats the text, finds the label, adds the spans, and on tap opens a WebPageDialog with the
     * Korea-specific or the general privacy URL.
     */
    @JvmStatic
    fun linkPrivacyPolicyDefault(textView: TextView, privacyLabel: String) {

        val context = textView.context ?: return
        val countryCode = AppPreferences.instance.getCountryCode()
        val localizedPrivacyLabel = if (countryCode == Locale.KOREA.country) {
            context.getString(R.string.signup_screen_title_privacy)
        } else {
            privacyLabel
        }
        val text = String.format(textView.text.toString(), localizedPrivacyLabel)
        val color = textView.currentTextColor
        val start = text.indexOf(localizedPrivacyLabel)

        if (start < 0) return

        val end = start + localizedPrivacyLabel.length
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AnalyticsHub.instance().log(AccountEvent.ViewPrivacyPolicy)
                    context.findFragmentManager()?.apply {
                        val url = if (countryCode == Locale.KOREA.country) {
                            AppConfig.piAgreementUrl
                        } else {
                            AppConfig.privacyUrl
                        }
                        WebPageDialog.show(this, localizedPrivacyLabel, url, true)
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = this
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * This works like linkPrivacyPolicy on the view's existing text. A tap, however, logs
     * ViewServicePolicy and opens termsUrl in a WebPageDialog titled with the service-terms string
     * resource rather than serviceLabel.
     */
    @JvmStatic
    fun linkServiceTerms(textView: TextView, serviceLabel: String) {

        val context = textView.context ?: return
        val text = textView.text ?: return
        val color = textView.currentTextColor
        val start = text.indexOf(serviceLabel)

        if (start < 0) return

        val end = start + serviceLabel.length
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AnalyticsHub.instance().log(AccountEvent.ViewServicePolicy)
                    context.findFragmentManager()?.apply {
                        WebPageDialog.show(this, context.getString(R.string.signup_screen_label_service_terms),
                            AppConfig.termsUrl, true)
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = this
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
