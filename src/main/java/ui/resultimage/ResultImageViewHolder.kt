/*
 * Binds one ResultImage through a ResultImageItem view model that is created once with the grid
 * listener. Each bind swaps the image and flushes the bindings at once, so a recycled row shows
 * the new image.
 */
package ui.resultimage

import com.evnetra.hellobot.result_image.model.ResultImage
import app.databinding.CollectionSkillImageItemBinding
import grid.ResultImageGridListener
import app.ui.viewholder.BindingViewHolder
import app.binding.ResultImageItem

class ResultImageViewHolder(binding: CollectionSkillImageItemBinding, listener : ResultImageGridListener) : BindingViewHolder<CollectionSkillImageItemBinding>(binding)  {

  private val imageAdapter = ResultImageItem(1, listener)

  init {
    binding.setViewModel(imageAdapter)
  }

  fun bindResultImage(item : ResultImage){
    imageAdapter.setResultImage(item)
    binding.executePendingBindings()
  }

  override fun bindItem(item: Any) {
    bindResultImage(item as ResultImage)
  }

}
