/*
 * Binds one emoji's storage entry to observable fields: loadEmojiStorage watches the KeyValueStore
 * under emojiSeq as a string and copies each emitted entry into emoji, text and totalCount.
 */
package profileviewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.base.KeyValueStore
import com.evnetra.hellobot.profile.model.EmojiStorage
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import app.common.util.subscribeObservable

class EmojiStorageViewModel(private val holder: KeyValueStore) : DisposableViewModelBase() {
    /**
     * Set this before loadEmojiStorage; a later change needs another call, which first clears the
     * old subscription.
     */
    var emojiSeq = 0
    val emoji = ObservableField<String?>()
    val text = ObservableField<String?>()
    val totalCount = ObservableInt()

    fun loadEmojiStorage() {
        clearDisposables()
        disposables += holder.observe(emojiSeq.toString())
                .observeOn(AppSchedulers.mainThread())
                .subscribeObservable { result ->
                    // Without a stored entry the emoji is cleared and the count reset
                    result.map { it as EmojiStorage }.ifPresentOrElse({ storage: EmojiStorage ->
                        emoji.set(storage.emoji)
                        text.set(storage.text)
                        totalCount.set(storage.totalCount)
                    }, {
                        // text keeps its previous value here; only emoji and count are reset.
                        emoji.set(null)
                        totalCount.set(0)
                    })
                }
    }
}
