package matching.viewmodel

import app.base.KeyValueStore
import io.reactivex.subjects.BehaviorSubject

class MatchingStateHolder : KeyValueStore() {
    /**
     * New subscribers receive 7 immediately, before any other state is set.
     */
    val state: BehaviorSubject<Int> = BehaviorSubject.createDefault(7)
}
