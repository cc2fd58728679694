/*
 * Binds a home-screen category row by putting the category on its data binding and, on the first
 * bind only, setting up a nested grid list. That grid gets a lazily built adapter, a span count
 * worked out from screen metrics and a recycled view pool shared with other holders. The companion
 * factory inflates the layout and builds the holder, and the diff callback lets the outer list
 * compare category rows.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import app.databinding.HomeCategoryBinding
import recycler.GridSpacingDecorator
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener
import app.common.util.isLargeScreen
import app.home.viewholder.CategoryViewHolder as CategoryItemViewHolder
import kotlin.math.ceil

class CategoryViewHolder(
    private val binding: HomeCategoryBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<NewHomeUIItem.Category>(binding.root, event) {

    companion object {
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> CategoryViewHolder =
            { parent, event, viewPool ->
                CategoryViewHolder(
                    HomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    event,
                    viewPool
                )
            }
        /**
         * Two rows count as the same item only when the whole objects are equal, and their
         * contents count as unchanged when the titles match.
         */
        val diffCallback: DiffUtil.ItemCallback<NewHomeUIItem.Category> = object : DiffUtil.ItemCallback<NewHomeUIItem.Category>() {
            override fun areContentsTheSame(
                oldItem: NewHomeUIItem.Category,
                newItem: NewHomeUIItem.Category
            ): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areItemsTheSame(
                oldItem: NewHomeUIItem.Category,
                newItem: NewHomeUIItem.Category
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Built on first use, so one adapter instance is reused across rebinds; it handles only
     * CategoryItem rows and passes their events to the holder's listener.
     */
    private val adapter: ItemAdapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(
                CategoryItem::class,
                CategoryItemViewHolder.getDiffCallback(),
                event,
                CategoryItemViewHolder.getCreator()
            )
        )
    }

    /**
     * Returns null and leaves the list alone when no context is available. Inside run, adapter
     * means the RecyclerView's own adapter, so the grid is set up once per list view and later
     * binds only replace the bound category.
     */
    private fun setupRecycler(category: NewHomeUIItem.Category): Unit? {
        binding.category = category
        return context?.let { context ->
            binding.categoryList.run {
                if (adapter == null) {
                    val itemWidth =
                        context.resources.getDimensionPixelSize(R.dimen.grid_category_item_width)
                    val padding =
                        context.resources.getDimensionPixelSize(R.dimen.recyclerview_category_padding_size)
                    var spanCount = GridSpacingDecorator.calculateSpanCount(
                        context,
                        fixedItemWidth = itemWidth,
                        padding,
                        minimumSpanCount = 4
                    )
                    // On large screens the span count is halved and rounded up, so 7 columns
                    // become ceil(3.5) = 4.
                    if (isLargeScreen(context)) {
                        spanCount = ceil(spanCount.toFloat() / 2).toInt()
                    }
                    adapter = this@CategoryViewHolder.adapter
                    layoutManager = GridLayoutManager(context, spanCount)
                    // Keeps 12 off-screen item views in the list's own cache before they go to the
                    // shared pool.
                    setItemViewCacheSize(10 + 2)
                    setRecycledViewPool(viewPool)
                }
            }
        }
    }

    override fun bind(item: NewHomeUIItem.Category) {
        setupRecycler(item)
    }
}
