/*
 * Holds the shared logic for native ad rows. bind stores the ad message and a scroll position in
 * the subclass's presenter. onViewAttached then either shows the ad already on that message or
 * subscribes to the loader for the matching ad type and asks it for one. An arriving ad is drawn,
 * stored on the presenter and reported as an impression. onRecycled drops any pending
 * subscription.
 */
package chatroom.holder

import android.view.View
import android.widget.ImageView
import app.card.AdMessageViewModel
import resource.ResourceProvider
import app.common.util.RxUtil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.PlatformAdMessage
import com.evnetra.hellobot.util.ads.model.HellobotAdType
import ads.ImpressListener
import ads.NativeAdHolder
import ads.HellobotAdLoader
import chat.ChatListener
import chat.MessageChecker
import chatroom.listener.ScrollHandler
import io.reactivex.disposables.CompositeDisposable
import util.DisposableUtils

abstract class BaseNativeAdViewHolder(
    private val admobView: NativeAdView,
    itemView: View,
    private val impressListener: ImpressListener,
    listener: ChatListener,
    messageChecker: MessageChecker,
    scrollHandler: ScrollHandler
) : AbstractMessageViewHolder(itemView, listener), NativeAdHolder {

    private val adPresenter =
        AdMessageViewModel(
            ResourceProvider.builder.create(itemView.context),
            messageChecker,
            listener,
            scrollHandler,
        )

    /**
     * Holds the subscription waiting for an ad, so it can be dropped when the view is detached.
     */
    private val disposables = CompositeDisposable()

    abstract fun getAdPresenter(): AdMessageViewModel

    /**
     * The icon is bound first, then setNativeAd hands the ad to the view; bindIcon gets null if
     * the icon view is not an ImageView.
     */
    fun bindNativeAd(ad: NativeAd) {
        bindIcon(ad, admobView.iconView as? ImageView)

        admobView.setNativeAd(ad)
    }

    override fun onViewAttached() {
        // Returns without work until bind has stored a PlatformAdMessage.
        val adInfo = (getAdPresenter().adItem as? PlatformAdMessage<*>) ?: return
        val adType =
            when (adInfo.detailType) {
                PlatformAdMessage.DetailType.NativeChatbot -> HellobotAdType.MessageChatbotNativeAd
                PlatformAdMessage.DetailType.NativeExternal ->
                    HellobotAdType.MessageExternalNativeAd
            }
        val prevAd = adInfo.hellobotAd
        // An ad already stored on the message is reused, with no new request and no impression
        // report.
        if (prevAd != null) {
            bindNativeAd(prevAd.ad as NativeAd)
        } else {
            // No ad yet: wait for one of this type, then ask the loader
            DisposableUtils.addTo(
                disposables,
                RxUtil.subscribeObservable(HellobotAdLoader.observeAd(adType)) {
                    bindNativeAd(it.ad as NativeAd)
                    getAdPresenter().bindAd(it)
                    impressListener.onImpression(it.ad as NativeAd)
                },
            )
            // Called after the subscription is registered, so the row is already listening when
            // the loader is asked.
            HellobotAdLoader.notifyHandlers(adType)
        }
    }

    override fun onRecycled() {
        disposables.clear()
    }

    override fun bind(item: MessageItem) {
        super.bind(item)
        val adItem = item as? PlatformAdMessage<*> ?: return

        getAdPresenter().setAdItem(adItem)
        // The stored position is one less than the adapter position; row 5 stores 4.
        getAdPresenter().setScrollPosition(adapterPosition - 1)
    }
}
