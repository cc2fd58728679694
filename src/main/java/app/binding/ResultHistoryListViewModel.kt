/*
 * Backs a paged list of result histories with an edit-and-delete mode. Two EditingHolder streams,
 * subscribed in init, keep editMode and hasSelection in step. requestDelete hands the selected
 * seqs to the HistoryListener, and deleteHistories deletes them on the server and in the local
 * database, then ends editing and reloads the list. loadHistories replaces the list and
 * loadNextPage appends to it; both keep the paginator as the last item while a next query exists.
 */
package app.binding

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.analytics.ResultImageEvent
import app.base.DisposableViewModelBase
import app.chatlog.AppPreferences
import app.chatlog.HistoryDao
import app.common.util.subscribeObservable
import app.config.AppConfig
import app.rx.addTo
import app.editing.EditingHolder
import event.AppEventBus
import app.event.LayoutOptions
import app.grid.HistoryListener
import livedata.HistoryList
import app.locale.Language
import app.paging.NextPageLoader
import app.paging.Paginator
import schedulers.AppSchedulers
import tracking.AnalyticsHub
import com.evnetra.hellobot.result_image.model.ResultHistoryItem
import com.evnetra.hellobot.result_image.model.ResultImage
import com.evnetra.hellobot.result_image.model.ResultImageTab
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import result.repository.HistoryApi

class ResultHistoryListViewModel(
    private val api: HistoryApi,
    private val db: HistoryDao,
    private val editingHolder: EditingHolder,
    private val listener: HistoryListener,
) : DisposableViewModelBase(), NextPageLoader {

    /**
     * Holds history items and, while more pages remain, the paginator itself as the last element,
     * which is why the element type is Any.
     */
    private val histories = HistoryList<Any>()

    val historiesLiveData: LiveData<*> = histories

    val loading = ObservableBoolean()
    val editMode = ObservableBoolean()
    val hasSelection = ObservableBoolean()

    val paginator: Paginator = Paginator(this, null)

    init {
        disposables.addTo(
            editingHolder.editing()
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribeObservable {
                    editMode.set(it)
                    // Leaving edit mode resets the holder; distinctUntilChanged keeps a repeated
                    // false from resetting it again.
                    if (!it) editingHolder.reset()
                }
        )

        disposables.addTo(
            editingHolder.selectedSeqs()
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribeObservable {
                    hasSelection.set(it.isNotEmpty())
                }
        )
    }

    private fun updatePaging(response: ResultHistoriesResponse) {
        paginator.updateNextQuery(response.nextQuery)

        // The paginator stays at the end of the list while more pages remain
        if (response.nextQuery != null && !histories.getValue().contains(paginator)) {
            histories.addItem(paginator)
        }
    }

    private fun removeHistories(seqs: ArrayList<Int>) {
        seqs.forEach {
            db.deleteHistory(it)
        }
    }

    fun stopEditing() {
        editingHolder.editing().onNext(false)
    }

    fun requestDelete() {
        val seqs = editingHolder.selectedSeqs().getValue()
        // With no emitted value, no delete is requested; the Int seqs are passed to the listener
        // as Long.
        if (seqs == null) return
        listener.onDeleteRequested(seqs.map { it.toLong() })
    }

    fun startEditing() {
        editingHolder.editing().onNext(true)
    }

    fun deleteHistories(seqs: ArrayList<Int>) {
        loading.set(true)

        // Order matters: the server delete runs first, local rows are removed on the database
        // scheduler only after it completes, and the UI work follows on the main thread. On
        // failure the local rows stay.
        disposables.addTo(
            api
                .deleteHistories(seqs)
                .observeOn(db.scheduler())
                .doOnComplete {
                    removeHistories(seqs)
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribeWith(object : ErrorSubscriber() {
                    override fun showError(error: String) {
                        loading.set(false)
                        api.errorHandler().showError(error)
                    }

                    override fun onComplete() {
                        loading.set(false)
                        // Logs before loadHistories replaces the list, while the deleted items can
                        // still be matched by seq.
                        histories.getValue().forEach {
                            if (it is ResultImage && seqs.contains(it.seq)) {
                                AnalyticsHub.instance().log(ResultImageEvent.ResultImageItemEvent.DeleteResultImageStorageEvent(it))
                            }
                        }
                        editingHolder.editing().onNext(false)
                        loadHistories()
                        // Switches to the Collection tab after a delete unless the language is
                        // Japan or the tab is disabled in config.
                        if (AppPreferences.instance.getLanguage() != Language.Japan && AppConfig.isCollectionTabEnabled()) {
                            AppEventBus.post(LayoutOptions.TabSelected(ResultImageTab.Collection))
                        }
                    }
                })
        )
    }

    fun loadHistories() {
        loading.set(true)

        disposables.addTo(
            api.fetchHistories().subscribeWith(object : FallbackApiErrorObserver<ResultHistoriesResponse>() {
                override fun showError(error: String) {
                    loading.set(false)
                    api.errorHandler().showError(error)
                }

                override fun onSuccess(response: ResultHistoriesResponse) {
                    loading.set(false)
                    // Replaces the whole list, which also drops the paginator; updatePaging adds
                    // it back if the response has a nextQuery.
                    histories.setValue(ArrayList(
                    response.histories.map { it as ResultHistoryItem }))
                    updatePaging(response)
                    AppEventBus.post(LayoutOptions.StorageCountUpdated(response.storageCount))
                }
            })
        )
    }

    override fun loadNextPage(nextQuery: String) {
        disposables.addTo(
            api
                .loadMoreResults(nextQuery)
                .subscribeWith(object : FallbackApiErrorObserver<ResultHistoriesResponse>() {
                    override fun showError(error: String) {
                        api.errorHandler().showError(error)
                    }

                    override fun onSuccess(response: ResultHistoriesResponse) {
                        // The paginator is removed first so updatePaging can put it back after the
                        // new items: 20 items plus the paginator, with 10 new ones, become 30
                        // items followed by the paginator if another nextQuery came back.
                        histories.removeItem(paginator)
                        histories.addItems(response.histories)
                        updatePaging(response)
                        AppEventBus.post(LayoutOptions.StorageCountUpdated(response.storageCount))
                    }
                })
        )
    }
}
