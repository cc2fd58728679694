/*
 * Row holder for a package product. It owns one PackageProductViewModel bound to the layout and a
 * nested list with its own PackageSkillAdapter, and bind pushes the product into that model.
 */
package app.packageproduct.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PackageProductItemBinding
import app.imagetext.PackageProductViewModel
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.package_product.model.PackageItem
import com.evnetra.hellobot.package_product.model.PackageProduct
import packageproduct.PackageSkillAdapter

class PackageProductViewHolder(
    private val binding: PackageProductItemBinding,
    listener: SkillMenuListener,
    referral: String
) : PackageItemViewHolder(binding.root) {
    private val controller = PackageProductViewModel()

    init {
        binding.setPackageProduct(controller)
        binding.productList.run {
            adapter = PackageSkillAdapter(listener, referral)
            layoutManager = LinearLayoutManager(binding.root.context)
        }
    }

    override fun bind(item: PackageItem) {
        // Items that are not a PackageProduct are ignored, and the row keeps what it showed
        // before; executePendingBindings applies a change at once instead of on the next frame.
        if (item is PackageProduct) {
            controller.productLiveData.set(item)
            binding.executePendingBindings()
        }
    }
}
