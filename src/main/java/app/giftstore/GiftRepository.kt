package app.giftstore

import entity.ChatGiftEntity
import io.reactivex.Flowable

/** The stored gifts a chatbot's gift message points at (chat_gifts). */
interface GiftRepository {

    /** The gift with this id; emits again whenever the stored row changes. */
    fun findGift(giftId: Long): Flowable<ChatGiftEntity>
}
