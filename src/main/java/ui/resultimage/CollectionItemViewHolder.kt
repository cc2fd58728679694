/*
 * View holder for an empty collection slot: binding shows nothing new, and a tap anywhere on its
 * root view calls the listener's onItemClick with no item data.
 */
package ui.resultimage

import com.evnetra.hellobot.result_image.model.CollectionItem
import app.databinding.ResultCollectionEmptyItemBinding
import grid.CollectionItemListener
import app.ui.viewholder.BindingViewHolder

class CollectionItemViewHolder(binding: ResultCollectionEmptyItemBinding, listener : CollectionItemListener) : BindingViewHolder<ResultCollectionEmptyItemBinding>(binding)  {

  init {
    binding.root.setOnClickListener {
      listener.onItemClick()
    }
  }

  fun bindCollectionItem(item : CollectionItem){

  }


  override fun bindItem(item: Any) {
    bindCollectionItem(item as CollectionItem)
  }

}
