/*
 * Shows a goods section as a nested grid of goods cards inside one row of an outer list. The
 * holder lazily builds a single inner adapter that renders GoodsItem entries with
 * GoodsViewHolder's diff callback and factory. Each bind passes the section's goods list to the
 * data binding and wires the inner list to a grid layout, that adapter and a view pool supplied by
 * whoever creates the holder.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeGoodsBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.home.model.GoodsItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import app.display.DeviceInfo
import adapter.AdapterBuilder
import adapter.AdapterFactory
import listener.ItemEventListener

class GoodsListViewHolder(
    private val binding: HomeGoodsBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<NewHomeUIItem.Goods>(binding.root, event) {

    /**
     * Read once per holder on first use, so a holder keeps the column count it first saw.
     */
    private val spanCount: Int by lazy { DeviceInfo.spanCount() }

    private val adapter by lazy {
        AdapterFactory.create(
            AdapterBuilder().add(GoodsItem::class, GoodsViewHolder.DIFF_CALLBACK, event, GoodsViewHolder.CREATOR)
        )
    }

    override fun bind(item: NewHomeUIItem.Goods) {
        binding.items = item.goodsList
        binding.goodsList.apply {
            // A new GridLayoutManager is created on every bind and replaces the previous one.
            layoutManager = GridLayoutManager(context, spanCount)
            this.adapter = this@GoodsListViewHolder.adapter
            // With a shared pool, goods sections can reuse one another's card views.
            setRecycledViewPool(viewPool)
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        val CREATOR = { parent: ViewGroup, event: ItemEventListener, viewPool: RecyclerView.RecycledViewPool ->
            GoodsListViewHolder(
                binding = HomeGoodsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                event = event,
                viewPool = viewPool
            )
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewHomeUIItem.Goods>() {
            // Sections count as the same item only when fully equal, so the title check below runs
            // only for equal pairs.
            override fun areItemsTheSame(oldItem: NewHomeUIItem.Goods, newItem: NewHomeUIItem.Goods): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: NewHomeUIItem.Goods, newItem: NewHomeUIItem.Goods): Boolean =
                oldItem.title == newItem.title
        }
    }
}
