/*
 * Hosts the detail screen for one offerwall ad, whose id arrives as the int extra AD_ID and
 * defaults to 0 when absent. onCreate sets up a custom toolbar with an optional replacement back
 * icon. It then reuses the fragment already in contentFrame, or creates one from the class
 * supplied by VellezoInternal and hands it the id in its arguments. Finally it builds an
 * OfferwallDetailPresenter over the id, the ad repository and that fragment, doing so on every
 * onCreate, including after recreation.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.ViewUtils
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.StyleRes

internal class OfferwallDetailActivity : BaseActivity() {

    private var toolbarView: View? = null

    /**
     * Read again on each access; it is only used when contentFrame holds no fragment, and at that
     * point a class must be configured.
     */
    val fragmentClass: Class<out OfferwallDetailFragment>?
        get() {
            return VellezoInternal.detailFragmentClass()
        }

    /**
     * Any exception while setting the toolbar title is swallowed; before toolbarView is set
     * nothing happens.
     */
    fun setTitle(title: String) {
        try {
            toolbarView?.findViewById<TextView>(IdRes.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(StyleRes.AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.vellezo_activity_offerwall_detail)

        val offerwallId = intent.getIntExtra("AD_ID", 0)

        ViewUtils.setupActionBar(this, IdRes.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)

            val view = this@OfferwallDetailActivity.layoutInflater.inflate(LayoutIds.toolbar_base, null)
            view.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener {
                this@OfferwallDetailActivity.finish()
            }

            // The back icon from VellezoInternal replaces the layout's default image only when one
            // is provided.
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

        // After recreation the fragment manager has already restored the fragment, so no second
        // one is added, and the restored one keeps its earlier AD_ID argument.
        var taskDetailFragment = supportFragmentManager
                .findFragmentById(IdRes.contentFrame) as OfferwallDetailFragment?

        if (taskDetailFragment == null) {
            // Create the fragment
            taskDetailFragment = fragmentClass!!.newInstance()

            val bundle = Bundle()
            bundle.putInt("AD_ID", offerwallId)
            taskDetailFragment.arguments = bundle

            ViewUtils.addFragment(this, taskDetailFragment, IdRes.contentFrame)
        }

        // The presenter receives the same id that was put in the fragment's arguments, so both
        // refer to one ad.
        val adRepository = VellezoInternal.adRepository()
        // Create the presenter
        OfferwallDetailPresenter(offerwallId, adRepository, taskDetailFragment, applicationContext)
    }

    /**
     * Passes the press to the standard onBackPressed and reports it as handled.
     */
    override fun handleBackPressed(): Boolean {
        onBackPressed()
        return true
    }
}
