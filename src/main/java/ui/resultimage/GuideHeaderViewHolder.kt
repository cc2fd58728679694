/*
 * Shows a guide header. The item's guide is resolved against the view's context into a title
 * string, which is set on the binding and flushed at once.
 */
package ui.resultimage

import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import app.databinding.GuideHeaderItemBinding
import app.ui.viewholder.BaseViewHolder

class GuideHeaderViewHolder(private val binding : GuideHeaderItemBinding) : BaseViewHolder(binding.root){

  override fun bindItem(item: Any) {
    bindGuideHeader(item as ListItemGuideHeader)
  }

  fun bindGuideHeader(item:ListItemGuideHeader){
    binding.setHeaderTitle(item.guide.resolve(binding.root.context))
    binding.executePendingBindings()
  }

}
