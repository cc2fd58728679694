/*
 * Binds a native ad row in the chat list. It builds its own AdMessageViewModel, exposes it as both
 * messageHandler and getAdPresenter(), and sets it as the layout's item. It also registers the
 * layout's icon, headline, body, media and call-to-action views with the NativeAdView.
 * BaseNativeAdViewHolder then loads and attaches the ad through that presenter.
 */
package chatroom.holder

import android.widget.ImageView
import app.card.AdMessageViewModel
import resource.ResourceProvider
import app.databinding.ChatbotAdsMessageItemBinding
import chat.ChatListener
import chat.MessageChecker
import chatroom.listener.ScrollHandler
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import ads.ImpressListener

class AdmobAdViewHolder(
    private val binding: ChatbotAdsMessageItemBinding,
    impressListener: ImpressListener,
    listener: ChatListener,
    messageChecker: MessageChecker,
    scrollHandler: ScrollHandler
) : BaseNativeAdViewHolder(binding.adView, binding.root, impressListener, listener, messageChecker, scrollHandler) {
    private val presenter = AdMessageViewModel(
        ResourceProvider.builder.create(binding.root.context),
        messageChecker,
        listener,
        scrollHandler,
    )

    override val messageHandler: AdMessageViewModel
        get() = presenter

    override fun getAdPresenter() = presenter

    /**
     * This runs at construction, so the asset views are registered before onViewAttached in the
     * base class can call setNativeAd.
     */
    init {
        binding.item = getAdPresenter()
        bindAdViews()
    }

    private fun bindAdViews() {
        val adView = binding.adView
        // Media fills its box, and anything outside the box is cropped.
        binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.iconView = binding.imageView
        adView.headlineView = binding.storeText
        adView.bodyView = binding.priceText
        adView.mediaView = binding.mediaView
        adView.callToActionView = binding.callToActionButton
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        // Applies the updated bindings now, so the row measures with current data before
        // RecyclerView lays it out.
        binding.executePendingBindings()
    }
}
