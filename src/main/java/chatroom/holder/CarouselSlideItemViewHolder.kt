/*
 * Shows one carousel slide as a row whose inner RecyclerView lists the slide's buttons. The outer
 * adapter calls bindItem, which casts the item and stores it in the presenter, and the layout
 * reads the presenter, so the row updates without rebinding. Each button row is a
 * CarouselSlideViewHolder given this holder as its CarouselSlideListener. A tap therefore comes
 * back to onSlideButtonClick, which adds the slide currently held and passes both to the
 * ChatListener. The presenter lives as long as the holder: onRecycled calls observeMenu on it and
 * onDetached clears its disposables.
 */
package chatroom.holder

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ItemViewType
import app.card.CarouselSlideViewModel
import app.databinding.CarouselButtonItemBinding
import app.databinding.CarouselSlideItemBinding
import session.AppSession
import app.ui.viewholder.BindingViewHolder
import chatroom.listener.CarouselSlideListener
import chat.ChatListener
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import app.ui.adapter.BaseBuildableAdapter

/**
 * Row holder for one carousel slide; its inner list shows the slide's buttons and routes their
 * clicks back through this holder to the chat listener.
 */
class CarouselSlideItemViewHolder(
    binding: CarouselSlideItemBinding,
    private val listener: ChatListener
) : BindingViewHolder<CarouselSlideItemBinding>(binding),
    CarouselSlideListener {

    /**
     * One presenter per holder, reused for every slide this row is recycled to show.
     */
    private val slidePresenter = CarouselSlideViewModel(AppSession.instance)

    init {
        val context = binding.root.context
        binding.buttonList.layoutManager = LinearLayoutManager(context)
        // Every button uses view type 0, so the index function always returns 0 and all rows get a
        // CarouselSlideViewHolder.
        binding.buttonList.adapter = BaseBuildableAdapter.Builder<Any?>()
            .setMapper(SlideIndexFunction)
            .addViewType(ItemViewType(0) {
                CarouselSlideViewHolder(
                    CarouselButtonItemBinding.inflate(
                        LayoutInflater.from(it.context),
                        it,
                        false
                    ),
                    this
                )
            })
            .build()

        // Bound once here; later slides only change the presenter's state, so no rebinding is
        // needed.
        binding.setViewModel(slidePresenter)
    }

    fun bindSlide(item: CarouselSlideInfo) {
        slidePresenter.setSlideInfo(item)
        // Flushes bindings now so a recycled row never shows the previous slide for a frame.
        binding.executePendingBindings()
    }

    override fun onSlideButtonClick(button: CarouselSlideButtonInfo) {
        // A click that arrives before any slide was bound is dropped.
        val slideInfo = slidePresenter.getSlideInfo() ?: return
        listener.onCarouselButtonClick(button, slideInfo)
    }

    override fun onRecycled() {
        slidePresenter.observeMenu()
    }

    /**
     * The cast throws ClassCastException for any item that is not a CarouselSlideInfo, so the
     * adapter must route only slides to this holder.
     */
    override fun bindItem(item: Any) {
        bindSlide(item as CarouselSlideInfo)
    }

    /**
     * Single view type: every button maps to index 0.
     */
    object SlideIndexFunction : (Any?) -> Int {
        override fun invoke(info: Any?): Int {
            return 0
        }
    }

    override fun onDetached() {
        slidePresenter.clearDisposables()
    }
}
