/*
 * Holds a boolean flag, starting false, that new subscribers receive immediately.
 */
package app.flag

import io.reactivex.subjects.BehaviorSubject

class ToggleState {
    val state = BehaviorSubject.createDefault(false)

    fun setFlag(value: Boolean) {
        state.onNext(value)
    }
}
