/*
 * Builds a single kind of row for each skill of a package product. Every holder receives the same
 * menu listener and referral string that were passed to the adapter.
 */
package packageproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ProductSkillItemBinding
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.package_product.model.PackageProductSkill
import adapter.ItemListAdapter
import app.packageproduct.ui.PackageSkillViewHolder

class PackageSkillAdapter(private val listener: SkillMenuListener, private val referral: String) :
    ItemListAdapter<PackageProductSkill, PackageSkillViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageSkillViewHolder {
        return PackageSkillViewHolder(
            ProductSkillItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener, referral
        )
    }

    /**
     * getOrNull turns a position past the end of items into a no-op instead of an
     * IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: PackageSkillViewHolder, position: Int) {
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }
}
