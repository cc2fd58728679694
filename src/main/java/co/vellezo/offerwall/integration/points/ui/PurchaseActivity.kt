/*
 * Hosts the purchase screen. It applies a no-action-bar theme, installs a custom toolbar whose
 * back button finishes the activity, and puts a PurchaseFragment in the content frame, reusing one
 * that is already there. It then builds a PurchasePresenter from the current user, that user's
 * wished product id, a new ProductRepository and the fragment, so a user with a wished product
 * must exist before this activity starts.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.data.source.ProductRepository
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.addFragment
import co.vellezo.offerwall.utils.setupToolbar

class PurchaseActivity : BaseActivity() {
    private var toolbarView: View? = null
    /**
     * Does nothing until onCreate inflates the toolbar view, and any exception while setting the
     * text is swallowed.
     */
    fun showTitle(title: String?) {
        try {
            toolbarView?.findViewById<TextView?>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // below pick it up.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_placement)
        intent.getIntExtra("PRODUCT_ID", 0)

        setupToolbar(this, R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            toolbarView = layoutInflater.inflate(R.layout.toolbar_base, null).apply {
                findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
                    finish()
                }
            }
            setCustomView(toolbarView, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }
        showTitle("쿠폰발송")

        // A fragment already in the frame, such as one restored after recreation, is reused so a
        // second one is not added; a fragment of another type there makes the cast throw
        // ClassCastException.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame).let { fragment ->
            (fragment as PurchaseFragment?) ?: PurchaseFragment::class.java.newInstance().also {
                it.arguments = Bundle()
                addFragment(this, it, R.id.contentFrame)
            }
        }

        // The !! operators throw NullPointerException if there is no instance, no user or no
        // wished product.
        PurchasePresenter(
            VellezoInternal.getInstance()?.user!!,
            VellezoInternal.getInstance()?.user!!.wishedProduct!!.id,
            ProductRepository(),
            fragment
        )
    }
}
