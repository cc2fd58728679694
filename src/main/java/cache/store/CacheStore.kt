/*
 * Holds chatbots, their fixed menus and the chatbot id list in memory as BehaviorSubjects, so new
 * subscribers get the latest snapshot and every write is pushed to observers. Chatbot writes copy
 * the current SparseArray into a new one, so each chatbots emission is a fresh instance, while
 * fixed menus are merged into the existing array in place. Whenever a chatbot's fixed menus
 * arrive, mergeFixedMenuDetails fills gaps from the cached copy and emits fixed menus before the
 * chatbot map is emitted.
 */
package cache.store

import android.util.SparseArray
import androidx.core.util.putAll
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.FixedMenuType
import com.evnetra.hellobot.skill.model.PremiumSkill
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

/**
 * App common data held in memory
 */
interface CacheStore {

    fun setLoading(loading: Boolean)

    val chatbots: BehaviorSubject<SparseArray<ChatbotData>>

    val fixedMenus: BehaviorSubject<SparseArray<FixedMenuItem>>

    val chatbotIds: BehaviorSubject<ArrayList<Int>>

    /** The session's access token (null before there is a user). */
    var accessToken: String?

    val userKey: String? get() = accessToken

    /**
     * userKey and sessionId both return the access token itself.
     */
    val sessionId: String? get() = accessToken

    fun observeSigned(): Observable<Boolean>

    fun update(block: (Account) -> Unit)

    fun getChatbot(chatbotSeq: Int): ChatbotData? = findChatbot(chatbotSeq)

    fun getFixedMenu(fixedMenuSeq: Int): FixedMenuItem? = findFixedMenu(fixedMenuSeq)

    /**
     * For Menu and PremiumSkill items, a zero score, a null badge or category, or an empty banner
     * URL is copied from the cached item with the same seq; e.g. an incoming menu 7 scored 0.0
     * over a cached menu 7 scored 4.5 ends at 4.5. Each item then becomes the cached entry for its
     * seq, and the cached array is mutated and re-emitted.
     */
    private fun mergeFixedMenuDetails(fixedMenus: ArrayList<FixedMenuItem>) {
        var caches = this.fixedMenus.value
        if (caches == null) caches = SparseArray()
        fixedMenus.forEach { menu ->
            if (menu.type == FixedMenuType.Menu) {
                val m = menu as FixedMenu
                val cache = findFixedMenu(menu.seq) as FixedMenu?
                if (m.evalAvgScore == 0.0)
                    m.evalAvgScore = cache?.evalAvgScore ?: 0.0

                if (m.badge == null) {
                    m.badge = cache?.badge
                }

                if (m.newSkillBannerImageUrl == "") {
                    m.newSkillBannerImageUrl = cache?.newSkillBannerImageUrl
                }
                if (m.representativeCategory == null) {
                    m.representativeCategory = cache?.representativeCategory
                }

            } else if (menu.type == FixedMenuType.PremiumSkill) {
                val m = menu as PremiumSkill
                val cache = findFixedMenu(menu.seq) as PremiumSkill?
                if (m.evalAvgScore == 0.0)
                    m.evalAvgScore = cache?.evalAvgScore ?: 0.0

                if (m.badge == null) {
                    m.badge = cache?.badge
                }

                if (m.newSkillBannerImageUrl == "") {
                    m.newSkillBannerImageUrl = cache?.newSkillBannerImageUrl
                }
                if (m.representativeCategory == null) {
                    m.representativeCategory = cache?.representativeCategory
                }
            }
            caches.append(menu.seq, menu)
        }
        this.fixedMenus.onNext(caches)
    }

    fun putChatbot(chatbot: ChatbotData?) {
        if (chatbot == null) return
        val chatbots = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            put(chatbot.seq, chatbot)
        }
        // Menus are merged before the chatbot map is emitted, so fixed-menu observers update
        // first.
        chatbot.fixedMenuList?.let {
            mergeFixedMenuDetails(it)
        }
        this@CacheStore.chatbots.onNext(chatbots)
    }

    fun replaceFixedMenus(
        chatbotSeq: Int,
        fixedMenus: ArrayList<FixedMenuItem>
    ) {
        // Does nothing unless the chatbot is cached; if it has no list, the new items still enter
        // the fixed-menu cache but are not attached to it.
        val chatbot = this@CacheStore.chatbots.value?.get(chatbotSeq) ?: return
        mergeFixedMenuDetails(fixedMenus)
        chatbot.fixedMenuList?.clear()
        chatbot.fixedMenuList?.addAll(fixedMenus)
        putChatbot(chatbot)
    }

    /**
     * Re-emits an already cached chatbot in a new map and re-merges its menus, so observers
     * receive it again after in-place changes.
     */
    fun refreshChatbot(chatbotSeq: Int) {
        val chatbot = this@CacheStore.chatbots.value?.get(chatbotSeq) ?: return
        val chatbots = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            put(chatbot.seq, chatbot)
        }
        chatbot.fixedMenuList?.let {
            mergeFixedMenuDetails(it)
        }
        this@CacheStore.chatbots.onNext(chatbots)
    }

    fun observeChatbot(chatbotSeq: Int): Observable<ChatbotData> {
        return chatbots.subscribeOn(Schedulers.computation())
            .filter {
                // Maps without the seq are dropped, so subscribers wait until the chatbot is
                // cached.
                it.indexOfKey(chatbotSeq) >= 0
            }.map {
                it.get(chatbotSeq)
            }
    }

    fun putFixedMenus(menus: SparseArray<FixedMenuItem>) {
        // Unlike the chatbot writers, this adds to the current array in place and emits that same
        // instance.
        val fixedMenuCaches = this.fixedMenus.value ?: SparseArray()
        fixedMenuCaches.putAll(menus)
        this.fixedMenus.onNext(fixedMenuCaches)
    }

    fun putChatbots(bots: SparseArray<ChatbotData>) {
        val map = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            for (i in 0 until bots.size()) {
                val key = bots.keyAt(i)
                val value = bots.valueAt(i)

                // keep the fixed menus of a chatbot that is already cached
                val chatbot = get(key)
                // E.g. cached bot 5 holds menus [a, b] and an incoming bot 5 carries none: the
                // stored bot 5 gets [a, b]; the cached list replaces the incoming one even when
                // that is non-null.
                if (chatbot != null) {
                    value.fixedMenuList = chatbot.fixedMenuList
                }
                put(key, value)
            }
        }
        this.chatbots.onNext(map)
    }

    fun putChatbotList(bots: ArrayList<ChatbotData>) {
        // An empty list leaves everything untouched, including the loading flag.
        if (bots.isEmpty()) return
        setLoading(true)
        // The id list becomes exactly the incoming seqs in list order, while chatbots keeps
        // earlier entries alongside the new ones.
        val chatbotIds = ArrayList<Int>()
        val sparse = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            bots.forEach { chatbot ->
                chatbotIds.add(chatbot.seq)
                put(chatbot.seq, chatbot)
                if (chatbot.fixedMenuList.isNullOrEmpty().not()) {
                    chatbot.fixedMenuList?.let {
                        mergeFixedMenuDetails(it)
                    }
                }
            }
        }
        // Ids are emitted before the map, so an id observer can see a seq before its chatbot
        // appears.
        this.chatbotIds.onNext(chatbotIds)
        this.chatbots.onNext(sparse)
    }

    fun findChatbot(chatbotSeq: Int): ChatbotData? = chatbots.value?.get(chatbotSeq)

    fun findFixedMenu(fixedMenuSeq: Int): FixedMenuItem? =
        fixedMenus.value?.get(fixedMenuSeq)

    fun observeFixedMenu(fixedMenuSeq: Int): Observable<FixedMenuItem> {
        return fixedMenus.subscribeOn(Schedulers.computation())
            .filter { it.indexOfKey(fixedMenuSeq) >= 0 }
            .map { it.get(fixedMenuSeq) }
    }

    fun observeChatbotOptional(chatbotSeq: Int): Observable<Optional<ChatbotData>> {
        // Unlike observeChatbot, emits an empty Optional for each map lacking the seq instead of
        // skipping it.
        return chatbots.subscribeOn(Schedulers.computation())
            .map {
                Optional.ofNullable(
                    it.get(chatbotSeq)
                )
            }
    }

    fun observeFixedMenuOptional(fixedMenuSeq: Int): Observable<Optional<FixedMenuItem>> {
        return fixedMenus.subscribeOn(Schedulers.computation())
            .map {
                Optional.ofNullable(
                    it.get(fixedMenuSeq)
                )
            }
    }

    fun removeChatbot(chatbotSeq: Int) {
        val chatbotIds = ArrayList(this.chatbotIds.value ?: arrayListOf())
        val map = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            remove(chatbotSeq)
        }
        // The map is emitted even when the seq was not cached; the id list only when the seq was
        // in it.
        this.chatbots.onNext(map)

        if (chatbotIds.remove(chatbotSeq)) {
            this.chatbotIds.onNext(chatbotIds)
        }
    }
}
