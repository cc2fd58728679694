/*
 * Binds one product section of the exhibition list. A section has an optional header image loaded
 * with Glide, an optional title and subtitle with optional hex colours, and a nested two-column
 * grid of skills. The nested grid is fed by an adapter that is built from SkillViewHolder's diff
 * callback and factory. Its views come from a RecycledViewPool passed in by the caller, so the
 * grids of several sections can share skill views. The companion supplies a diff callback and a
 * factory lambda with the same signature as the other holders here.
 */
package app.exhibition.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isHexColor
import app.databinding.ExhiSectionItemBinding
import com.bumptech.glide.Glide
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.exhibition.model.ExhibitSkillData
import com.evnetra.hellobot.exhibition.model.ExhibitUIItem
import ui.SpacingItemDecoration
import adapter.AdapterBuilder
import adapter.AdapterFactory
import adapter.ItemAdapter
import listener.ItemEventListener

class ProductSectionViewHolder(
    private val binding: ExhiSectionItemBinding,
    event: ItemEventListener,
    private val viewPool: RecyclerView.RecycledViewPool
) : AutoBindViewHolder<Any>(binding.root, event) {

    /**
     * Built on first access, so a holder that is created but never bound makes no adapter. The
     * same adapter is kept for the holder's life and reused for every section bound to it.
     */
    private val skillAdapterLazy = lazy {
        AdapterFactory.create(
            AdapterBuilder()
                .add(
                    ExhibitSkillData::class,
                    SkillViewHolder.diffCallback,
                    event,
                    SkillViewHolder.factory
                )
        )
    }
    private val skillAdapter: ItemAdapter by skillAdapterLazy
    /**
     * One decoration instance per holder; keeping the reference lets bind remove it before adding
     * it again.
     */
    private val itemDecoration = SpacingItemDecoration()

    fun bindProductSection(
        item: ExhibitUIItem.ProductSection
    ) {
        bindSection(item)
    }

    private fun bindSection(section: ExhibitUIItem.ProductSection) {
        binding.apply {
            // A view hidden here is made visible again when a recycled holder gets a section with
            // an image; the same holds for the title and subtitle below.
            if (!section.imageUrl.isNullOrEmpty()) {
                cardHeader.visibility = View.VISIBLE
                Glide.with(headerImage)
                    .load(section.imageUrl)
                    .into(headerImage)
            } else cardHeader.visibility = View.GONE
            productList.apply {
                // The layout manager and adapter are set again on every bind, and the grid is
                // always two columns wide.
                layoutManager = GridLayoutManager(root.context, 2)
                adapter = skillAdapter
                setHasFixedSize(true)
                // A null itemAnimator turns off the change animations of the nested grid.
                itemAnimator = null
                setRecycledViewPool(viewPool)
                // Removing before adding keeps the decoration from stacking; without it, each
                // rebind of a recycled holder would add another copy and the spacing would grow.
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
            }
            if (!section.mainTitle.isNullOrEmpty()) {
                titleText.visibility = View.VISIBLE
                titleText.text = section.mainTitle
            } else titleText.visibility = View.GONE
            if (!section.subTitle.isNullOrEmpty()) {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = section.subTitle
            } else subtitleText.visibility = View.GONE

            // Set title text color if provided
            val titleColor = section.mainTitleColor
            // isHexColor guards parseColor, which throws IllegalArgumentException on strings it
            // cannot parse. A null or non-hex value leaves the colour the view already had.
            if (titleColor != null && titleColor.isHexColor())
                titleText.setTextColor(Color.parseColor(titleColor))

            // Set subtitle text color if provided
            val subtitleColor = section.subTitleColor
            if (subtitleColor != null && subtitleColor.isHexColor())
                subtitleText.setTextColor(Color.parseColor(subtitleColor))

            // Bind skill list to the adapter
            skillAdapter.submitList(section.skillList)
        }
    }

    override fun bind(item: Any) {
        // Unchecked cast: any other item type reaching this holder throws ClassCastException.
        bindProductSection(item as ExhibitUIItem.ProductSection)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ExhibitUIItem.ProductSection>() {
            override fun areItemsTheSame(
                oldItem: ExhibitUIItem.ProductSection,
                newItem: ExhibitUIItem.ProductSection
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ExhibitUIItem.ProductSection,
                newItem: ExhibitUIItem.ProductSection
            ) = oldItem.imageUrl == newItem.imageUrl
        }

        /**
         * Takes the shared pool as its third argument and hands it to the holder for the nested
         * grid.
         */
        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ProductSectionViewHolder =
            { parent, event, viewPool ->
                val binding =
                    ExhiSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductSectionViewHolder(binding, event, viewPool)
            }
    }
}
