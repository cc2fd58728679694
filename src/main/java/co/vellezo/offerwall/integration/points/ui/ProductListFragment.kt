/*
 * Shows the current user's point balance above a list of products and lets the user pick one as a
 * target before submitting. The presenter is assigned from outside, subscribed while the fragment
 * is resumed, and pushes lists in through showProducts or ends the screen through close. The
 * adapter puts a header row at position 0 and the products after it, and the header's balance text
 * is refreshed whenever a new list arrives. selectedProductId and selectedView are shared between
 * the submit button and every product row. A tap on a row moves the highlight and the stored id,
 * and submit buys the chosen product or simply closes.
 */
package co.vellezo.offerwall.integration.points.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.PointsProgressCalculator
import co.vellezo.offerwall.integration.points.data.Product
import co.vellezo.offerwall.integration.points.data.User
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.LogUtils
import util.RewardTypeManager

import offerwall.points.sdk.ColorIds
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import co.vellezo.offerwall.VellezoInternal

internal class ProductListFragment : BaseFragment(),
    ProductListView {
    /**
     * Null until onCreateView runs, so showProducts called earlier does nothing.
     */
    private var adapter: ProductListAdapter? = null
    /**
     * Stays 0 until a wished product is found or a row is tapped; the submit handler compares it
     * with the wished product's id.
     */
    private var selectedProductId = 0
    /**
     * Holds the highlighted row's view so a later tap can hide its covers before showing the new
     * row's.
     */
    private var selectedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(LayoutIds.fragment_product_list, container, false)
        setHasOptionsMenu(true)
        // Does nothing when the user has no wished product. With wished id 5 and selected id 7 it
        // purchases product 7; with both at 5 it closes the activity.
        view.findViewById<Button>(IdRes.submitButton).setOnClickListener {
            val wishedProduct = loadCurrentUser().wishedProduct ?: return@setOnClickListener
            if (selectedProductId != wishedProduct.id) {
                presenter.purchaseProduct(selectedProductId)
            } else {
                activity?.finish()
            }
        }
        // Preselecting the wished product makes its row start highlighted, and submit only closes
        // until another row is tapped.
        loadCurrentUser().wishedProduct?.let {
            selectedProductId = it.id
        }
        val recyclerView = view.findViewById<RecyclerView>(IdRes.product_list)
        val layoutManager = ProductLayoutManager(requireContext(), RecyclerView.VERTICAL,
            false, this@ProductListFragment
        )
        recyclerView.layoutManager = layoutManager
        adapter = ProductListAdapter()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(ProductListScrollListener())
        return view
    }

    /**
     * Must be assigned before onResume, since subscribe() is called there; reading it unassigned
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ProductListPresenter

    override fun onPause() {
        super.onPause()
        // Paired with subscribe() in onResume, so the presenter is only subscribed while the
        // fragment is in the foreground.
        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun showProducts(productList: List<Product>) {
        adapter?.updateProducts(productList)
    }

    override fun close() {
        activity?.finish()
    }

    private fun loadCurrentUser(): User {
        // The !! throws NullPointerException when either the instance or its user is null.
        return VellezoInternal.getInstance()?.user!!
    }

    /**
     * Row 0 is the header with the balance; row n ≥ 1 shows products[n - 1].
     */
    private inner class ProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var products: List<Product> = emptyList()
        private val headerViewType = 0
        private val itemViewType = 1
        /**
         * Null until the header row is first created; each creation replaces it, so bindHeader
         * always writes to the latest header.
         */
        private var headerView: View? = null
        /**
         * Swaps the whole list and rebinds the header directly, because onBindViewHolder skips the
         * header holder.
         */
        fun updateProducts(productList: List<Product>) {
            products = productList
            bindHeader()
            notifyDataSetChanged()
        }

        /**
         * Nothing changes when there is no default reward type or no header yet. Any exception is
         * logged rather than rethrown, so a failed header never stops the list from refreshing.
         */
        private fun bindHeader() {
            try {
                headerView?.run {
                    val type = RewardTypeManager.defaultType()
                    type?.let {
                        // Two layouts: if name "Gold" and unit "G" differ, 1200 points gives "Gold
                        // 1,200G"; if both are "P", it gives "1,200 P". %,d groups digits with the
                        // default locale's separator.
                        if (type.name != type.unit) {
                            findViewById<TextView>(IdRes.myRewardName).text = "나의"
                            findViewById<TextView>(IdRes.currentSaveLabel).text =
                                String.format("${type.name} %,d" + type.unit, loadCurrentUser().currentPoints)
                        } else {
                            findViewById<TextView>(IdRes.myRewardName).text = "현재 적립"
                            findViewById<TextView>(IdRes.currentSaveLabel).text =
                                String.format("%,d " + type.name, loadCurrentUser().currentPoints)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.log(e.message)
            }
        }

        override fun getItemCount(): Int {
            // header + items
            return products.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else itemViewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ProductViewHolder) {
                // Position 1 maps to index 0; getOrNull gives null past the end, and bind then
                // leaves the row as it was.
                holder.bind(products.getOrNull(position - 1))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == headerViewType) {
                headerView = layoutInflater.inflate(
                    LayoutIds.product_listview_header,
                    parent,
                    false
                )
                HeaderViewHolder(headerView!!)
            } else ProductViewHolder(
                LayoutInflater.from(
                    parent.context
                )
                    .inflate(LayoutIds.product_list_item, parent, false)
            )
        }

        private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    private inner class ProductViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each style and visibility is set in both branches, so a recycled row never keeps the
         * look of the product it showed before.
         */
        fun bind(product: Product?) {
            if (product != null) {
                itemView.findViewById<TextView>(IdRes.brandNameLabel).text = product.brandName
                itemView.findViewById<TextView>(IdRes.productNameLabel).text = product.name
                ImageLoader.load(
                    context!!,
                    product.thumbnailUrl,
                    itemView.findViewById<CircularImageView>(IdRes.thumbnail)
                )
                itemView.findViewById<TextView>(IdRes.denominatorLabel).text = product.price.toString()
                itemView.findViewById<ProgressBar>(IdRes.progressBar).progress = PointsProgressCalculator.progress(loadCurrentUser().currentPoints, product.price)
                itemView.findViewById<TextView>(IdRes.numeratorLabel).text =
                    String.format("%,d", loadCurrentUser().currentPoints)
                itemView.findViewById<TextView>(IdRes.denominatorLabel).text =
                    String.format("%,d", product.price)
                // Points at or above the price count as affordable: 1,500 points against a price
                // of 1,500 bolds the figures and shows the purchase button, while 1,499 greys them
                // and makes the button INVISIBLE, which keeps its space in the layout.
                if (loadCurrentUser().currentPoints >= product.price) {
                    itemView.findViewById<TextView>(IdRes.numeratorLabel).setTypeface(null, Typeface.BOLD)
                    itemView.findViewById<TextView>(IdRes.denominatorLabel).setTextColor(resources.getColor(ColorIds.colorVellezoPrimaryVariant))
                    itemView.findViewById<TextView>(IdRes.denominatorLabel).setTypeface(null, Typeface.BOLD)
                    itemView.findViewById<TextView>(IdRes.obelusLabel).setTextColor(resources.getColor(ColorIds.colorVellezoPrimaryVariant))
                    itemView.findViewById<TextView>(IdRes.obelusLabel).setTypeface(null, Typeface.BOLD)
                    itemView.findViewById<TextView>(IdRes.purchaseButton).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(IdRes.numeratorLabel).setTypeface(null, Typeface.NORMAL)
                    itemView.findViewById<TextView>(IdRes.denominatorLabel).setTextColor(resources.getColor(ColorIds.d8d8d8))
                    itemView.findViewById<TextView>(IdRes.denominatorLabel).setTypeface(null, Typeface.NORMAL)
                    itemView.findViewById<TextView>(IdRes.obelusLabel).setTextColor(resources.getColor(ColorIds.d8d8d8))
                    itemView.findViewById<TextView>(IdRes.obelusLabel).setTypeface(null, Typeface.NORMAL)
                    itemView.findViewById<TextView>(IdRes.purchaseButton).visibility = View.INVISIBLE
                }
                // The highlight is worked out again from selectedProductId on every bind, so after
                // scrolling only the row bound to the selected id shows the covers.
                if (product.id == selectedProductId) {
                    itemView.findViewById<ImageView>(IdRes.thumbnailCover2).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(IdRes.thumbnailCover).visibility = View.VISIBLE
                    selectedView = itemView
                } else {
                    itemView.findViewById<ImageView>(IdRes.thumbnailCover2).visibility =
                        View.INVISIBLE
                    itemView.findViewById<ImageView>(IdRes.thumbnailCover).visibility = View.INVISIBLE
                }
                // The tap hides the covers on the previously selected view and shows them on this
                // one. It then stores the new id and view, which submit and later taps use.
                itemView.findViewById<ConstraintLayout>(IdRes.innerView).setOnClickListener {
                    selectedView?.findViewById<ImageView>(IdRes.thumbnailCover2)?.visibility = View.INVISIBLE
                    selectedView?.findViewById<ImageView>(IdRes.thumbnailCover)?.visibility = View.INVISIBLE
                    it.findViewById<ImageView>(IdRes.thumbnailCover2).visibility = View.VISIBLE
                    it.findViewById<ImageView>(IdRes.thumbnailCover).visibility = View.VISIBLE
                    selectedProductId = product.id
                    selectedView = itemView
                }
                itemView.findViewById<ImageView>(IdRes.detailButton).setOnClickListener {
                    // The product id travels as the "PRODUCT_ID" int extra to the detail activity.
                    val intent: Intent = Intent(this@ProductListFragment.context, ProductDetailActivity::class.java)
                    intent.putExtra("PRODUCT_ID", product.id)
                    startActivity(intent)
                }
            }
        }
    }

    private class ProductListScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
