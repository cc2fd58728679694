/*
 * Implementers supply user, observeAccount and cacheSync, and every other member here has a
 * default. The token getters return accessToken, the three account stream aliases return
 * observeAccount, and observeLoginState returns observeSigned. Overriding one of those three
 * therefore changes all of its aliases too.
 */
package cache

import cache.store.CacheStore
import cache.store.ProductRepository
import com.evnetra.hellobot.user.model.Account
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The signed-in user's account as the screens read it: the current value, a stream of changes,
 * the login state, and a re-read from the server; also the store's products.
 */
interface AccountCacheStore : CacheStore, ProductRepository {

    val user: Account

    /**
     * Returns this same object, typed as the plain CacheStore.
     */
    val store: CacheStore get() = this

    fun accessToken(): String? = accessToken

    fun getToken(): String? = accessToken

    fun observeAccount(): Observable<Account>

    fun account(): Observable<Account> = observeAccount()

    fun accountStream(): Observable<Account> = observeAccount()

    fun accountObservable(): Observable<Account> = observeAccount()

    fun observeLoginState(): Observable<Boolean> = observeSigned()

    /** Reads the account from the server again. */
    fun cacheSync(): Disposable
}
