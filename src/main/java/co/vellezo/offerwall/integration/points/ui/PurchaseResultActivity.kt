/*
 * Shows a confirmation after a purchase: the phone number, product name and thumbnail passed as
 * intent extras, under a custom toolbar with a fixed title. The toolbar's back button and the
 * submit button both just finish the activity.
 */
package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.setupToolbar

class PurchaseResultActivity : BaseActivity() {
    private var toolbarView: View? = null
    /**
     * Does nothing before the toolbar is inflated, and any exception while setting the text is
     * swallowed.
     */
    fun showTitle(title: String?) {
        try {
            toolbarView?.findViewById<TextView?>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and the layout inflation for the views to
        // use it.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_result)

        // getStringExtra returns null for a missing extra, which leaves the matching label empty.
        val phoneNumber = intent.getStringExtra("phone_num")
        val thumbnailUrl = intent.getStringExtra("product_thumbnail_url")
        val productName = intent.getStringExtra("product_name")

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

        showTitle("쿠폰발송 완료")


        findViewById<TextView>(R.id.phoneNumLabel).text = phoneNumber
        findViewById<TextView>(R.id.productNameLabel).text = productName
        ImageLoader.load(this, thumbnailUrl, findViewById<CircularImageView>(R.id.thumbnail))

        findViewById<Button>(R.id.submitButton).setOnClickListener {
            finish()
        }
    }
}
