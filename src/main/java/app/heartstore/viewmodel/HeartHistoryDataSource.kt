/*
 * Loads earned-heart history pages from HeartApi into an observable list that mixes history items
 * with the Paginator itself, kept as a trailing entry while more pages exist. loadFirstPage
 * replaces the list contents. loadNextPage is the NextPageLoader callback handed to the Paginator
 * and appends results. Responses are observed on the main thread, errors go to the API's error
 * handler, and each subscription is added to disposables.
 */
package app.heartstore.viewmodel

import androidx.databinding.ObservableArrayList
import app.base.DisposableViewModelBase
import app.common.util.updateListInPlace
import com.evnetra.hellobot.heart.model.response.EarnedHeartHistoriesResponce
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import app.paging.NextPageLoader
import app.paging.Paginator
import remote.HeartApi

class HeartHistoryDataSource(private val api: HeartApi) : NextPageLoader, DisposableViewModelBase() {
    /**
     * Typed Any because it holds both history entries and the pager entry.
     */
    val histories: ObservableArrayList<Any> = ObservableArrayList()

    private val pager: Paginator = Paginator(this, null)

    /**
     * Removing before adding keeps a single pager entry at the end; a null next query leaves it
     * out, which ends paging.
     */
    private fun applyResponse(responce: EarnedHeartHistoriesResponce) {
        pager.updateNextQuery(responce.nextQuery)
        if (responce.nextQuery != null) {
            histories.remove(pager)
            histories.add(pager)
        }
    }

    fun loadFirstPage() {
        disposables += api.getEarnedHistories()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<EarnedHeartHistoriesResponce>() {
                override fun onError(error: String) {
                    api.errorHandler().showError(error)
                }

                override fun onSuccess(responce: EarnedHeartHistoriesResponce) {
                    histories.updateListInPlace(responce.earnedHistories)
                    applyResponse(responce)
                }
            })
        
    }

    override fun loadNextPage(nextQuery: String) {
        disposables += api.getNextEarnedHistories(nextQuery)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<EarnedHeartHistoriesResponce>() {
                override fun onError(error: String) {
                    api.errorHandler().showError(error)
                }

                override fun onSuccess(responce: EarnedHeartHistoriesResponce) {
                    // The pager is dropped first so new items follow existing items rather than
                    // the pager; applyResponse re-adds it only if another page follows.
                    histories.remove(pager)
                    histories.addAll(responce.earnedHistories)
                    applyResponse(responce)
                }
            })
        
    }
}
