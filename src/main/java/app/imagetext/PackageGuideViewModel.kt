/*
 * Loads guide items from the API and fills the inherited eventRegistry list, putting a
 * PackageGuide header first. isLoading starts true and is cleared on success or on error. Each
 * subscription goes into one CompositeDisposable, so dispose() cancels any load still pending.
 */
package app.imagetext

import androidx.databinding.ObservableBoolean
import com.evnetra.hellobot.package_product.model.PackageGuide
import io.reactivex.disposables.CompositeDisposable
import network.FallbackApiErrorObserver
import purchase.PackageGuideApi

class PackageGuideViewModel(private val api: PackageGuideApi) : PackageWebClickHandler() {

    val isLoading = ObservableBoolean(true)

    private val guide = PackageGuide()
    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }

    fun loadGuide() {
        val disposable = api.getGuideItems().subscribeWith(object : FallbackApiErrorObserver<ArrayList<Any>>() {
            override fun showError(error: String) {
                api.errorHandler()?.showError(error)
            }

            override fun onSuccess(result: ArrayList<Any>) {
                isLoading.set(false)
                // Clearing first means a repeated load replaces the list rather than appending to
                // it.
                eventRegistry.clear()
                // The guide header is shown only above a non-empty list
                if (result.isNotEmpty()) {
                    eventRegistry.add(guide)
                    eventRegistry.addAll(result)
                }
            }

            override fun onError(e: Throwable) {
                isLoading.set(false)
                super.onError(e)
            }
        })
        disposables.add(disposable)
    }
}
