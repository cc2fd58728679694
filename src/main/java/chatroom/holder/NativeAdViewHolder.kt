/*
 * Shows a native ad message: builds an AdMessageViewModel from resources, the message checker, the
 * listener and the scroll handler, binds it to the layout, and serves it both as the message
 * handler and as the ad presenter. Construction registers the layout's icon, headline, body, media
 * and call-to-action views on the native ad view.
 */
package chatroom.holder

import ads.ImpressListener
import android.widget.ImageView
import app.card.ActionViewModel
import app.card.AdMessageViewModel
import app.databinding.ExternalAdItemBinding
import chat.ChatListener
import chat.MessageChecker
import chatroom.listener.ScrollHandler
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import resource.ResourceProvider

class NativeAdViewHolder(
    private val binding: ExternalAdItemBinding,
    impressListener: ImpressListener,
    listener: ChatListener,
    messageChecker: MessageChecker,
    scrollHandler: ScrollHandler
) : BaseNativeAdViewHolder(binding.nativeAdView, binding.root, impressListener, listener, messageChecker, scrollHandler) {
    private val adHandler = AdMessageViewModel(
        ResourceProvider.builder.build(binding.root.context),
        messageChecker,
        listener,
        scrollHandler
    )

    /**
     * messageHandler and getAdPresenter both return adHandler, so lifecycle calls and ad binding
     * act on one object.
     */
    override val messageHandler: ActionViewModel
        get() = getAdPresenter()
    override fun getAdPresenter(): AdMessageViewModel = adHandler

    init {
        binding.setAdItem(getAdPresenter())
        bindAdViews()
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        binding.executePendingBindings()
    }

    private fun bindAdViews() {
        binding.nativeAdView.apply {
            // Media fills its bounds and is cropped, not letterboxed.
            binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            iconView = binding.iconImage
            headlineView = binding.advertiserText
            bodyView = binding.bodyText
            mediaView = binding.mediaView
            callToActionView = binding.actionButton
        }
    }
}
