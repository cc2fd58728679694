/*
 * Loads result collections from the history API into one observable list, optionally preceded by a
 * guide header item, and tracks a loading flag. The guide is put first only when the user
 * preference asks for it, and removeGuide takes it out later. Errors clear the flag and go to the
 * API's error handler, and the subscription joins the inherited disposables.
 */
package app.binding

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.base.DisposableViewModelBase
import app.common.util.ListUtil
import app.common.preference.UserPreference
import com.evnetra.hellobot.result_image.model.ListItemGuideHeader
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import result.repository.HistoryApi

class GuideHeaderViewModel(
    private val api: HistoryApi,
    private val preference: UserPreference,
    private val guide: ListItemGuideHeader
) : DisposableViewModelBase() {

    val items = ObservableArrayList<Any>()
    val loading = ObservableBoolean()

    fun removeGuide() {
        // Removes by equality, and has no effect if the guide was never added.
        items.remove(guide)
    }

    fun loadCollections() {
        loading.set(true)
        // The response is copied into an ArrayList<Any> so the guide item and the collections can
        // share one list.
        val d = api.fetchCollections().map { ArrayList<Any>(it) }
            .subscribeWith(object : FallbackApiErrorObserver<ArrayList<Any>>() {
                override fun showError(error: String) {
                    loading.set(false)
                    api.errorHandler().handleError(error)
                }

                override fun onSuccess(result: ArrayList<Any>) {
                    loading.set(false)

                    val list = ArrayList<Any>()

                    if (preference.isResultCollectionGuideNeeded()) {
                        list.add(guide)
                    }

                    list.addAll(result)

                    ListUtil.updateListInPlace(items, list)
                }
            })
        disposables += d
    }
}
