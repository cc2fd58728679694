/*
 * One process-wide object serves as the session manager, the cache store and the repository at
 * once. The account comes in through syncAccount or setAccount and is published on accountSubject,
 * and update publishes changed copies of it. The access token lives in an ObservableField that is
 * filled on first read from TokenRepository and written through to it on every set. Cached
 * catalogue data sits in BehaviorSubjects seeded with empty values, so every subscriber gets a
 * current value at once. Many short methods are aliases leading to cacheSync or to
 * AccountCacheStore's put and find members.
 */
package session

import android.util.SparseArray
import androidx.databinding.ObservableField
import app.chat.SessionManager
import app.chatlog.TokenRepository
import cache.AccountCacheStore
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.android.billingclient.api.ProductDetails
import com.evnetra.hellobot.heart_store.model.StoreProduct
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.user.model.Account
import java.lang.reflect.Modifier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import network.ChatRepository
import org.json.JSONObject
import java.util.Date

/**
 * The app's session held in memory: the access token (kept in TokenRepository too), the user's
 * account, and the chatbots and skills the server has sent (CacheStore).
 */
object AppSession : AccountCacheStore {

    /**
     * Lets Java reach the object as AppSession.getInstance(), which returns the object itself.
     */
    @JvmStatic
    val instance: AppSession
        get() = this

    /**
     * Seeded with an empty map, so a subscriber gets a value immediately instead of waiting for
     * the first load.
     */
    override val productDetails: BehaviorSubject<Map<String, ProductDetails>> = BehaviorSubject.createDefault(emptyMap())

    override val storeProducts: BehaviorSubject<Map<String, StoreProduct>> = BehaviorSubject.createDefault(emptyMap())

    /**
     * Keyed by int; the seeded empty array stays the value until a new array is published.
     */
    override val chatbots: BehaviorSubject<SparseArray<ChatbotData>> = BehaviorSubject.createDefault(SparseArray())

    override val fixedMenus: BehaviorSubject<SparseArray<FixedMenuItem>> = BehaviorSubject.createDefault(SparseArray())

    override val chatbotIds: BehaviorSubject<ArrayList<Int>> = BehaviorSubject.createDefault(ArrayList())

    /**
     * Starts false; setLoading pushes every change on, repeats included, without filtering.
     */
    val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Set when an offerwall is opened for the user's session (OfferwallSdk.applyReferral). */
    val loginState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * One wallet for the whole process; wallet() always returns this same instance.
     */
    private val rewardWallet = RewardWallet()

    fun wallet(): RewardWallet = rewardWallet

    override fun setLoading(loading: Boolean) {
        this.loading.onNext(loading)
    }

    /** The access token; empty until one is stored or read back from TokenRepository. */
    val accessTokenField = ObservableField<String>()

    /**
     * Reads the field first. Only when the field is null does the getter ask TokenRepository and
     * cache the answer in the field, so a stored token is read just once. A null from storage
     * leaves the field null, and the next read asks again.
     */
    override var accessToken: String?
        get() = accessTokenField.get() ?: storedAccessToken()?.also { accessTokenField.set(it) }
        set(value) {
            accessTokenField.set(value)
            // Every set, null included, is published to the field's observers and handed to
            // TokenRepository's asynchronous save.
            TokenRepository.saveAccessTokenAsync(value)
        }

    /**
     * If TokenRepository throws UninitializedPropertyAccessException, this answers null as if no
     * token were stored; any other exception propagates to the caller.
     */
    private fun storedAccessToken(): String? = try {
        TokenRepository.getAccessToken()
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    /**
     * token, updateToken and updateAccessToken are aliases of the accessToken getter and setter,
     * so they go through the same caching and saving.
     */
    @JvmStatic
    fun token(): String? = accessToken

    @JvmStatic
    fun updateToken(token: String?) {
        accessToken = token
    }

    fun updateAccessToken(token: String?) = updateToken(token)

    /**
     * Read straight from TokenRepository every time; unlike the access token, it is not cached
     * here.
     */
    @JvmStatic
    fun getRefreshToken(): String? = TokenRepository.getRefreshToken()

    /** The token the server calls take (RelationReport bridges). */
    fun getServer(): String? = accessToken

    /**
     * These three getters return the object itself, so code written against a session manager, a
     * cache store or a repository all shares this one state.
     */
    val sessionManager: AppSession
        get() = this

    val cacheStore: AppSession
        get() = this

    val repository: AppSession
        get() = this

    /**
     * Created empty: until the first account is published its value is null, and observeAccount
     * subscribers receive nothing.
     */
    private val accountSubject = BehaviorSubject.create<Account>()

    /** The account last read from the server, or an anonymous one before that. */
    override val user: Account
        get() = accountSubject.value ?: Account().apply {
            // A new anonymous Account is built on every read while none is published, so two reads
            // give different objects with different createAt times.
            type = Account.Type.Anonymous
            createAt = Date()
        }

    /** The user's key, which the v1 calls send as their Authorization ("uid"). */
    @JvmStatic
    fun getUserId(): String? = userKey

    /**
     * Hands out the subject itself: a new subscriber gets the latest account at once, then every
     * later one.
     */
    override fun observeAccount(): Observable<Account> = accountSubject

    /**
     * Emits isSignup() for each published account, repeats included; nothing is emitted before the
     * first account.
     */
    override fun observeSigned(): Observable<Boolean> = accountSubject.map { it.isSignup() }

    /**
     * observeSignedIn, observeLogin and isSignedUpObservable all return observeSigned's stream.
     */
    fun observeSignedIn(): Observable<Boolean> = observeSigned()

    fun observeLogin(): Observable<Boolean> = observeSigned()

    private val experiments: BehaviorSubject<Map<String, String>> = BehaviorSubject.createDefault(emptyMap())

    /**
     * The experiments the user takes part in, by name. The server's answers of this version carry
     * none, so the map stays empty.
     */
    fun observeExperiments(): Observable<Map<String, String>> = experiments

    val isSignedUpObservable: Observable<Boolean>
        get() = observeSigned()

    /** The user's seq, once the account has been read. */
    fun fetchUserSeq(count: Long): Single<Int> = accountSubject.take(count).map { it.seq }.lastOrError()

    override fun update(block: (Account) -> Unit) {
        // Does nothing when no account has been published yet; the block is not called in that
        // case.
        val current = accountSubject.value ?: return
        // A changed copy, not the published instance changed in place: observers that skip an
        // account equal to the last one (distinctUntilChanged) would miss the change.
        val account = Account().also { copy ->
            Account::class.java.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(copy, it.get(current)) }
        }
        // The block edits the copy, and only then is the copy published, so observers never see a
        // half-edited account. Field values are copied by reference, so objects held in fields are
        // shared with the previous account.
        block(account)
        accountSubject.onNext(account)
    }

    /**
     * A Java-facing alias of update.
     */
    @JvmStatic
    fun updateAccount(block: (Account) -> Unit) = update(block)

    /**
     * Publishes the account as given, without copying it or comparing it to the last one, so an
     * equal account is still emitted.
     */
    fun setAccount(account: Account) {
        accountSubject.onNext(account)
        // The matching chat knows the user by this seq (its own messages, the partner's).
        SessionManager.updateUserId(account.seq)
    }

    /**
     * Reads the account (GET v3/users) and publishes it. With no token yet (a first start), the
     * request goes without one and the anonymous-token interceptor makes an anonymous user.
     */
    fun syncAccount(): Single<Account> =
        ChatRepository.chatServiceWithHeaders.getAccount(accessToken ?: "")
            .subscribeOn(Schedulers.io())
            .map { Account().decode(JSONObject(it.string()).getJSONObject("data")) as Account }
            .doOnSuccess { setAccount(it) }

    /**
     * Starts a sync and returns its Disposable. Success needs no handler because syncAccount has
     * already published the account. Errors are only printed, so a failed sync leaves the last
     * account in place.
     */
    override fun cacheSync(): Disposable = syncAccount().subscribe({}, { it.printStackTrace() })

    /**
     * refresh, onSignedIn and updateDailyHeartInfo each start a new cacheSync; repeated calls
     * start separate requests.
     */
    fun refresh() = cacheSync()

    fun onSignedIn() = cacheSync()

    @JvmStatic
    fun setSignupComplete(complete: Boolean) {
        // False does nothing; only a completed signup starts a sync.
        if (complete) cacheSync()
    }

    fun updateDailyHeartInfo() = cacheSync()

    /**
     * This method and the ones that follow forward to AccountCacheStore's chatbot and menu members
     * under other names.
     */
    fun notifyChatbotUpdated(chatbotSeq: Int) = refreshChatbot(chatbotSeq)

    fun getFixedMenuItem(fixedMenuSeq: Int): FixedMenuItem? = findFixedMenu(fixedMenuSeq)

    fun saveChatbot(chatbot: ChatbotData?) = putChatbot(chatbot)

    fun saveChatbots(chatbots: SparseArray<ChatbotData>) = putChatbots(chatbots)

    fun saveFriends(chatbots: ArrayList<ChatbotData>) = putChatbotList(chatbots)

    fun saveFixedMenus(menus: SparseArray<FixedMenuItem>) = putFixedMenus(menus)

    /**
     * The country code goes to TokenRepository, not into this object's state.
     */
    fun setCountryCode(countryCode: String) = TokenRepository.setCountryFromServer(countryCode)

    /** Result image uids of the paid messages, by message index. */
    val imageUids = SparseArray<String>()

    /**
     * The same SparseArray as imageUids, under a second name; a write through either is seen
     * through both.
     */
    val resultImageUids: SparseArray<String>
        get() = imageUids

    /** The messages of each chat room as last loaded, by chatbot seq. */
    val chatMessages = SparseArray<ArrayList<MessageItem>>()

    /**
     * Replaces any list already stored for that seq. The list is kept by reference, so later
     * changes the caller makes to it show here.
     */
    fun putMessages(chatbotSeq: Int, messages: ArrayList<MessageItem>) = chatMessages.put(chatbotSeq, messages)
}
