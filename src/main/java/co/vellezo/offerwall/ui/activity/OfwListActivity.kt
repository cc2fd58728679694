package co.vellezo.offerwall.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import co.vellezo.offerwall.ui.activity.offerwalllist.OfferwallListActivity
import vellezo.core.DeepLinkRouter
import vellezo.core.Vellezo

/**
 * The offerwall's list under the name Vellezo opens it by: the SDK's list screen
 * (OfferwallListActivity: its ads and tabs, opened on EXTRA_TAB_SLUG, and the wallet of a user the
 * app has named). An intent with EXTRA_VIEW_URL (a link's ad) opens that ad over the list, a
 * vellezo:// page by the SDK's link rules (DeepLinkRouter) and any other in its in-app browser; one
 * with ERROR_MESSAGE shows the message over it.
 */
internal class OfwListActivity : OfferwallListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    private fun handleExtras(intent: Intent) {
        intent.getStringExtra("EXTRA_VIEW_URL")?.let { url ->
            val title = intent.getStringExtra("EXTRA_DETAIL_TITLE")
            val uri = Uri.parse(url)
            val page = if ("vellezo".equals(uri.scheme, true)) DeepLinkRouter.resolve(this, uri, title) else null
            startActivity(page ?: Intent(this, Vellezo.webViewActivityClass)
                .putExtra("EXTRA_VIEW_URL", url)
                .putExtra("EXTRA_DETAIL_TITLE", title))
        }
        intent.getStringExtra("ERROR_MESSAGE")?.let { message ->
            AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
