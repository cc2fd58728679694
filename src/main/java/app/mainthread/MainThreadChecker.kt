package app.mainthread

import android.os.Looper
import gr.r_2
import kr.d_2

/**
 * Returns true only when called on the main looper's thread; otherwise the observer is handed a
 * disposable and then an error, and false is returned.
 */
fun assertMainThread(observer: r_2<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.a(d_2.b())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
