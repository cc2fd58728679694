/*
 * Row holder for one skill in a package; init binds a PackageProductSkillViewModel, built with the
 * click listener and referral, to the layout once.
 */
package app.packageproduct.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductSkillItemBinding
import app.imagetext.PackageProductSkillViewModel
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.package_product.model.PackageProductSkill

class PackageSkillViewHolder(
    private val binding: ProductSkillItemBinding,
    listener: SkillMenuListener,
    referral: String
) : RecyclerView.ViewHolder(binding.root) {
    private val controller = PackageProductSkillViewModel(listener, referral)

    init {
        binding.setProductSkill(controller)
    }

    fun bind(item: PackageProductSkill) {
        controller.skillLiveData.set(item)
        // Flushes the binding now, so a recycled row shows the new skill at once.
        binding.executePendingBindings()
    }
}
