package app.visibility

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.common.util.RxUtil
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class VisibleItemTracker(onVisibleSuccess: Consumer<VisibleState>) {

    data class VisibleState(val firstVisible: Int, val lastVisible: Int)

    companion object {}

    private val disposables = CompositeDisposable()
    private val visibleListener = onVisibleSuccess
    private val visibleSubject = PublishSubject.create<VisibleState>()

    init {
        // Each reported state goes through throttleWithTimeout with a 250 ms window before it reaches the listener.
        // The subscription is kept in disposables, which dispose() calls clear() on.
        visibleSubject.distinctUntilChanged()
            .throttleWithTimeout(250L, TimeUnit.MILLISECONDS)
            .let { RxUtil.subscribeOnNext(it) { notifyVisible(it) } }
            .let {
                disposables += it
            }
    }

    private fun notifyVisible(visibleState: VisibleState) {
        visibleListener.accept(visibleState)
    }

    fun onVisibleStateChanged(visibleState: VisibleState) {
        visibleSubject.onNext(visibleState)
    }

    fun dispose() {
        disposables.clear()
    }
}
