/*
 * Shows a gift message. sendGiftMessage stores a GiftMessageUI and deletes its database row.
 * loadGiftInfo then reads the stored message, fetches the gift and the sender together, and
 * publishes giftUi. An observer on giftUi copies the heart count and the received flag into their
 * own fields for binding. loadGiftInfo depends on sendGiftMessage having run first; without a
 * stored message it falls back to default ids.
 */
package app.matching.ui

import android.content.Context
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.chatlog.MessageDatabase
import app.common.util.RxUtil
import app.common.util.observe
import event.AppEventBus
import app.event.LayoutOptions
import entity.ChatGiftEntity
import com.evnetra.hellobot.R
import com.evnetra.hellobot.matching.model.GiftMessageUI
import com.evnetra.hellobot.matching.model.MatchingGiftUI
import com.evnetra.hellobot.matching.model.MessageUI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class GiftMessageViewModel(private val db: MessageDatabase) : DisposableViewModelBase() {
    // 선물 메시지
    private val giftMessage = ObservableField<GiftMessageUI>()

    // 선물 메시지 변환
    val giftUi = ObservableField<MatchingGiftUI>()

    // 하트 갯수
    val heartCount = ObservableInt()

    // 받은 메시지
    val received = ObservableBoolean()

    init {
        giftUi.observe {
            val matchingGiftUI = it.get()
            // A null gift UI gives 0 hearts and sets received to false.
            heartCount.set(matchingGiftUI?.heart ?: 0)
            received.set(matchingGiftUI?.isReceive ?: false)
        }
    }

    private fun deleteMessage(message: MessageUI) {
        db.delete(message.id)
    }

    fun sendGiftMessage(item: GiftMessageUI) {
        this.giftMessage.set(item)
        deleteMessage(item)
    }

    // 선물 정보 불러오기
    fun loadGiftInfo() {
        // Any earlier load is cancelled first, so only the latest request writes giftUi.
        clearDisposables()

        val messageId = this.giftMessage.get()?.id ?: ""
        val userId = this.giftMessage.get()?.userId ?: ""
        val referenceId = this.giftMessage.get()?.message?.referenceId ?: 0L
        // With no stored message, isRead defaults to true, so no animation event is posted.
        val isRead = this.giftMessage.get()?.message?.isRead ?: true

        // zip pairs the gift with the user and emits only when both have arrived. An error from
        // either lookup goes to RxUtil's error handler and leaves giftUi unchanged.
        disposables += Observables.zip(
                db.getGift(referenceId).toObservable(),
                db.getUser(userId)
            )
            .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    {
                        val gift = it.first
                        val user = it.second

                        // A gift result that is not a ChatGiftEntity is ignored.
                        if (gift is ChatGiftEntity) {
                            // Every occurrence of the placeholder token in the gift text is
                            // replaced with the user's name.
                            val text = gift.text.replace("{{익명이름}}", user.name)
                            val ui = MatchingGiftUI(text, gift)
                            giftUi.set(ui)

                            // 읽지 않은 메시지는 애니메이션 재생
                            if (!isRead) {
                                AppEventBus.post(LayoutOptions.AnimationEvent(messageId, gift.animationUrl))
                            }
                        }
                    },
                    RxUtil.getErrorHandler()
                )
    }

    object GiftBindingAdapters {
        @JvmStatic
        fun setHeartBonusText(textView: TextView, count: Int) {
            val context: Context? = textView.context
            if (context == null) {
                return
            }
            // The heart count is filled into the common_charge_bonus_heart string resource.
            textView.text = context.getString(R.string.common_charge_bonus_heart, count)
        }
    }
}
