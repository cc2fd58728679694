/*
 * The chain subscribes at construction, and onImpression runs on the main thread.
 */
package impression

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Passes the visible range of a list to onImpression once scrolling has settled: ranges tracked
 * in quick succession are folded into the last one, and a range equal to the one before is
 * dropped. After release nothing more is passed on; a screen builds a new tracker on resume.
 */
class ImpressionTracker(private val onImpression: (ImpressionRange) -> Unit) {

    data class ImpressionRange(val first: Int, val last: Int)

    private val ranges = PublishSubject.create<ImpressionRange>()

    /**
     * debounce emits a range only after 300 ms pass with no newer one. For example, ranges tracked
     * at 0, 100 and 250 ms give a single call with the third range at 550 ms. distinctUntilChanged
     * then drops that range if it equals the last emitted one by data-class equality.
     */
    private val disposable: Disposable = ranges
        .debounce(SETTLE_MILLIS, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onImpression(it) }

    fun track(range: ImpressionRange) {
        ranges.onNext(range)
    }

    fun release() {
        disposable.dispose()
    }

    private companion object {
        const val SETTLE_MILLIS = 300L
    }
}
