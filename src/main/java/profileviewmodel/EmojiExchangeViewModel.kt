/*
 * Backs an emoji exchange screen: it fetches the user's emoji storages, shares them with a
 * MatchingStateHolder and splits the returned sequence numbers into observable lists for data
 * binding. The init subscription copies every value of the holder's state stream into selectedSeq
 * on the main thread, so values that loadEmojiStorages pushes there reach the view.
 */
package profileviewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.ScreenViewModel
import com.evnetra.hellobot.profile.model.response.MyEmojiStoragesResponse
import matching.viewmodel.MatchingStateHolder
import network.FallbackApiErrorObserver
import prefs.Preference
import service.EmojiApi
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import cache.AccountCacheStore
import app.common.util.subscribeObservable
import app.common.util.updateListInPlace

class EmojiExchangeViewModel(
    private val api: EmojiApi,
    private val preference: Preference,
    private val emojiHolder: MatchingStateHolder,
    val screenTitle: String,
    cache: AccountCacheStore
) : ScreenViewModel(cache) {
    val ownedEmojiSeqs = ObservableArrayList<Int>()
    val exchangableEmojiSeqs = ObservableArrayList<Int>()
    val selectedSeq = ObservableInt()
    val totalCount = ObservableInt()
    val exchangeEnabled = ObservableBoolean()
    val buyEnabled = ObservableBoolean()

    init {
        // The flag starts from the stored guide preference, and closeExchange turns it off and
        // tells the preference.
        exchangeEnabled.set(preference.isMyEmojiGuideNeeded())
        disposables += emojiHolder.state
                .observeOn(AppSchedulers.mainThread())
                .subscribeObservable { selectedSeq.set(it) }
    }

    fun closeExchange() {
        exchangeEnabled.set(false)
        preference.closeMyEmojiGuide()
    }

    fun loadEmojiStorages() {
        disposables += api.fetchEmojiStorages()
                .observeOn(AppSchedulers.mainThread())
                .subscribeWith(object : FallbackApiErrorObserver<MyEmojiStoragesResponse>() {
                    override fun onError(error: String) {
                        api.errorHandler().showError(error)
                    }

                    override fun onSuccess(response: MyEmojiStoragesResponse) {
                        // Storages go into the shared holder before the rate is pushed on its
                        // state stream.
                        emojiHolder.update(response.emojiStorages)
                        emojiHolder.state.onNext(response.exchangeRate)
                        // Storages are keyed by the sequence number as a string, so each Int is
                        // converted before lookup; seqs [1,2,3] with keys "1" and "3" give [1,3]
                        // in response order.
                        ownedEmojiSeqs.updateListInPlace(
                            response.emojiSeqs
                                .filter { seq -> response.emojiStorages.containsKey(seq.toString()) })
                        // A sequence counts only if it has a storage and that storage is
                        // exchangeable; a missing key is skipped, not an error.
                        exchangableEmojiSeqs.updateListInPlace(
                            response.emojiSeqs
                                .filter { seq ->
                                    val storage = response.emojiStorages[seq.toString()]
                                    storage != null && storage.isExchangable
                                }
                        )
                        // Sums every storage in the map, even ones whose key is not in emojiSeqs;
                        // counts 2 and 5 give 7, and an empty map gives 0.
                        totalCount.set(response.emojiStorages.values
                            .sumOf { storage -> storage.totalCount })
                    }
                })
    }
}
