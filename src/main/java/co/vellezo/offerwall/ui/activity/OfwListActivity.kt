package co.vellezo.offerwall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import vellezo.core.Vellezo

/**
 * The offerwall's list: the tabs fragment class Vellezo names, opened on the EXTRA_TAB_SLUG and
 * EXTRA_TAG_SLUG its intent carries. An intent with EXTRA_VIEW_URL (a deep link to one ad) opens
 * that ad's page over the list; one with ERROR_MESSAGE shows the message over it.
 */
class OfwListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Vellezo.isTitleHidden) supportActionBar?.hide()
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = Vellezo.tabsFragmentClass.newInstance() as Fragment
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
            handleExtras(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    private fun handleExtras(intent: Intent) {
        intent.getStringExtra("EXTRA_VIEW_URL")?.let { url ->
            startActivity(
                Intent(this, Vellezo.webViewActivityClass)
                    .putExtra("EXTRA_VIEW_URL", url)
                    .putExtra("EXTRA_DETAIL_TITLE", intent.getStringExtra("EXTRA_DETAIL_TITLE"))
            )
        }
        intent.getStringExtra("ERROR_MESSAGE")?.let { message ->
            AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
