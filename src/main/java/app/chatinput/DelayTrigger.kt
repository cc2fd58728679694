/*
 * Returns an Observable that emits one value after a fixed 800 ms delay and then completes.
 */
package app.chatinput

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object DelayTrigger {

    fun delayEmission(list: ArrayList<*>): Observable<Long> {
        val duration = 800L
        val timeUnit = TimeUnit.MILLISECONDS
        return Observable.timer(duration, timeUnit)
    }
}
