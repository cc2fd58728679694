/*
 * Loads gifts, splits them into pages for display and keeps a choice between a picked gift seq and
 * a typed amount. Picking a gift with a positive seq clears the amount. Typing a non-empty amount
 * pushes -1 into the shared store, which clears the pick. sendGift prefers a positive amount and
 * otherwise looks up the picked seq across all pages.
 */
package app.chat.gift

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.onChanged
import app.common.util.subscribeObservable
import app.giftskill.state.LatestIndexStore
import chat.gift.ChatGiftRepository
import com.evnetra.hellobot.chat_input.model.ChatGift
import com.evnetra.hellobot.chat_input.model.response.ChatGiftResponse
import com.evnetra.hellobot.util.custom.NumberUtils
import giftinput.ChatGiftListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import keyboard.KeyboardHandler
import network.FallbackApiErrorObserver

class ChatGiftListViewModel(
    private val api: ChatGiftRepository,
    selectHolder: LatestIndexStore,
    keyboardHandler: KeyboardHandler,
    private val listener: ChatGiftListener
) : DisposableViewModelBase() {

    val groupedGifts = ObservableArrayList<List<ChatGift>>()
    val amountText = ObservableField<String>()
    val messageText = ObservableField<String>()

    val tabIndex = ObservableInt()
    val price = ObservableInt()
    val selectedSeq = ObservableInt(-1)

    val loading = ObservableBoolean(true)
    val enabled = ObservableBoolean(true)

    val expanded = ObservableBoolean(false)

    init {
        // Placed before distinctUntilChanged, doOnNext collapses the panel on every emission, even
        // a repeat. Only changed seqs reach selectedSeq.
        disposables += selectHolder.subject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { expanded.set(false) }
            .distinctUntilChanged()
            .subscribeObservable {
                selectedSeq.set(it)

                // The -1 pushed when an amount is typed fails this test, so the two handlers don't
                // clear each other in a loop. Setting the amount to null here re-enters its
                // handler with empty text, which sets the price to 0 and pushes nothing.
                if (it > 0) {
                    amountText.set(null)
                    keyboardHandler.hideKeyboard()
                }
            }

        amountText.onChanged {
            val amount = it.get()
            price.set(NumberUtils.parseIntOrDefault(amount, 0))

            if (!amount.isNullOrEmpty()) {
                selectHolder.subject.onNext(-1)
            }
        }
    }

    fun close() {
        listener.onUserAction()
        listener.onClose()
    }

    fun sendGift() {
        listener.onUserAction()

        // With -1 as the fallback, missing text fails the check just as a typed 0 does, so control
        // falls through to the picked gift.
        val amount = NumberUtils.parseIntOrDefault(amountText.get(), -1)
        if (amount > 0) {
            listener.sendAmount(amount)
            return
        }

        // If no gift on any page has the selected seq (for example -1 after an amount was typed),
        // nothing is sent.
        val selected = groupedGifts
            .flatMap { it }
            .firstOrNull { it.seq == selectedSeq.get() }
            ?: return

        listener.sendGift(selected.price, selected.seq)
    }

    fun loadGifts() {
        disposables += api.fetchChatGifts()
            .subscribeWith(object : FallbackApiErrorObserver<ChatGiftResponse>() {
                override fun onSuccess(response: ChatGiftResponse) {
                    // Gifts keep the order of giftSeqs. Seqs with no entry in the gifts map are
                    // dropped.
                    groupGifts(response.giftSeqs.mapNotNull { response.gifts[it] })
                }

                override fun showError(error: String) {
                    api.failHandler.handleError(error)
                }
            })
    }

    fun collapse() {
        expanded.set(false)
    }

    fun toggleExpanded() {
        expanded.set(!expanded.get())
    }

    // Splits the gifts into pages of eight.
    private fun groupGifts(list: List<ChatGift>) {
        // Cleared first so a reload replaces the pages instead of appending. For 19 gifts, indexes
        // 0–7, 8–15 and 16–18 give pages of 8, 8 and 3, in order.
        groupedGifts.clear()

        list.withIndex()
            .groupBy { it.index / 8 }
            .values
            .forEach {
                groupedGifts.add(
                    it.map { indexed ->
                        indexed.value
                    }.toList()
                )
            }
    }
}
