/*
 * Shows a list of package items in a RecyclerView and passes skill clicks on to an outer listener.
 * setPackages replaces the contents of viewModel.eventRegistry, and that object is bound to the
 * layout through binding.setPackages. setReferral installs a PackageAdapter that reports clicks
 * back to this view. The onClickSkill and onClickInfo overrides add PurchaseEvent.PackageSkill to
 * the source and forward the call to whatever listener setListener stored.
 */
package com.evnetra.hellobot.package_product.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PurchasePackagesViewBinding
import app.imagetext.PackageWebClickHandler
import app.skill.menu.SkillMenuListener
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.package_product.model.PackageItem
import analytics.PurchaseEvent
import packageproduct.PackageAdapter

class PurchasePackagesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle), SkillMenuListener {

    private val binding = PurchasePackagesViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel = PackageWebClickHandler()

    private var listener: SkillMenuListener? = null

    init {
        // The view starts hidden and stays hidden until setIsInChatroom(true) is called.
        binding.setVisible(false)
        binding.setPackages(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onClickSkill(menu: RunnableSkill, source: String?) {
        // A null source is joined by Kotlin's nullable plus, so the forwarded source starts with
        // the text null. With no listener set, the click is dropped.
        listener?.onClickSkill(menu, source + PurchaseEvent.PackageSkill)
    }

    override fun onClickInfo(menu : RunnableSkill, source: String?) {
        listener?.onClickInfo(menu, source + PurchaseEvent.PackageSkill)
    }

    fun setIsInChatroom(isInChatroom: Boolean) {
        binding.setVisible(isInChatroom)
    }

    fun setListener(newListener :SkillMenuListener?) {
        listener = newListener
    }

    fun setPackages(packages: ArrayList<PackageItem>?) {
        // Clearing first makes each call a full replacement rather than an append, and a null list
        // leaves the registry empty.
        viewModel.eventRegistry.clear()
        viewModel.eventRegistry.addAll(packages ?: arrayListOf())
    }

    /**
     * Builds a new adapter on each call, with this view as its listener so clicks pass through the
     * onClickSkill overrides above.
     */
    fun setReferral(referral: String) {
        binding.recyclerView.adapter = PackageAdapter(this, referral)
    }
}
