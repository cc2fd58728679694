/*
 * Loads one collection's detail from the history API and publishes its menus as an observable
 * list, with a loading flag for bindings. The flag is raised before the request and cleared on
 * both success and error, and errors also go to the API's error handler. The subscription joins
 * the inherited disposables so the base class can release it.
 */
package app.binding

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.base.DisposableViewModelBase
import app.common.util.ListUtil
import com.evnetra.hellobot.result_image.model.CollectionMenu
import com.evnetra.hellobot.result_image.model.response.ResultCollectionDetailResponse
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import result.repository.HistoryApi

class CollectionDetailViewModel(private val api: HistoryApi) : DisposableViewModelBase() {

    val items = ObservableArrayList<CollectionMenu>()
    val loading = ObservableBoolean()

    fun loadCollectionDetail(id: Int) {
        loading.set(true)
        val d = api.fetchCollectionDetail(id)
            .subscribeWith(object : FallbackApiErrorObserver<ResultCollectionDetailResponse>() {
                override fun showError(error: String) {
                    loading.set(false)
                    api.errorHandler().handleError(error)
                }

                override fun onSuccess(result: ResultCollectionDetailResponse) {
                    loading.set(false)
                    // The items field is final, so new menus must go into the same list that views
                    // already observe.
                    ListUtil.updateListInPlace(items, result.collectionMenus)
                }
            })
        disposables += d
    }
}
