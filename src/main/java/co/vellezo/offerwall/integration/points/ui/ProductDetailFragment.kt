package co.vellezo.offerwall.integration.points.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.ImageLoader

/**
 * One product of the points store (its "PRODUCT_ID" argument): picture, brand, name, price and
 * description, and a button that makes it the user's wished product. ProductDetailPresenter
 * drives it.
 */
internal class ProductDetailFragment : BaseFragment() {
    lateinit var presenter: ProductDetailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_product_detail, container, false)
        view.findViewById<Button>(R.id.submitButton).setOnClickListener {
            presenter.selectProduct()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    fun showProduct(product: Product) {
        val view = view ?: return
        ImageLoader.load(context, product.thumbnailUrl, view.findViewById<CircularImageView>(R.id.thumbnail))
        view.findViewById<TextView>(R.id.brandNameLabel).text = product.brandName
        view.findViewById<TextView>(R.id.productNameLabel).text = product.name
        view.findViewById<TextView>(R.id.pointsLabel).text = String.format("%,d", product.price)
        view.findViewById<TextView>(R.id.product_description).text = product.itemInfo
    }

    fun close() {
        activity?.finish()
    }
}
