package app.matchingchat.cache

import com.evnetra.hellobot.matchingchat.model.User
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface UserStore {
    val userStore: BehaviorSubject<Map<String, User>>

    fun putUsers(users: Map<String, User>) {
        mutableMapOf<String, User>().apply {
            // Entries in users overwrite stored ones with the same id, and a null from getValue() counts
            // as empty.
            putAll(userStore.getValue() ?: mutableMapOf())
            putAll(users)
        }
            .also {
                userStore.onNext(it)
            }
    }

    fun observeUser(id: String): Observable<User> {
        // The cast relies on the containsKey check ahead of it.
        return userStore
            .filter { map -> map.containsKey(id) }
            .map { map -> map[id] as User }
    }

    fun getUser(id: String): User? =
        userStore.getValue()?.get(id)
}
