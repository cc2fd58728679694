/*
 * Hosts ProductDetailFragment for the product id passed in the "PRODUCT_ID" extra, under a custom
 * toolbar with a back button and title. It reuses a fragment already in contentFrame and creates
 * one only when none exists. It then builds a ProductDetailPresenter from the current user, the
 * product id, a new ProductRepository and that fragment; the presenter is not kept in a field
 * here.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import co.vellezo.offerwall.integration.points.data.source.ProductRepository
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.ViewUtils
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.StyleRes

/**
 * An activity representing a single Product detail screen.
 * This activity is mostly just a 'shell' activity containing nothing
 * more than a [[ProductDetailFragment]].
 */
class ProductDetailActivity : BaseActivity() {

    private var toolbarView: View? = null

    /**
     * If toolbarView has not been inflated or lacks lbl_title, the exception is swallowed and the
     * title stays unchanged.
     */
    fun setToolbarTitle(title: String) {
        try {
            toolbarView!!.findViewById<TextView>(IdRes.lbl_title).text = title
        } catch (e: Exception) {
            // title update is best-effort
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the views created afterwards.
        setTheme(StyleRes.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_points_placement)


        // Falls back to 0 when the extra is missing.
        val productId = intent.getIntExtra("PRODUCT_ID", 0)
        // After recreation the FragmentManager restores the earlier fragment, so finding it here
        // prevents a second one being added.
        var fragment = supportFragmentManager.findFragmentById(IdRes.contentFrame) as ProductDetailFragment?
        ViewUtils.setupActionBar(this, IdRes.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            // The built-in up arrow is off; the btn_back button in the custom view handles
            // navigation.
            setDisplayHomeAsUpEnabled(false)

            // Inflated with a null parent, so the layout parameters come from setCustomView below.
            toolbarView = layoutInflater.inflate(LayoutIds.toolbar_base, null)

            toolbarView!!.findViewById<ImageButton>(IdRes.btn_back).let {
                it.setOnClickListener {
                    finish()
                }
            }
            setCustomView(
                toolbarView, androidx.appcompat.app.ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )

            )

        }

        setToolbarTitle("쿠폰 상세정보")

        if (fragment == null) {
            // Create the detail fragment and add it to the activity.

            fragment = ProductDetailFragment::class.java.newInstance()
            val arguments = Bundle()
            // Forwarded under the same key it was read from in the intent.
            arguments.putInt("PRODUCT_ID", productId)

            fragment.arguments = arguments

            ViewUtils.addFragment(this, fragment, IdRes.contentFrame)
        }

        // Throws if there is no VellezoInternal instance or user. Runs on every onCreate with
        // whichever fragment was found or created.
        ProductDetailPresenter(
            VellezoInternal.getInstance()?.user ?: throw NullPointerException(),
            productId,
            ProductRepository(),
            fragment
        )
    }
}
