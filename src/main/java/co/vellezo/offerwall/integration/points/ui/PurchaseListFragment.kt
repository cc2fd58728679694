/*
 * Shows the user's purchase history in a RecyclerView, with a header row first and one row per
 * purchase below it. Each onResume fetches the purchases through PointsApi and toggles the loading
 * indicator around the request. It then hands the result to the adapter, which swaps its list,
 * shows or hides an empty-list message, wires the header's contact link and redraws.
 * ItemViewHolder binds the rows, with the list index shifted by one to skip the header.
 */
package co.vellezo.offerwall.integration.points.ui

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.DeeplinkResolver
import co.vellezo.offerwall.R
import co.vellezo.offerwall.integration.points.CircularImageView
import co.vellezo.offerwall.integration.points.api.PointsApi
import co.vellezo.offerwall.integration.points.data.Purchase
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.ImageLoader

import io.reactivex.functions.Consumer

class PurchaseListFragment : BaseFragment() {
    private lateinit var listAdapter: ListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        val root = inflater.inflate(R.layout.fragment_purchase_list, container, false)
        setHasOptionsMenu(true)

        root.findViewById<RecyclerView>(R.id.product_list).apply {
            // Overrides smoothScrollToPosition so that programmatic smooth scrolls use the faster
            // scroller defined below.
            this.layoutManager = object : LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,false) {
                override fun smoothScrollToPosition(view: RecyclerView?, state: RecyclerView.State?, position: Int) {
                    val y1 = object : LinearSmoothScroller(view?.context) {
                        // Scroll speed: milliseconds per inch divided by the screen density
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // At 10 ms per inch on a 480 dpi screen, each pixel takes about 0.021
                            // ms, so a 1000-pixel scroll lasts roughly 21 ms.
                            val MILLISECONDS_PER_INCH = 10f
                            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                        }
                    }

                    y1.setTargetPosition(position)
                    startSmoothScroll(y1)
                }
            }
            listAdapter = ListAdapter()
            this.adapter = listAdapter
            this.addOnScrollListener(ScrollListener())
        }

      root.findViewById<RecyclerView>(R.id.product_list).apply {
            listAdapter = ListAdapter()
            this.adapter = listAdapter
        }

        return root
    }

    /**
     * Row 0 is always the header, and purchase i is shown at row i + 1.
     */
    private inner class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val headerViewType: Int = 0
        private val itemViewType = 1
        private var headerView: View? = null
        private var purchases: List<Purchase> = emptyList()

        /**
         * Sets the listener only when the header row has already been created; otherwise the
         * header stays unlinked until a later submitPurchases call. A click opens the server's
         * contact URL through DeeplinkResolver, and errors while attaching the listener are
         * swallowed.
         */
        private fun setupContactButton() {
            try {
                headerView?.let {
                    it.setOnClickListener {
                        startActivity(Uri.parse(VellezoInternal.serverInfo.contactUrl)
                            .let { uri -> DeeplinkResolver.createIntent(activity!!, uri) })
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else itemViewType
        }

        /**
         * Must run while the fragment's view exists, because requireView throws otherwise. When
         * purchases exist, the message is set to INVISIBLE rather than GONE, so it keeps its space
         * in the layout.
         */
        fun submitPurchases(purchases: List<Purchase>) {
            this.purchases = purchases

            if(purchases.isEmpty()){
                requireView().findViewById<TextView>(R.id.alertMessge)!!.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.alertMessge)!!.visibility = View.INVISIBLE
            }

            setupContactButton()
            notifyDataSetChanged()
        }

        // The first row is the header
        override fun getItemCount(): Int {
            // Three purchases give four rows, and an empty list still gives one row for the
            // header.
            return 1 + purchases.size
        }

        /**
         * Row 3 binds purchases[2], and header holders bind nothing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> holder.bind(purchases.getOrNull(position - 1))
                else -> {}
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                headerViewType -> {
                    val view = layoutInflater.inflate(
                        R.layout.purchase_listview_header,
                        parent,
                        false
                    )
                    // Kept so that setupContactButton can attach the contact click handler to it.
                    headerView = view
                    HeaderViewHolder(
                        view
                    )
                }
                else -> ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.purchase_list_item,
                        parent,
                        false
                    )
                )
            }
        }

        private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen reloads the list. The !! operators
        // throw if there is no instance, no user or no uid.
        showLoading(true)
        PointsApi.fetchPurchases(VellezoInternal.getInstance()?.user!!.uid!!, 0).subscribe(
            Consumer {
                showLoading(false)
                listAdapter.submitPurchases(it.purchases)
            },
            Consumer {
                showLoading(false)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(purchase: Purchase?) {
            // A null purchase leaves the row's views unchanged.
            purchase ?: return

            // Takes the first ten characters of createdAt and turns hyphens into dots; a shorter
            // string makes substring throw StringIndexOutOfBoundsException.
            itemView.findViewById<TextView>(R.id.dateLabel).text =
                purchase.createdAt.substring(0,10).replace("-",".")
            itemView.findViewById<TextView>(R.id.brandNameLabel).text = purchase.brandName
            itemView.findViewById<TextView>(R.id.productNameLabel).text = purchase.productName
            // Uses the default locale's digit grouping, so 1500 becomes +1,500 in an English
            // locale.
            itemView.findViewById<TextView>(R.id.pointsLabel).text = String.format("+%,d", purchase.points)
            // The thumbnail loads only while the fragment is attached to an activity and the
            // purchase has a URL.
            activity?.let { context ->
                purchase.thumbnailUrl?.let { imageUrl ->
                    ImageLoader.load(context, imageUrl, itemView.findViewById<CircularImageView>(R.id.thumbnail))
                }
            }
        }
    }
    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
