package offerwall.client

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class ApiSchedulerBase {
    /**
     * Both scheduler arguments come from single-letter factories, so which thread runs the work
     * and which receives results isn't shown here.
     */
    private fun <T> Observable<T>.applyIoMainSchedulers(): ObservableSource<T> {
        return l0(Schedulers.io())
            .U(AndroidSchedulers.mainThread())
    }

    /**
     * Returns a transformer so every call site applies the same schedulers through one
     * compose-style call.
     */
    protected fun <T> ioMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.applyIoMainSchedulers() }
    }
}
