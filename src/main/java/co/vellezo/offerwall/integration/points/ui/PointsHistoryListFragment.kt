/*
 * Shows the current user's points history as a RecyclerView list with one header row. onCreateView
 * builds the list with a fast smooth-scrolling layout manager and the adapter. Each onResume
 * fetches the history and hands it to updateItems, which toggles an empty-state message, wires the
 * header click and refreshes the rows. Adapter position 0 is always the header, and position n
 * shows item n - 1.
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
import co.vellezo.offerwall.integration.points.api.PointsApi
import co.vellezo.offerwall.integration.points.data.PointsHistory
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.LogUtils
import offerwall.sdk.core.DeeplinkResolver
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import co.vellezo.offerwall.VellezoInternal
import offerwall.sdk.core.OfferwallCore

class PointsHistoryListFragment : BaseFragment() {

    private lateinit var listAdapter: PointsHistoryAdapter

    class PointsHistoryScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_points_history_list, container, false)
        setHasOptionsMenu(true)

        val listView = view.findViewById<RecyclerView>(IdRes.product_list)

        val layoutManager = object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Returns milliseconds per pixel. At 480 dpi this is about 0.021 ms per
                        // pixel, so a 1,000-pixel smooth scroll takes roughly 21 ms.
                        return 10f / displayMetrics.densityDpi
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        listView.layoutManager = layoutManager

        listAdapter = PointsHistoryAdapter()
        listView.adapter = listAdapter
        listView.addOnScrollListener(PointsHistoryScrollListener())

        return view
    }

    override fun onResume() {
        super.onResume()
        // Both the success and error handlers clear the loading state.
        showLoading(true)
        // Throws before any request if VellezoInternal has no instance or user. The list is
        // fetched again on every resume.
        PointsApi.getPointsHistoryList(
            VellezoInternal.getInstance()?.user?.uid ?: throw NullPointerException(),
            "save", 0
        ).subscribe({ body ->
            showLoading(false)
            listAdapter.updateItems(body.pointsHistories)
        }, {
            showLoading(false)
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class PointsHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: PointsHistory?) {
            // A null item, from an index past the list, leaves the row's views unchanged.
            item?.let {
                LogUtils.debug("result1=%s", item.campaignName)
                val brandNameLabel = itemView.findViewById<TextView>(IdRes.brandNameLabel)
                // createdAt must be non-null and at least 10 characters. A value shaped like
                // YYYY-MM-DD... becomes YYYY.MM.DD in the label with id brandNameLabel.
                brandNameLabel.text = item.createdAt!!.substring(0, 10).replace("-", ".")
                val productNameLabel = itemView.findViewById<TextView>(IdRes.productNameLabel)
                productNameLabel.text = item.campaignName

                val pointsLabel = itemView.findViewById<TextView>(IdRes.pointsLabel)
                // Adds a plus sign and locale grouping separators, so 12500 becomes +12,500 with a
                // comma separator.
                pointsLabel.text = String.format("+%,d", item.points)
            }

        }
    }

    private inner class PointsHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

        private val itemViewType = 1
        /**
         * Position 0 uses this type, and onCreateViewHolder uses it to choose the header layout.
         */
        private var headerViewType = 0
        private var items = emptyList<PointsHistory>()
        private var headerView: View? = null

        /**
         * setOnClickListener is reached only if the header row has already been inflated.
         * Otherwise the NullPointerException from headerView!! is swallowed and no click handler
         * is set.
         */
        private fun setupHeaderClick() {
            try {
                headerView!!.setOnClickListener {
                    // A null activity throws at click time, not at setup, because this runs inside
                    // the listener outside the try.
                    startActivity(
                        DeeplinkResolver.createIntent(
                            activity ?: throw NullPointerException(),
                            Uri.parse(OfferwallCore.serverInfo.contactUrl)
                        )
                    )
                }
            } catch (e: Exception) {
                // header view not created yet
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else itemViewType

        }

        /**
         * Needs the fragment view, because requireView throws once the view is gone.
         */
        fun updateItems(pointsHistoryList: List<PointsHistory>) {
            this.items = pointsHistoryList


            if (pointsHistoryList.isEmpty()) {
                requireView().findViewById<TextView>(IdRes.alertMessge).visibility = View.VISIBLE
            } else {
                // INVISIBLE hides the message but keeps its layout space.
                requireView().findViewById<TextView>(IdRes.alertMessge).visibility = View.INVISIBLE
            }

            // Re-attaches the header click on each update, in case the header was inflated since
            // the last call.
            setupHeaderClick()

            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // The extra row is the header, so an empty list still has a count of 1.
            return (items.size + 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == headerViewType) {
                // Kept in a field so setupHeaderClick can attach its listener later.
                headerView = layoutInflater.inflate(LayoutIds.point_history_listview_header, parent, false)

                return HeaderViewHolder(headerView ?: throw NullPointerException())
            }

            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.points_history_list_item, parent, false)
            return PointsHistoryViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is PointsHistoryViewHolder) {
                // Shifts past the header. getOrNull turns any index past the end into null, which
                // bind ignores.
                holder.bind(items.getOrNull(position - 1))
            }
        }
    }
}
