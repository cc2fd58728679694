package matching.viewmodel

import app.base.KeyValueStore
import com.evnetra.hellobot.profile.model.EmojiStorage
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MatchingStateHolder : KeyValueStore() {
    /**
     * New subscribers receive 7 immediately, before any other state is set.
     */
    val state: BehaviorSubject<Int> = BehaviorSubject.createDefault(7)

    /** The stored emoji storage of an evaluation emoji seq, each time it is stored. */
    fun get(key: String): Observable<EmojiStorage> =
        observe(key).filter { it.isPresent }.map { it.get() as EmojiStorage }
}
