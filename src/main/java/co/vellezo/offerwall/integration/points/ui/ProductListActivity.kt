/*
 * Builds a product list screen: onCreate sets a theme, installs a custom toolbar with a back
 * button, reuses or adds the list fragment, then creates a presenter from the current user, a
 * repository and that fragment. The inflated toolbar is kept so its title can be changed later.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import co.vellezo.offerwall.integration.points.data.source.ProductRepository
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.ViewUtils
import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import offerwall.sdk.core.StyleRes

class ProductListActivity : BaseActivity() {

    private var toolbarView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when the window and views are built.
        setTheme(StyleRes.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_placement)

        ViewUtils.setupActionBar(this, IdRes.toolbar) { applyCustomBase() }

        // Changes the title only if applyCustomBase already stored toolbarView; while it is null
        // nothing happens.
        setToolbarTitle("쿠폰변경")

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found.
        var fragment = supportFragmentManager.findFragmentById(IdRes.contentFrame) as ProductListFragment?
        if (fragment == null) {
            fragment = ProductListFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            ViewUtils.addFragmentToActivity(this, fragment, IdRes.contentFrame)
        }

        // The presenter wires itself to the fragment as its view
        ProductListPresenter(
                VellezoInternal.getInstance()?.user!!,
                ProductRepository(),
                fragment
        )
    }


    private fun ActionBar.applyCustomBase() {
        setDisplayShowCustomEnabled(true)
        setDisplayShowTitleEnabled(false)
        setDisplayHomeAsUpEnabled(false)

        val view = layoutInflater.inflate(LayoutIds.toolbar_base, null)

        view.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener { finish() }

        toolbarView = view

        setCustomView(
                toolbarView,
                ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
    }

    /**
     * A missing toolbar or label leaves the title unchanged, and any exception while setting it is
     * swallowed.
     */
    fun setToolbarTitle(title: String) {
        try {
            toolbarView?.findViewById<TextView>(IdRes.lbl_title)?.text = title
        } catch (e: Exception) {
        }
    }

}
