package app.flag

import app.subject.BoolSubject

class ToggleState {
    /**
     * Starts as false, so subscribers get false before any setFlag call.
     */
    val state = BoolSubject.createDefault(false)

    fun setFlag(value: Boolean) {
        state.onNext(value)
    }
}
