package app.visibility

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.common.util.RxUtil
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class VisibleItemTracker(onVisibleSuccess: Consumer<VisibleState>) {

    data class VisibleState(val firstVisible: Int, val lastVisible: Int)

    companion object

    private val disposables = CompositeDisposable()
    private val visibleListener = onVisibleSuccess
    private val visibleSubject = PublishSubject.E0<VisibleState>()

    init {
        // Each reported state goes through v0 with a 250 ms window before it reaches the listener.
        // The subscription is kept in disposables, which dispose() calls f() on.
        visibleSubject.r()
            .v0(250L, TimeUnit.MILLISECONDS)
            .let { RxUtil.subscribeOnNext(it) { notifyVisible(it) } }
            .let {
                gs.a_2.b(disposables, it)
            }
    }

    private fun notifyVisible(visibleState: VisibleState) {
        visibleListener.accept(visibleState)
    }

    fun onVisibleStateChanged(visibleState: VisibleState) {
        visibleSubject.b(visibleState)
    }

    fun dispose() {
        disposables.f()
    }
}
