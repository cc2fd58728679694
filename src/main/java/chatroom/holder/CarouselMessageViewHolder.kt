/*
 * Renders a carousel message as a horizontal, start-snapping list of slides. Construction pads the
 * list's end from the screen width, builds a single-type adapter of CarouselSlideItemViewHolder
 * rows and attaches a snap helper. The CarouselMessageHandler receives this holder as its
 * CarouselMessageHolder and pushes slides through setSlides, which resizes the list to the tallest
 * slide. onViewAttached starts the handler's work and onRecycled clears its disposables.
 */
package chatroom.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ItemViewType
import app.card.CarouselMessageHandler
import app.chatlog.ActionType
import resource.ResourceProvider
import app.common.util.getScreenWidth
import app.common.util.setHeight
import app.databinding.CarouselSlideItemBinding
import app.databinding.ChatbotCarouselItemBinding
import session.AppSession
import chat.carousel.measureCarouselSlideHeight
import chatroom.listener.CarouselMessageHolder
import chat.ChatListener
import chat.MessageChecker
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import app.ui.adapter.BaseBuildableAdapter

class CarouselMessageViewHolder(
    private val binding: ChatbotCarouselItemBinding,
    listener: ChatListener,
    messageChecker: MessageChecker
) : AbstractMessageViewHolder(binding.root, listener),
    CarouselMessageHolder {

    /**
     * The handler gets this holder before the init block assigns slideAdapter, so setSlides cannot
     * work until construction ends.
     */
    private val presenter = CarouselMessageHandler(
        ResourceProvider.builder.create(context),
        AppSession.instance,
        messageChecker,
        listener,
        ActionType.instance,
        this,
    )

    override val messageHandler: CarouselMessageHandler
        get() = presenter

    /**
     * Assigned once in init; setSlides submits every new slide list to it.
     */
    private val slideAdapter: BaseBuildableAdapter

    /**
     * Measures every slide with the current resources and takes the largest; heights 300, 420 and
     * 380 give 420.
     */
    private fun calculateSlideHeight(slides: List<CarouselSlideInfo>): Int {
        val resources = binding.root.context.resources

        // The list is as tall as its tallest slide; with no slides, twice the slide width dimension.
        return slides.map { it.measureCarouselSlideHeight(resources) }.maxOrNull()
            ?: 2 * resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_width)
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        binding.executePendingBindings()
    }

    init {
        val context = binding.root.context

        // When the screen width is not positive, the layout's own end padding is kept.
        getScreenWidth(context).also { screenWidth ->
            if (screenWidth > 0) {
                // End padding is the screen width left over after one slide
                val paddingRight = screenWidth -
                    context.resources.getDimensionPixelSize(R.dimen.chat_carousel_padding_start) -
                    context.resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_width) -
                    2 * context.resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_margin)

                // Example: a screen of 1080, start padding 48, slide width 800 and margin 8 give
                // an end padding of 1080 - 48 - 800 - 16 = 216; the start, top and bottom paddings
                // are kept.
                binding.rvCarousel.setPaddingRelative(
                    binding.rvCarousel.paddingStart,
                    binding.rvCarousel.paddingTop,
                    paddingRight,
                    binding.rvCarousel.paddingBottom,
                )
            }
        }

        // Every slide maps to view type 0, the only type registered on the adapter.
        val indexFunction = SlideWidthFunction

        slideAdapter = BaseBuildableAdapter.Builder<CarouselSlideInfo>()
            .setMapper(indexFunction)
            .addViewType(ItemViewType(0, CarouselSlideFactory(listener)::createSlideViewHolder))
            .build()

        binding.rvCarousel.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvCarousel.adapter = slideAdapter
        // setSnapLastItem lets the last slide snap to the start edge too, using the room left by
        // the end padding.
        GravitySnapHelper(Gravity.START).also {
            it.setSnapLastItem(true)
            it.attachToRecyclerView(binding.rvCarousel)
        }

        // The handler is bound only after the list is fully configured.
        binding.item = messageHandler
    }

    override fun setSlides(slides: List<CarouselSlideInfo>) {
        // An empty list keeps the previous slides and height.
        if (slides.isEmpty()) return
        slideAdapter.submitItems(slides)

        val slideHeight = calculateSlideHeight(slides)
        binding.rvCarousel.setHeight(slideHeight)

        // A reused row jumps back to the first slide instead of keeping an earlier scroll offset.
        binding.rvCarousel.layoutManager?.scrollToPosition(0)
    }

    override fun onViewAttached() {
        messageHandler.onBind()
    }

    override fun onRecycled() {
        messageHandler.clearDisposables()
    }

    object SlideWidthFunction : (CarouselSlideInfo) -> Int {
        override fun invoke(info: CarouselSlideInfo): Int {
            return 0
        }
    }

    class CarouselSlideFactory(private val listener: ChatListener) {
        fun createSlideViewHolder(parent: ViewGroup) =
            CarouselSlideItemViewHolder(
                CarouselSlideItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                listener,
            )
    }
}
