/*
 * Renders the ad that OfferwallDetailPresenter loads and passes button taps back to it. The
 * presenter reloads the ad on every resume and answers with showAd or showMessage. The presenter
 * must be attached before the first resume or click.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.ImageLoader

/**
 * One offerwall ad (the "AD_ID" argument): its picture, title, description and the button that
 * takes part in it. OfferwallDetailPresenter drives it; the SDK's detail fragment class extends it.
 */
open class OfferwallDetailFragment : BaseFragment() {
    /**
     * Set by OfferwallDetailPresenter's constructor; reading it before then throws, so the
     * presenter has to exist before the view resumes.
     */
    lateinit var presenter: OfferwallDetailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_offerwall_detail, container, false)
        view.findViewById<Button>(R.id.btn_call_to_action).setOnClickListener {
            presenter.participate()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.loadAd()
    }

    open fun showAd(ad: Ad) {
        // A result that arrives after the view is destroyed is dropped.
        val view = view ?: return
        (activity as? OfferwallDetailActivity)?.setTitle(ad.titleBar ?: ad.title ?: "")
        ImageLoader.load(context, ad.thumbImage, view.findViewById<ImageView>(R.id.thumbnail))
        view.findViewById<TextView>(R.id.lbl_title).text = Html.fromHtml(ad.title ?: "")
        view.findViewById<TextView>(R.id.lbl_subtitle).text = Html.fromHtml(ad.subtitle ?: "")
        view.findViewById<Button>(R.id.btn_call_to_action).apply {
            text = Html.fromHtml(ad.callToAction ?: "")
            // Enabled only while the ad allows the action and isn't completed.
            isEnabled = ad.isCallToActionEnabled && !ad.isCompleted
        }
    }

    open fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
