/*
 * Builds its view in code: a title TextView above a WebView in a vertical LinearLayout, both
 * filled from the arguments Bundle that show writes. show is the way in: it creates the fragment,
 * fills its arguments and adds it under TAG. onStart then stretches the dialog window over the
 * whole screen.
 */
package com.evnetra.hellobot.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A web page (terms, privacy policy) in a full-screen dialog, with its title above it. */
class WebPageDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // requireArguments throws when the fragment was made without a Bundle. Keeping the values
        // in arguments lets the fragment manager rebuild the dialog with them.
        val args = requireArguments()
        val title = TextView(context).apply {
            text = args.getString(ARG_TITLE)
            // These padding values are raw pixels.
            setPadding(32, 32, 32, 32)
        }
        val web = WebView(context).apply {
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = args.getBoolean(ARG_JAVASCRIPT)
            // A null url loads nothing and leaves the page blank.
            args.getString(ARG_URL)?.let { loadUrl(it) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog has been created, so this size replaces the window's
        // default; MATCH_PARENT both ways fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"
        private const val ARG_JAVASCRIPT = "javascript"
        const val TAG = "WebPageDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String?, url: String?, javaScriptEnabled: Boolean) {
            WebPageDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                    putBoolean(ARG_JAVASCRIPT, javaScriptEnabled)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
