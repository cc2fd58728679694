/*
 * Gift message row. bindGiftMessage binds the message with a divider that the checker decides from
 * the seq id. loadGift first shows any gift already on the message, then replaces it with the gift
 * the repository finds by referenceId. The fetched gift is written back into the message and the
 * message field is set again, so refresh later reads the same gift.
 */
package app.card

import androidx.databinding.ObservableField
import com.evnetra.hellobot.chatroom.model.ChatbotGift
import com.evnetra.hellobot.chatroom.model.message.ChatbotGiftMessage
import app.giftstore.GiftRepository
import io.reactivex.rxkotlin.plusAssign
import entity.ChatGiftEntity
import schedulers.AppSchedulers
import app.common.util.RxUtil
import chat.MessageChecker
import resource.ResourceProvider

class GiftMessageViewModel(
    provider: ResourceProvider,
    private val messageChecker: MessageChecker,
    private val db: GiftRepository
) : BaseMessageViewModel(provider) {

    val giftState = ObservableField<ChatbotGift>()

    fun bindGiftMessage(item: ChatbotGiftMessage, seqId: Int) {
        bindMessage(item, messageChecker.shouldShowDivider(messageChecker.resolveState(seqId)))
    }

    fun loadGift() {
        // Dropping earlier lookups means only the latest one updates the fields.
        disposables.clear()

        val item = this.message.get() as? ChatbotGiftMessage
        // A missing message or a null referenceId looks up id 0.
        val giftId = item?.referenceId ?: 0L

        item?.chatbotGift?.let { giftState.set(it) }

        disposables += db.findGift(giftId)
            .observeOn(AppSchedulers.mainThread())
            .subscribe(
                { entity ->
                    when (entity) {
                        is ChatGiftEntity -> item?.let {
                            it.chatbotGift = ChatbotGift(entity)
                            this.message.set(it)
                            giftState.set(it.chatbotGift)
                        }
                    }
                },
                RxUtil.getErrorHandler()
            )
    }

    override fun refresh() {
        super.refresh()
        // This re-reads the gift from the current message, which loadGift may have updated.
        giftState.set((this.message.get() as? ChatbotGiftMessage)?.chatbotGift)
    }
}
