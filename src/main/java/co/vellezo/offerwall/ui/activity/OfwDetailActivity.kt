package co.vellezo.offerwall.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.offerwall.detail.AdPresenter
import app.offerwall.detail.AdView
import vellezo.core.Vellezo

/**
 * One ad's detail, chosen by the "AD_ID" extra, shown by the detail fragment class Vellezo names
 * and driven by AdPresenter (which loads the ad and starts the participation); the fragment sets
 * the title once the ad has loaded.
 */
class OfwDetailActivity : AppCompatActivity() {

    fun setTitleText(title: String?) {
        setTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val restored = savedInstanceState?.let { supportFragmentManager.fragments.firstOrNull { it is AdView } }
        if (restored == null) {
            val fragment = Vellezo.detailFragmentClass.newInstance() as Fragment
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
            AdPresenter(intent.getIntExtra("AD_ID", 0), Vellezo.repository, fragment as AdView, applicationContext)
        } else {
            container.id = restored.id
            AdPresenter(intent.getIntExtra("AD_ID", 0), Vellezo.repository, restored as AdView, applicationContext)
        }
    }
}
