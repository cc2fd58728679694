/*
 * setCopyUrl stores the URL and enables the view only when the URL is non-empty. A tap runs copy,
 * which puts the URL on the clipboard as plain text and shows it in a toast.
 */
package com.evnetra.hellobot.util.custom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView

/**
 * A button showing a label that copies its URL to the clipboard when tapped.
 */
class UrlCopyButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var copyUrl: String? = null

    init {
        setOnClickListener { copy() }
    }

    fun setCopyUrl(url: String?) {
        copyUrl = url
        isEnabled = !url.isNullOrEmpty()
    }

    fun setLabel(label: String?) {
        text = label
    }

    private fun copy() {
        val url = copyUrl ?: return
        // If the clipboard service is missing or is not a ClipboardManager, the tap does nothing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url))
        Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
    }
}
