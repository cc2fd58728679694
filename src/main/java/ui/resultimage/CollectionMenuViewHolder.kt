/*
 * Shows a CollectionMenu as a horizontal strip of result images and relays skill actions to a
 * ResultImageGridListener. The CollectionMenuViewModel gets the app session and this holder as its
 * SkillMenuListener. Skill and info taps therefore come back here, and they are forwarded with the
 * menu's chatbot sequence and the ResultImageCollection event name. Image taps skip this holder,
 * because each ResultImageViewHolder receives the grid listener directly.
 */
package ui.resultimage

import adapter.MultiTypeAdapter
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.result_image.model.CollectionMenu
import com.evnetra.hellobot.result_image.model.ResultImage
import app.databinding.CollectionSkillImageItemBinding
import app.databinding.CollectionSkillItemBinding
import base.ViewHolderCreator
import analytics.PurchaseEvent
import grid.ResultImageGridListener
import session.AppSession
import app.skill.menu.SkillMenuListener
import app.ui.viewholder.BindingViewHolder
import app.binding.CollectionMenuViewModel

class CollectionMenuViewHolder(binding: CollectionSkillItemBinding, private val listener : ResultImageGridListener) : BindingViewHolder<CollectionSkillItemBinding>(binding),
    SkillMenuListener {

  private val menuAdapter = CollectionMenuViewModel(AppSession.instance, this)

  /**
   * Every item in the inner list must be a ResultImage, since its only holder type casts each item
   * to that class.
   */
  init {
    binding.setItem(menuAdapter)
    // Items scroll sideways in one row, placed left to right in list order.
    binding.skillList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    // every result image uses the single view type 0
    binding.skillList.adapter = MultiTypeAdapter.Builder()
        .viewTypeOf { 0 }
        .addCreator(ViewHolderCreator(0) { parent ->
          CollectionSkillImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              .let { binding ->
                ResultImageViewHolder(binding, listener)
              }
        })
        .build()
  }

  fun bindMenu(item: CollectionMenu){
    menuAdapter.setCollectionMenu(item)
    binding.executePendingBindings()
  }

  override fun onClickSkill(menu: RunnableSkill, label: String?) {
    listener.onSkillClick(menuAdapter.getChatbotSeq(), menu, PurchaseEvent.ResultImageCollection.eventName());
  }

  override fun onClickInfo(menu: RunnableSkill, label: String?) {
    listener.onSkillInfoClick(menuAdapter.getChatbotSeq(), menu, PurchaseEvent.ResultImageCollection.eventName());
  }

  /**
   * Reloads the view model's relations on recycle, the counterpart of onDetached clearing its
   * disposables.
   */
  override fun onRecycled() {
    menuAdapter.loadRelations()
  }

  override fun onDetached() {
    menuAdapter.clearDisposables()
  }

  override fun bindItem(item: Any) {
    bindMenu(item as CollectionMenu)
  }

}
