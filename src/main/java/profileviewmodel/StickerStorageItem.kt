/*
 * Each row observes the MatchingStateHolder under its index. Every emission replaces the stored
 * EmojiStorage and recomputes all the fields from it and the holder's rate. start and clear manage
 * that single subscription, and a click passes the stored emoji to the callback.
 */
package profileviewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.subscribeObservable
import com.evnetra.hellobot.profile.model.EmojiStorage
import io.reactivex.rxkotlin.plusAssign
import matching.viewmodel.MatchingStateHolder
import remote.StickerStorageCallback
import schedulers.AppSchedulers

/**
 * One row of the sticker storage: the stored evaluation emoji of the row's seq (label, text), its
 * exchangeable emojis as dots up to the exchange rate (count), the hearts they give (countValue)
 * and whether the exchange button is on (selected). A click hands the row to the callback.
 */
class StickerStorageItem(
    private val holder: MatchingStateHolder,
    private val listener: StickerStorageCallback,
) : DisposableViewModelBase() {
    /**
     * Must be set with setIndex before start, which reads it to form the key.
     */
    private var index = 0
    private var storage: EmojiStorage? = null
    val count = ObservableInt()
    val selected = ObservableBoolean()
    val text = ObservableField<String>()
    val countValue = ObservableInt()
    val label = ObservableField<String>()

    fun setIndex(index: Int) {
        this.index = index
    }

    fun start() {
        // start may be called again on a rebind; the old subscription is dropped first, so only
        // one feeds the fields.
        clearDisposables()
        // The key is the index as text, so index 3 observes "3".
        disposables += holder.observe(index.toString())
            .observeOn(AppSchedulers.mainThread())
            .subscribeObservable { result ->
                val stored = result.orElse(null) as? EmojiStorage
                // Kept for onItemClick; a non-EmojiStorage value, or an empty result, clears it.
                storage = stored
                // The exchange rate is the holder's state (emojis per heart).
                val rate = holder.state.value ?: 0
                val exchangeable = stored?.exchangableCount ?: 0
                label.set(stored?.emoji)
                text.set(stored?.text)
                // Dots stop at the rate. With 25 exchangeable and a rate of 10 there are 10 dots;
                // with 4 there are 4.
                count.set(minOf(exchangeable, rate))
                // Whole hearts only: 25 / 10 gives 2. A rate of 0 gives 0 instead of dividing by
                // zero.
                countValue.set(if (rate > 0) exchangeable / rate else 0)
                // Needs at least one full heart's worth. With a rate of 10, 9 emojis leave the
                // button off, and a rate of 0 always does.
                selected.set(stored != null && stored.isExchangable && rate > 0 && exchangeable >= rate)
            }
    }

    fun clear() {
        // Drops the subscription, so updates stop reaching this row.
        clearDisposables()
    }

    fun onItemClick() {
        val stored = storage ?: return
        // The callback gets the full exchangeable count, not the dot count capped at the rate.
        listener.exchange(stored.seq, stored.emoji, stored.exchangableCount)
    }
}
