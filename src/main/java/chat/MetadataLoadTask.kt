/*
 * Each task serves one message. Parsing runs in doInBackground, and onPostExecute, on the main
 * thread, always stores the result in the message, even when no holder is left.
 */
package chat

import android.os.AsyncTask
import android.util.Pair
import chatroom.holder.TextMessageViewHolder
import com.evnetra.hellobot.chatroom.model.message.MetadataMessage
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads a link's preview (its og:title, else <title>, and its og:image) off the main thread,
 * stores it in the message and shows it on the holder if that still shows the row at position.
 * execute takes the url.
 */
@Suppress("DEPRECATION")
class MetadataLoadTask(
    holder: TextMessageViewHolder,
    private val message: MetadataMessage,
    private val position: Int,
) : AsyncTask<String, Void, Pair<String?, String?>>() {

    /**
     * Held weakly so that a pending task does not keep a scrolled-away or destroyed holder alive.
     */
    private val holderRef = WeakReference(holder)

    override fun doInBackground(vararg params: String?): Pair<String?, String?> {
        // A missing url, a failed request or an empty body all yield (null, null), and the message
        // is still marked loaded.
        val url = params.firstOrNull() ?: return Pair(null, null)
        val html = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
        } catch (e: Exception) {
            null
        } ?: return Pair(null, null)
        // og:title wins; otherwise the text of the first title tag is used, trimmed, so '<title>
        // Hi </title>' gives 'Hi'.
        val title = metaContent(html, "og:title")
            ?: TITLE.find(html)?.groupValues?.get(1)?.trim()
        return Pair(title, metaContent(html, "og:image"))
    }

    override fun onPostExecute(result: Pair<String?, String?>) {
        message.metadataTitle = result.first
        message.metadataImageUrl = result.second
        message.isLoaded = true
        val holder = holderRef.get() ?: return
        // A recycled holder that now shows another row has a different position, so it is left
        // alone.
        if (holder.adapterPosition == position) {
            holder.showMetadata(result)
        }
    }

    /**
     * Only matches a meta tag whose property attribute comes before its content attribute, with
     * either quote mark; it returns the first match's content or null.
     */
    private fun metaContent(html: String, property: String): String? =
        Regex("<meta[^>]+property=[\"']" + Regex.escape(property) + "[\"'][^>]*content=[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE)
            .find(html)?.groupValues?.get(1)

    companion object {
        private val client = OkHttpClient()
        private val TITLE = Regex("<title[^>]*>([^<]*)</title>", RegexOption.IGNORE_CASE)
    }
}
