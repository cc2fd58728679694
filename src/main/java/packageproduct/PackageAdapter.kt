/*
 * Lists a package's items using two row kinds. PackageProduct entries get view type 1 and a
 * PackageProductViewHolder wired to the menu listener and referral, and any other item gets type 0
 * and a CsLabelViewHolder built from the guide layout. getItemViewType and onCreateViewHolder must
 * agree on these numbers.
 */
package packageproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PackageGuideItemBinding
import app.databinding.PackageProductItemBinding
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.package_product.model.PackageItem
import com.evnetra.hellobot.package_product.model.PackageProduct
import adapter.ItemListAdapter
import app.packageproduct.ui.CsLabelViewHolder
import app.packageproduct.ui.PackageProductViewHolder
import app.packageproduct.ui.PackageItemViewHolder

class PackageAdapter(private val listener: SkillMenuListener, private val referral: String) :
    ItemListAdapter<PackageItem, PackageItemViewHolder>() {
    companion object {}

    /**
     * An out-of-range position gives null from getOrNull, which falls to type 0 instead of
     * throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)) {
            is PackageProduct -> 1
            else -> {
                0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageItemViewHolder {
        return when (viewType) {
            // Every view type other than 1, not just 0, builds the label holder.
            1 -> PackageProductViewHolder(
                PackageProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener,
                referral
            )
            else -> CsLabelViewHolder(
                PackageGuideItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: PackageItemViewHolder, position: Int) {
        // A position with no item is skipped, so the holder keeps whatever it last showed.
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }
}
