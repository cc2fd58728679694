/*
 * Shows a home-screen row with a title and a horizontally paging list of packages, and reports
 * taps on the title view to the listener. CREATOR inflates the layout and builds the holder around
 * a view pool supplied from outside. On bind, the item is cast to a package row and its package
 * list is cut to a size limit. The inner RecyclerView then gets a lazily built adapter, the shared
 * pool and a snap helper, and throttled clicks on the title view are subscribed.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import app.common.util.RxUtil
import app.databinding.HomePackageBinding
import app.config.AppConfig
import app.display.DeviceInfo
import app.home.viewholder.PackageViewHolder
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.PackageAtHome
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PackageProductViewHolder(
        private val binding: HomePackageBinding,
        event: ItemEventListener,
        private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        /**
         * Has the same three-parameter type as the other home row creators here, so a caller can
         * keep them in one table. The layout is inflated with attachToRoot false because
         * RecyclerView attaches item views itself.
         */
        val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> PackageProductViewHolder =
                { parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool ->
                    val binding = HomePackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PackageProductViewHolder(binding, event, viewPool)
                }

        /**
         * Rows match only when they are equal as whole values, and matched rows are then judged
         * unchanged by title alone.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<NewHomeUIItem.PackageProduct> =
                object : DiffUtil.ItemCallback<NewHomeUIItem.PackageProduct>() {
                    override fun areContentsTheSame(oldItem: NewHomeUIItem.PackageProduct, newItem: NewHomeUIItem.PackageProduct): Boolean {
                        return oldItem.title == newItem.title
                    }

                    override fun areItemsTheSame(oldItem: NewHomeUIItem.PackageProduct, newItem: NewHomeUIItem.PackageProduct): Boolean {
                        return oldItem == newItem
                    }
                }
    }

    /**
     * Read once when the holder is built, so a config change reaches only holders created
     * afterwards.
     */
    private val visibleLimit: Int = AppConfig.packageVisibleLimit()

    interface PackageProductListener : ItemEventListener {
        fun onPackageClick(title: String?)
    }

    /**
     * Built on the first bind and then kept, so every rebind of this holder reuses one adapter
     * that handles only PackageAtHome items.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
                AdapterBuilder().add(
                        PackageAtHome::class, PackageViewHolder.diffCallback, event, PackageViewHolder.inflater
                )
        )
    }

    private fun spanCount(): Int = DeviceInfo.spanCount()

    private fun bindPackages(h: NewHomeUIItem.PackageProduct) {
        binding.title = h.title
        // Shows at most span count times the limit: 2 columns with a limit of 3 give the first 6
        // packages. take throws on a negative product, and a product of zero leaves the list
        // empty.
        binding.items = h.packages.take(spanCount() * visibleLimit)

        binding.recyclerView.run {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Qualified because inside run the bare name refers to the RecyclerView's own adapter
            // property.
            adapter = this@PackageProductViewHolder.adapter
            // Clearing the fling listener before PagerSnapHelper().attachToRecyclerView(this) attaches its own avoids a clash,
            // since a RecyclerView accepts only one fling listener.
            onFlingListener = null
            setRecycledViewPool(viewPool)
            setHasFixedSize(true)
            PagerSnapHelper().attachToRecyclerView(this)
            itemAnimator = null
        }

        // Clicks on the "all" view are throttled to one per 300 ms so a double tap fires a single
        // callback, then delivered on the scheduler from AndroidSchedulers.mainThread().
        val clicks = binding.titleView.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())

        // The listener must implement PackageProductListener, or the cast throws
        // ClassCastException when a click arrives rather than at bind time.
        RxUtil.subscribeObservable(clicks) {
            (event as PackageProductListener).onPackageClick(h.title)
        }
    }

    fun bindProduct(item: NewHomeUIItem.PackageProduct) {
        bindPackages(item)
    }

    override fun bind(data: Any) {
        bindProduct(data as NewHomeUIItem.PackageProduct)
    }
}
