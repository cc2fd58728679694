/*
 * Cleanup comes in two stages: onDestroyView clears the subscriptions but still accepts new ones,
 * while onCleared disposes the container for good.
 */
package app.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ui.window.ViewModelHolder

/**
 * A view model whose subscriptions end when it is cleared.
 */
abstract class BaseDisposableViewModel : ViewModel(), ViewModelHolder {
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Another name for compositeDisposable; both reach the same container.
     */
    protected val disposables: CompositeDisposable
        get() = compositeDisposable

    override fun onDestroyView() {
        compositeDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
