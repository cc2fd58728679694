/*
 * Shows the carousel slides of a chat message through the CarouselMessageHolder. Slides already on
 * the message are passed on at once. When the message has a positive reference id, its slides and
 * slide buttons are fetched from CarouselDatabase, built into CarouselSlideInfo objects, written
 * back onto the message and passed on again. The database queries run on the io scheduler and
 * their result is handled on the Android main thread. The subscription is kept in the inherited
 * disposables, and refresh re-sends whatever slides the message holds at that moment.
 */
package app.card

import cache.store.CacheStore
import chat.ChatListener
import chat.MessageChecker
import chatroom.listener.CarouselMessageHolder
import app.database.CarouselDatabase
import resource.ResourceProvider
import app.common.util.errorHandler
import com.evnetra.hellobot.chatroom.model.CarouselSlideButtonInfo
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo
import com.evnetra.hellobot.chatroom.model.message.CarouselMessage
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CarouselMessageHandler(
    resourceProvider: ResourceProvider,
    cacheStore: CacheStore,
    messageChecker: MessageChecker,
    chatListener: ChatListener,
    private val database: CarouselDatabase,
    private val messageLoader: CarouselMessageHolder
) : ActionViewModel(resourceProvider, cacheStore, messageChecker, chatListener) {
    /**
     * Does nothing for a null message or null slide list, so the holder keeps its previous slides
     * in those cases.
     */
    private fun loadSlides(message: CarouselMessage?) {
        if (message == null) return
        val items = message.carouselSlides ?: return
        messageLoader.setSlides(items)
    }

    override fun onBind() {
        super.onBind()
        val message = this.message.get() as? CarouselMessage
        // A missing message or a missing id both become 0, which the check below treats as having
        // no id to look up.
        val referenceId = message?.referenceId ?: 0L
        val hasSlides = !message?.carouselSlides.isNullOrEmpty()
        if (hasSlides || referenceId <= 0L) {
            // Use the slides at hand when there are some or nothing can be looked up
            loadSlides(message)
            // With slides at hand and a positive id, the slides are shown now and then replaced by
            // the database copy once it arrives.
            if (referenceId <= 0L) return
        }

        // Both queries use the same positive id, and zip emits only after both
        // finish.
        disposables += Observables.zip(
            database.getSlides(referenceId),
            database.getSlideButtons(referenceId)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val slides = it.first
                val buttons = it.second
                // The message is read again here because it can change between subscribing and the
                // result arriving. The slides are built onto whatever message is current then.
                val slideList = this.message.get() as? CarouselMessage
                // For example, buttons with slideSeq 1, 1 and 2 become {1: two buttons, 2: one
                // button}. A slide with seq 3 then gets an empty list below.
                val buttonsBySlide = buttons.groupBy { b -> b.slideSeq }
                slideList?.let {
                    val infos = slides.map { s ->
                        CarouselSlideInfo(s, slideList.width, slideList.height).apply {
                            this.buttons = buttonsBySlide[seq]
                                ?.map { b -> CarouselSlideButtonInfo(b) } ?: ArrayList()
                        }
                    }
                    it.carouselSlides = infos
                    this.message.set(it)
                    loadSlides(it)
                }
            }, errorHandler)
    }

    override fun refresh() {
        super.refresh()
        val message = this.message.get() as? CarouselMessage
        loadSlides(message)
    }
}
