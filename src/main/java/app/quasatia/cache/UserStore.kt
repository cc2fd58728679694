package app.quasatia.cache

import com.evnetra.hellobot.quasatia.model.User
import gr.m_2
import `is`.a_2

interface UserStore {
    val userStore: a_2<Map<String, User>>

    fun putUsers(users: Map<String, User>) {
        mutableMapOf<String, User>().apply {
            // Entries in users overwrite stored ones with the same id, and a null from G0() counts
            // as empty.
            putAll(userStore.G0() ?: mutableMapOf())
            putAll(users)
        }
            .also {
                userStore.b(it)
            }
    }

    fun observeUser(id: String): m_2<User> {
        // The cast relies on the containsKey check ahead of it.
        return userStore
            .z { map -> map.containsKey(id) }
            .S { map -> map[id] as User }
    }

    fun getUser(id: String): User? =
        userStore.G0()?.get(id)
}
