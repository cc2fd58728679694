/*
 * Wraps one gift for a list cell, copying its image URL and price into bindable fields whenever a
 * gift is set. Selection is shared through the store's subject: tapping pushes this gift's seq
 * there, and every cell that has called observeSelection marks itself selected only when the
 * emitted seq matches its own.
 */
package app.chat.gift

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.onChanged
import app.common.util.subscribeObservable
import app.giftskill.state.LatestIndexStore
import com.evnetra.hellobot.chat_input.model.ChatGift
import giftinput.ChatGiftListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

class ChatGiftItemViewModel(
    private val selectHolder: LatestIndexStore,
    private val listener: ChatGiftListener
) : DisposableViewModelBase() {

    private val selectedGift = ObservableField<ChatGift>()

    val imageUrl = ObservableField<String>()
    val price = ObservableInt()

    private val selected = ObservableBoolean()

    init {
        selectedGift.onChanged {
            imageUrl.set(it.get()?.imageUrl)
            price.set(it.get()?.price ?: 0)
        }
    }

    fun getSelected() = selected

    /**
     * Selected stays false until this is called. It is recomputed only on a new distinct seq, so
     * setting another gift afterwards does not refresh it. With no gift set, the null seq never
     * equals the emission.
     */
    fun observeSelection() {
        disposables += selectHolder.subject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                selected.set(selectedGift.get()?.seq == it)
            }
    }

    fun setGift(item: ChatGift) {
        selectedGift.set(item)
    }

    fun sendGift() {
        // The listener is told of the action even when no gift is set yet.
        listener.onUserAction()
        selectedGift.get()?.let {
            selectHolder.subject.onNext(it.seq)
        }
    }
}
