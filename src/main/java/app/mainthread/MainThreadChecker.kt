package app.mainthread

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * View event streams may only be subscribed to on the main thread.
 */
object MainThreadChecker {
    /** True on the main thread; otherwise the observer gets an error and false is returned. */
    @JvmStatic
    fun assertMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
