/*
 * Keeps the current quick-matching selection as a map in a BehaviorSubject that screens observe
 * and change through putValue. The first response seeds the map only while the subject is still
 * empty. saveToPreference writes the map to preferences as JSON, and getSavedMatching reads it
 * back unless a positive chatbotSeq was given.
 */
package matching.store

import com.evnetra.hellobot.matching.model.QuickMatchingKey
import com.evnetra.hellobot.matching.model.response.QuickMatchingResponse
import io.reactivex.subjects.BehaviorSubject
import prefs.Preference
import org.json.JSONObject

class QuickMatchingStore(
    private val preference: Preference,
    private val chatbotSeq: Int,
) {
    val subject = BehaviorSubject.create<Map<QuickMatchingKey, Any>>()

    fun saveToPreference() {
        // Does nothing while the subject has no value. Keys are written by their string key, and a
        // serialization error is printed and leaves the earlier saved value in place.
        subject.value?.map { it.key.key to it.value }?.toMap()
            ?.let {
                try {
                    val jsonObject = JSONObject(it)
                    preference.saveQuickMatchingRequest(jsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Forgets the saved selection, so the next quick matching screen starts from the response
     * defaults.
     */
    fun clear() {
        preference.saveQuickMatchingRequest(null)
    }

    fun getSavedMatching(): Map<QuickMatchingKey, Any>? {
        // A positive seq overrides any stored selection, while 0 or less falls through to
        // preferences.
        if (chatbotSeq > 0)
            return mapOf(QuickMatchingKey.ChatbotSeq to chatbotSeq)

        return preference.getQuickMatchingRequest()?.let {
            try {
                val outMap = mutableMapOf<QuickMatchingKey, Any>()
                val json = JSONObject(it)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val keyStr = keys.next()

                    val key = QuickMatchingKey.getKey(keyStr)
                    // Unknown keys and the Options and SelectionId entries are never restored.
                    if (key != null && key != QuickMatchingKey.Options && key != QuickMatchingKey.SelectionId) {
                        val value = json.get(keyStr)
                        outMap[key] = value
                    }
                }

                // An empty result, a missing entry or a parse error all end in null.
                if (!outMap.isEmpty()) {
                    return outMap
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    fun updateFromResponse(response: QuickMatchingResponse) {
        if (subject.hasValue()) {
            // 이미 값이 있음.
            return
        }

        // With no quick chatbot, or a seq absent from chatbots, the subject is left without a
        // value.
        val chatbotSeq = response.quickChatbotSeqs.firstOrNull() ?: return
        val chatbot = response.chatbots[chatbotSeq] ?: return
        val typeId = chatbot.typeIds.firstOrNull()
        val map = mutableMapOf<QuickMatchingKey, Any>()

        map[QuickMatchingKey.ChatbotSeq] = chatbotSeq
        if (typeId != null) {
            map[QuickMatchingKey.TypeId] = typeId
        }

        subject.onNext(map)
    }

    fun putValue(key: QuickMatchingKey, value: Any?) {
        if (value == null) return
        val map = subject.value ?: mutableMapOf()
        val outMap = mutableMapOf<QuickMatchingKey, Any>()
        // 이미 있는 값이면 무시.
        if (map[key] == value) {
            return
        }

        // 요청 문구를 제외하고, Step이 초과(위쪽)인 키들은 삭제.
        map.forEach { (_key, _value) ->
            if (_key != key &&
                (key == QuickMatchingKey.RequestMessage || _key.step <= key.step)
            ) {
                // Example: with keys at steps 1, 2 and 3 held, putting a step-2 key keeps the
                // step-1 key, replaces the step-2 entry and drops the step-3 one. Putting
                // RequestMessage keeps all of them.
                outMap[_key] = _value
            }
        }

        outMap[key] = value
        subject.onNext(outMap)
    }
}
