/*
 * Opens the offerwall list screen and also forwards incoming intents. onCreate first checks for a
 * VIEW deep link, which it resolves through DeeplinkResolver and starts. Otherwise it checks for
 * an AD_ID extra, which it forwards to OfferwallDetailActivity, possibly finishing itself. It then
 * builds the toolbar, titles it from the offerwall config, reuses or creates the list fragment and
 * connects it to an OfferwallListPresenter. An optional EXTRA_TAB_SLUG selects a tab through that
 * presenter. The lifecycle listener hears of creation only on a first launch, and of destruction
 * only when the activity stops while finishing.
 */
package co.vellezo.offerwall.ui.activity.offerwalllist

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import co.vellezo.offerwall.ui.activity.offerwalldetail.OfferwallDetailActivity
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.ViewUtils
import offerwall.sdk.core.DeeplinkResolver
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.StyleRes

internal open class OfferwallListActivity : BaseActivity() {

    private var toolbarView: View? = null

    /**
     * Read from VellezoInternal on each access; it must be non-null whenever contentFrame has no
     * fragment yet.
     */
    val fragmentClass: Class<out BaseOfferwallListFragment>?
        get() {
            return VellezoInternal.listFragmentClass()
        }

    private lateinit var drawerLayout: DrawerLayout

    /**
     * Kept as a field so that the tab slug can be applied once the presenter has been built.
     */
    private lateinit var offerwallListPresenter: OfferwallListPresenter

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setTitle(title: String) {
        try {
            toolbarView?.findViewById<TextView>(IdRes.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }

    /**
     * True only when the intent has both a data URI and the ACTION_VIEW action; a missing data URI
     * or action gives false.
     */
    private fun hasDeepLinkIntent(): Boolean {
        if (this.intent.data != null && this.intent.action != null) {
            return this.intent.action == Intent.ACTION_VIEW
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(StyleRes.AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_placement)

        // 딥링크를 처리해줍니다.
        try {
            // A deep link takes priority, so an AD_ID extra on the same intent is then ignored;
            // any exception from resolving or starting is swallowed and the list screen is still
            // built.
            if (this.hasDeepLinkIntent()) {
                val intent = DeeplinkResolver.resolve(this, this.intent.data)
                // When the resolver returns null, nothing is started.
                if (intent != null) {
                    startActivity(intent)
                }
            } else if (this.intent.hasExtra("AD_ID")) {
                val intent = Intent(this, OfferwallDetailActivity::class.java)
                // hasExtra was checked above, so the default 0 is used only if the extra is not
                // stored as an int.
                intent.putExtra("AD_ID", this.getIntent().getIntExtra("AD_ID", 0))

                startActivity(intent)

                // The list finishes only when EXTRA_KEEP_PARENT is present and false; if it is
                // absent or true, the list stays beneath the detail screen. Even after finish is
                // called, the rest of onCreate still runs.
                if (this.getIntent().hasExtra("EXTRA_KEEP_PARENT")) {
                    if (!this.getIntent().getBooleanExtra("EXTRA_KEEP_PARENT", true)) {
                        finish()
                    }
                }
            }
        } catch (e: Exception) {

        }

        ViewUtils.setupActionBar(this,  IdRes.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)

            val view = this@OfferwallListActivity.layoutInflater.inflate(LayoutIds.toolbar_base, null)
            view.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener {
                this@OfferwallListActivity.finish()
            }

            val icon = VellezoInternal.backIcon()
            if (icon != null) {
                view.findViewById<ImageButton>(IdRes.btn_back).setImageDrawable(icon)
            }

            toolbarView = view

            setCustomView(toolbarView, ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            ))
        }

        // The title is taken from the offerwall config on each onCreate and written through
        // setTitle, which needs the toolbar set up just above.
        this.setTitle(VellezoInternal.offerwallConfig().title())

        // Create the fragment
        var offerwallFragment: BaseOfferwallListFragment? = supportFragmentManager
                .findFragmentById(IdRes.contentFrame) as BaseOfferwallListFragment?

        if (offerwallFragment == null) {
            // Create the fragment
            offerwallFragment = this.fragmentClass!!.newInstance()

            // Only a newly created fragment is added; one restored from saved state is reused as
            // it was found.
            ViewUtils.addFragment(this, offerwallFragment, IdRes.contentFrame)
        }

        // The presenter is rebuilt on every onCreate and bound to whichever fragment instance now
        // sits in contentFrame.
        val adRepository = VellezoInternal.adRepository()

        // Create the presenter
        this.offerwallListPresenter = OfferwallListPresenter(adRepository, offerwallFragment, applicationContext)

        // Applied on every onCreate once the presenter exists, including after recreation.
        if (this.getIntent().hasExtra("EXTRA_TAB_SLUG")) {
            this.offerwallListPresenter.selectTab(this.getIntent().getStringExtra("EXTRA_TAB_SLUG"))
        }

        // savedInstanceState is null only on a first launch, so onCreated is not repeated after
        // rotation or process restore.
        if (savedInstanceState == null) {
            VellezoInternal.lifecycleListener()?.onCreated()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        // isFinishing tells a real exit apart from a stop caused by going to the background or by
        // a configuration change, so onDestroyed is sent only on exit.
        if (this.isFinishing) {
            VellezoInternal.lifecycleListener()?.onDestroyed()
        }
    }
}
