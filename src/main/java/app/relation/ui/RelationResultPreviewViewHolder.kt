package app.relation.ui

import android.widget.TextView
import app.databinding.RelationResultPreviewItemBinding
import app.relationreports.ItemViewModel
import app.ui.viewholder.BindingViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.relation_reports.model.RelationResultPreview
import relationreports.RelationResultPreviewInjector

class RelationResultPreviewViewHolder(
    binding: RelationResultPreviewItemBinding,
    listener: RelationResultPreviewInjector,
) : BindingViewHolder<RelationResultPreviewItemBinding>(binding) {
    /**
     * One controller per holder, reused across binds; each bind only selects a new preview.
     */
    private val controller = ItemViewModel(listener)

    init {
        binding.setItem(controller)
    }

    fun bind(item: RelationResultPreview) {
        controller.selectPreview(item)
        // The binding shows the picture; the title is read beside it.
        binding.root.findViewById<TextView>(R.id.tv_relation_title).text = item.title
        binding.executePendingBindings()
    }

    override fun bindItem(item: Any) {
        // Any other type throws here, so only RelationResultPreview items may reach this holder.
        bind(item as RelationResultPreview)
    }
}
