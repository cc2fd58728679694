/*
 * Shows one ResultCollection as a two-column grid of its items, and turns a tap on an empty slot
 * into a click on the whole collection. The collection is held by a CollectionViewModel that is
 * attached to the layout once, at construction. bindCollection swaps the collection and flushes
 * the bindings. The inner grid builds image holders and empty-slot holders, and both get this
 * holder as their CollectionItemListener. On a tap, onItemClick reads the current collection back
 * from the view model and hands it to the CollectionClickListener.
 */
package ui.resultimage

import adapter.MultiTypeAdapter
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.evnetra.hellobot.result_image.model.CollectionImage
import com.evnetra.hellobot.result_image.model.CollectionImageWithCount
import com.evnetra.hellobot.result_image.model.CollectionItem
import com.evnetra.hellobot.result_image.model.ResultCollection
import app.databinding.ResultCollectionEmptyItemBinding
import app.databinding.ResultCollectionImageItemBinding
import app.databinding.ResultCollectionItemBinding
import base.ViewHolderCreator
import grid.CollectionClickListener
import grid.CollectionItemListener
import app.ui.viewholder.BindingViewHolder
import app.binding.CollectionViewModel

class CollectionListViewHolder(binding: ResultCollectionItemBinding, private val listener : CollectionClickListener) : BindingViewHolder<ResultCollectionItemBinding>(binding),
    CollectionItemListener {

  private val collectionAdapter = CollectionViewModel()

  init {
    binding.setResultCollection(collectionAdapter)
    // Two columns: five items, for instance, fill three rows, and the last row is half empty.
    binding.resultList.layoutManager =
        GridLayoutManager(binding.root.context, 2)

    // view type 1 shows an image, view type 0 the empty slot
    binding.resultList.adapter = MultiTypeAdapter.Builder()
        .viewTypeOf { item ->
          when(item){
            is CollectionImage, is CollectionImageWithCount -> 1
            else-> 0
          }
        }
        .addCreator(ViewHolderCreator(1) { parent ->
          ResultCollectionImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              .let { imageBinding ->
                CollectionImageViewHolder(imageBinding, this)
              }
        })
        .addCreator(ViewHolderCreator(0) { parent ->
          ResultCollectionEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              .let { typeBinding ->
                CollectionItemViewHolder(typeBinding, this)
              }
        })
        .build()

  }

  fun bindCollection(item : ResultCollection){
    collectionAdapter.setCollection(item)
    // Runs the bindings now, so a reused holder shows the new collection at once instead of the
    // old one until the next frame.
    binding.executePendingBindings()
  }

  override fun onItemClick() {
    // If the view model holds no collection yet, the tap is dropped instead of reporting null.
    listener.onCollectionClick(collectionAdapter.getCollection() ?: return);
  }

  override fun bindItem(item: Any) {
    bindCollection(item as ResultCollection)
  }

  companion object {
    val MAX_SPAN = 8;
  }

}
