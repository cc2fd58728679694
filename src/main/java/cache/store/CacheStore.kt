package cache.store

import android.util.SparseArray
import androidx.core.util.putAll
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.skill.model.TordaVel
import com.evnetra.hellobot.skill.model.TordaVelItem
import com.evnetra.hellobot.skill.model.TordaVelType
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

    val fixedMenus: BehaviorSubject<SparseArray<TordaVelItem>>

    val chatbotIds: BehaviorSubject<ArrayList<Int>>

    /** The session's access token (null before there is a user). */
    var accessToken: String?

    val userKey: String? get() = accessToken

    val sessionId: String? get() = accessToken

    fun observeSigned(): Observable<Boolean>

    fun update(block: (Account) -> Unit)

    fun getChatbot(chatbotSeq: Int): ChatbotData? = findChatbot(chatbotSeq)

    fun getTordaVel(tordaVelSeq: Int): TordaVelItem? = findTordaVel(tordaVelSeq)

    /**
     * Fills in fields that an incoming menu lacks from the cached menu with the same seq, so a
     * partial payload does not blank them out. The held array is changed in place and re-emitted.
     */
    private fun mergeTordaVelDetails(fixedMenus: ArrayList<TordaVelItem>) {
        var caches = this.fixedMenus.value
        if (caches == null) caches = SparseArray()
        fixedMenus.forEach { menu ->
            if (menu.type == TordaVelType.Menu) {
                val m = menu as TordaVel
                // The lookup runs before the append below, so it still returns the previous entry
                // for this seq.
                val cache = findTordaVel(menu.seq) as TordaVel?
                if (m.evalAvgScore == 0.0)
                    m.evalAvgScore = cache?.evalAvgScore ?: 0.0

                if (m.badge == null) {
                    m.badge = cache?.badge
                }

                // Only an empty URL counts as missing; a null URL is kept.
                if (m.newSkillBannerImageUrl == "") {
                    m.newSkillBannerImageUrl = cache?.newSkillBannerImageUrl
                }
                if (m.representativeCategory == null) {
                    m.representativeCategory = cache?.representativeCategory
                }

            } else if (menu.type == TordaVelType.PremiumSkill) {
                val m = menu as PremiumSkill
                val cache = findTordaVel(menu.seq) as PremiumSkill?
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
            // append replaces any entry already stored under this seq.
            caches.append(menu.seq, menu)
        }
        this.fixedMenus.onNext(caches)
    }

    fun putChatbot(chatbot: ChatbotData?) {
        if (chatbot == null) return
        // A fresh array is built, so the array emitted earlier is left unchanged.
        val chatbots = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            put(chatbot.seq, chatbot)
        }
        // Fixed menus are merged and emitted before the chatbot map.
        chatbot.tordaVelList?.let {
            mergeTordaVelDetails(it)
        }
        this@CacheStore.chatbots.onNext(chatbots)
    }

    fun replaceFixedMenus(
        chatbotSeq: Int,
        fixedMenus: ArrayList<TordaVelItem>
    ) {
        // An unknown chatbot seq is ignored.
        val chatbot = this@CacheStore.chatbots.value?.get(chatbotSeq) ?: return
        mergeTordaVelDetails(fixedMenus)
        // Replaces the list in place on the cached chatbot object. putChatbot then merges the
        // menus a second time.
        chatbot.tordaVelList?.clear()
        chatbot.tordaVelList?.addAll(fixedMenus)
        putChatbot(chatbot)
    }

    fun refreshChatbot(chatbotSeq: Int) {
        val chatbot = this@CacheStore.chatbots.value?.get(chatbotSeq) ?: return
        val chatbots = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            put(chatbot.seq, chatbot)
        }
        chatbot.tordaVelList?.let {
            mergeTordaVelDetails(it)
        }
        this@CacheStore.chatbots.onNext(chatbots)
    }

    fun observeChatbot(chatbotSeq: Int): Observable<ChatbotData> {
        return chatbots.subscribeOn(Schedulers.computation())
            .filter {
                // Emissions that lack this seq are skipped, so nothing is emitted until the
                // chatbot is cached.
                it.indexOfKey(chatbotSeq) >= 0
            }.map {
                it.get(chatbotSeq)
            }
    }

    fun putFixedMenus(menus: SparseArray<TordaVelItem>) {
        // Unlike the chatbot map, this adds to the held array in place.
        val tordaVelCaches = this.fixedMenus.value ?: SparseArray()
        tordaVelCaches.putAll(menus)
        this.fixedMenus.onNext(tordaVelCaches)
    }

    fun putChatbots(bots: SparseArray<ChatbotData>) {
        val map = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            for (i in 0 until bots.size()) {
                val key = bots.keyAt(i)
                val value = bots.valueAt(i)

                // keep the fixed menus of a chatbot that is already cached
                val chatbot = get(key)
                if (chatbot != null) {
                    // A cached chatbot keeps its own fixed menus, even when the incoming one
                    // carries a list.
                    value.tordaVelList = chatbot.tordaVelList
                }
                put(key, value)
            }
        }
        this.chatbots.onNext(map)
    }

    fun putChatbotList(bots: ArrayList<ChatbotData>) {
        // An empty list emits nothing and leaves the loading flag untouched.
        if (bots.isEmpty()) return
        setLoading(true)
        // Ids hold only this batch, in input order, and replace the earlier ids, while the chatbot
        // map keeps earlier entries.
        val chatbotIds = ArrayList<Int>()
        val sparse = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            bots.forEach { chatbot ->
                chatbotIds.add(chatbot.seq)
                put(chatbot.seq, chatbot)
                if (chatbot.tordaVelList.isNullOrEmpty().not()) {
                    chatbot.tordaVelList?.let {
                        mergeTordaVelDetails(it)
                    }
                }
            }
        }
        // Ids are emitted before the chatbot map.
        this.chatbotIds.onNext(chatbotIds)
        this.chatbots.onNext(sparse)
    }

    fun findChatbot(chatbotSeq: Int): ChatbotData? = chatbots.value?.get(chatbotSeq)

    fun findTordaVel(tordaVelSeq: Int): TordaVelItem? =
        fixedMenus.value?.get(tordaVelSeq)

    fun observeTordaVel(tordaVelSeq: Int): Observable<TordaVelItem> {
        return fixedMenus.subscribeOn(Schedulers.computation())
            .filter { it.indexOfKey(tordaVelSeq) >= 0 }
            .map { it.get(tordaVelSeq) }
    }

    fun observeChatbotOptional(chatbotSeq: Int): Observable<Optional<ChatbotData>> {
        return chatbots.subscribeOn(Schedulers.computation())
            .map {
                Optional.ofNullable(
                    it.get(chatbotSeq)
                )
            }
    }

    fun observeTordaVelOptional(tordaVelSeq: Int): Observable<Optional<TordaVelItem>> {
        return fixedMenus.subscribeOn(Schedulers.computation())
            .map {
                Optional.ofNullable(
                    it.get(tordaVelSeq)
                )
            }
    }

    fun removeChatbot(chatbotSeq: Int) {
        // Copied so that the list emitted earlier is not modified.
        val chatbotIds = ArrayList(this.chatbotIds.value ?: arrayListOf())
        val map = SparseArray<ChatbotData>().apply {
            this@CacheStore.chatbots.value?.let { putAll(it) }
            remove(chatbotSeq)
        }
        this.chatbots.onNext(map)

        // Ids are re-emitted only if the seq was present. The chatbot map is always re-emitted.
        if (chatbotIds.remove(chatbotSeq)) {
            this.chatbotIds.onNext(chatbotIds)
        }
    }
}
