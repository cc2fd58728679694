package ui.resultimage

import com.evnetra.hellobot.result_image.model.CollectionImage
import com.evnetra.hellobot.result_image.model.CollectionItem
import app.databinding.ResultCollectionImageItemBinding
import grid.CollectionItemListener
import app.ui.viewholder.BindingViewHolder
import app.binding.CollectionImageViewModel

/**
 * Shows one collected image; the view model is created once and reused across binds.
 */
class CollectionImageViewHolder(binding: ResultCollectionImageItemBinding, listener : CollectionItemListener) : BindingViewHolder<ResultCollectionImageItemBinding>(binding)  {

  private val imageAdapter = CollectionImageViewModel(listener)

  init {
    binding.setItem(imageAdapter)
  }

  fun bindCollectionImage(item : CollectionItem){
    // Items that are not a CollectionImage leave the previous image in place; CollectionImageWithCount
    // is a CollectionImage and is bound.
    if(item !is CollectionImage) return
    imageAdapter.setImage(item)
    binding.executePendingBindings()
  }

  override fun bindItem(item: Any) {
    bindCollectionImage(item as CollectionItem)
  }

}
