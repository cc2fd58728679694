/*
 * Gives API objects one shared transformer that subscribes a stream on the IO scheduler and
 * delivers its results on the Android main thread.
 */
package offerwall.client

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class ApiSchedulerBase {
    private fun <T> Observable<T>.applyIoMainSchedulers(): ObservableSource<T> {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun <T> ioMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.applyIoMainSchedulers() }
    }
}
