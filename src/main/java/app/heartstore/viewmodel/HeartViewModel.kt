/*
 * Backs the heart main screen. It passes button clicks to a HeartListener, loads a short preview
 * of earned-heart history and the heart info from HeartApi, and exposes info, histories and text
 * lines as LiveData next to ObservableBoolean flags for binding. History results are observed on
 * the main thread and appended to a HistoryList. Heart info results go into the account cache,
 * while the info LiveData is fed from outside. Every network subscription is added to the
 * inherited disposables.
 */
package app.heartstore.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ScreenViewModel
import app.chatlog.AppPreferences
import callback.HeartListener
import com.evnetra.hellobot.heart.model.EarnedHeartHistory
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.response.EarnedHeartHistoriesResponce
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import livedata.HistoryList
import network.FallbackApiErrorObserver
import remote.HeartApi
import cache.AccountCacheStore
import java.util.Locale

/**
 * 하트 메인 레이어 뷰모델
 *
 */
class HeartViewModel(
    cache: AccountCacheStore,
    private val api: HeartApi,
    private val listener: HeartListener
) : ScreenViewModel(cache) {
    private val infoSource = MutableLiveData<HeartInfo>()
    /**
     * Read-only view of infoSource; it holds no value until setHeartInfo is first called.
     */
    val info: LiveData<HeartInfo> get() = infoSource

    /**
     * Filled only by loadHistories, which appends to it.
     */
    private val historiesSource = HistoryList<EarnedHeartHistory>()
    val histories: LiveData<List<EarnedHeartHistory>>
        get() = historiesSource

    /**
     * Replaced as a whole on each setTextLines call, never appended to.
     */
    private val linesSource = HistoryList<String>()
    val lines: LiveData<List<String>>
        get() = linesSource

    val empty = ObservableBoolean(false)

    val loading = ObservableBoolean(false)
    val hasError = ObservableBoolean(false)

    fun onHelpClick() {
        listener.onHelpClick()
    }

    fun onEarnedHeartsClick() {
        listener.onEarnedHeartsClick()
    }

    fun onChargeClick() {
        listener.onChargeClick()
    }

    fun onHeartStoreClick() {
        listener.onHeartStoreClick()
    }

    /**
     * True only when the stored country code equals the country of Locale.KOREA; any other or
     * missing code gives false.
     */
    fun isKorean(): Boolean {
        return AppPreferences.instance.getCountryCode() == Locale.KOREA.country
    }

    /**
     * Each call fetches the first page and appends up to five entries without clearing
     * historiesSource, so entries from earlier calls stay in the list.
     */
    fun loadHistories() {
        disposables += api.getEarnedHistories()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.set(true) }
            .subscribeWith(object : FallbackApiErrorObserver<EarnedHeartHistoriesResponce>() {
                // Failures are only shown through the api's error handler; no list or flag is
                // changed here.
                override fun showError(error: String) {
                    api.errorHandler().showError(error)
                }

                override fun onSuccess(result: EarnedHeartHistoriesResponce) {
                    // Only the first five histories are shown; getOrNull makes a shorter list
                    // simply add fewer.
                    for (i in 0 until 5) {
                        result.earnedHistories.getOrNull(i)?.let { history ->
                            historiesSource.add(history)
                        }
                    }
                }
            })
        
    }

    /**
     * Unlike loadHistories there is no observeOn here, so onSuccess runs on whichever scheduler
     * getHeartInfo emits on.
     */
    fun loadHeartInfo() {
        disposables += api.getHeartInfo()
            .subscribeWith(object : FallbackApiErrorObserver<HeartInfo>() {
                override fun showError(error: String) {
                    api.errorHandler().showError(error)
                }

                override fun onSuccess(result: HeartInfo) {
                    // The result is written into the cached account, not into info; info changes
                    // only through setHeartInfo.
                    cache.update { me ->
                        me.updateHeartInfo(result)
                    }
                }
            })
        
    }

    /**
     * LiveData.setValue must be called on the main thread; passing null clears the info observers
     * see.
     */
    fun setHeartInfo(info: HeartInfo?) {
        infoSource.setValue(info)
    }

    fun setTextLines(text: String) {
        // Each newline-separated piece becomes one line; an empty string yields a single empty
        // line.
        linesSource.setValue(ArrayList(text.split("\n")))
    }

    companion object {
        const val MAX_VISIBLE = 8
    }
}
