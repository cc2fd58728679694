package co.vellezo.offerwall.integration.points.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.ImageLoader

/**
 * The coupon-sending form: the wished product, the phone number the coupon goes to, the
 * confirmation code sent to it and the privacy policy. PurchasePresenter drives it.
 */
internal class PurchaseFragment : BaseFragment() {
    lateinit var presenter: PurchasePresenter

    private var product: Product? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_purchase, container, false)
        val phoneInput = view.findViewById<EditText>(R.id.phone_input)
        val codeInput = view.findViewById<EditText>(R.id.confirm_code_input)
        view.findViewById<Button>(R.id.request_code_button).setOnClickListener {
            presenter.requestConfirmCode(phoneInput.text.toString().trim())
        }
        view.findViewById<Button>(R.id.submitButton).setOnClickListener {
            presenter.purchase(phoneInput.text.toString().trim(), codeInput.text.toString().trim())
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    fun showProduct(product: Product) {
        this.product = product
        val view = view ?: return
        view.findViewById<TextView>(R.id.productNameLabel).text = product.name
        ImageLoader.load(context, product.thumbnailUrl, view.findViewById<CircularImageView>(R.id.thumbnail))
    }

    fun showPolicy(content: String) {
        view?.findViewById<TextView>(R.id.policy_text)?.text = content
    }

    fun showMessage(message: String) {
        view?.findViewById<TextView>(R.id.alertMessge)?.text = message
    }

    /** The coupon was sent: the result screen takes over from this one. */
    fun showResult(phoneNum: String) {
        val activity = activity ?: return
        startActivity(Intent(activity, PurchaseResultActivity::class.java).apply {
            putExtra("phone_num", phoneNum)
            putExtra("product_thumbnail_url", product?.thumbnailUrl)
            putExtra("product_name", product?.name)
        })
        activity.finish()
    }
}
