/*
 * clear on view destruction ends the view's subscriptions but leaves the container usable. dispose
 * in onCleared ends it for good, so anything added afterwards is disposed at once.
 */
package ui.window

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * View model of the base screens: holds the subscriptions made for the view.
 */
abstract class BaseViewModel : ViewModel(), ViewModelHolder {
    protected val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
