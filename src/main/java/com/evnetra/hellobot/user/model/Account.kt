/*
 * Holds a user account decoded from a JSON object and exposes derived views of it. decode fills
 * the fields of this same instance from the server keys, builds the nested heart, subscription and
 * rank models through modelFromJson, and returns this or null. type and createAt are lateinit, so
 * the getters, isSignup, equals and hashCode need a successful decode or a direct assignment
 * first, as done for empty. After decoding, the update methods replace single pieces of state in
 * place, and the heart and subscription getters read through to the nested models with defaults.
 */
package com.evnetra.hellobot.user.model

import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.rank.model.Rank
import com.evnetra.hellobot.training.model.ChatbotTrainingFlagType
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class Account : JsonModel("Account") {
    /**
     * Lateinit: set only by decode or by direct assignment; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: Type
    lateinit var createAt: Date
    var seq: Int = 0
    var isTester: Boolean = false

    /**
     * Filled from the currentGauge key, not from a key named gauge.
     */
    var gauge: Int = 0

    var agreeMatchingService: Boolean = false
    /**
     * Filled from the agreeAcceptMarketing key; false when that key is absent.
     */
    var isAgreeEmailMarketing: Boolean = false

    var name: String? = null
    var email: String? = null

    var profileUrl: String? = null
    /**
     * Filled from the thumbnailUrl key.
     */
    var thumbnailUri: String? = null
    /**
     * Null when the rank key is absent or its object fails to decode.
     */
    var rank: Rank? = null
    var isRankHidden = false

    var publicName: String? = null
    var publicProfileUrl: String? = null
    var publicThumbnailUrl: String? = null
    var languageCode: String? = null
    var chatbotTrainingNoticeFlag = ChatbotTrainingFlagType.None

    /**
     * After a successful decode this is never null, because decode rejects input without a
     * parsable heart object; afterwards only updateHeartInfo replaces it.
     */
    var heartInfo: HeartInfo? = null
        private set

    var subscriptionInfo: SubscriptionInfo? = null
        private set

    var hasSubscribed = false

    /**
     * -1 marks an unknown part of the birth date; decode keeps -1 when the key is absent.
     */
    var birthYear: Int = -1
    var birthMonth: Int = -1
    var birthDay: Int = -1
    var gender: String? = null

    /**
     * Raw text from the character key; callers read it through getCharacter, which flattens line
     * breaks.
     */
    var originCharacter: String? = null

    /**
     * Example: "music\nfilms" becomes "music films"; null stays null.
     */
    fun getCharacter(): String? {
        return originCharacter?.replace("\n", " ")
    }

    /**
     * True for a known year alone, for month and day together, or for any character text. Example:
     * year -1, month 3, day -1 and no character gives false; month 3 with day 14 gives true.
     */
    val hasProperties: Boolean
        get() = birthYear > 0 || (birthMonth > 0 && birthDay > 0) || getCharacter() != null

    /**
     * Computed again on every read, from month and day only; the year plays no part.
     */
    val horoscope: Horoscope?
        get() = Horoscope.calculateHoroscope(birthMonth, birthDay)

    enum class Type(val value: String) {
        Anonymous("anonymous"), Email("email"), Facebook("facebook"), Kakao("kakao"), Twitter("twitter"), Line("line");

        companion object {
            /**
             * Exact, case-sensitive match on value: "kakao" gives Kakao, while "Kakao" or null
             * gives null.
             */
            fun getValue(value: String?): Type? {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return null
            }
        }
    }

    /**
     * Fills this instance and returns it, or null. type, createAt, seq, currentGauge and
     * agreeMatchingService are required: a missing or mistyped key throws JSONException, which is
     * caught here. Fields assigned before a failure stay set on this object.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            val type = Type.getValue(obj.getString("type"))
            val createAt = JsonParser.parseDate(obj, "createAt")
            // An unknown type string or an unparsable date rejects the whole account before any
            // field is written.
            if (type == null || createAt == null) {
                return null
            }

            this.type = type
            this.createAt = createAt
            seq = obj.getInt("seq")
            gauge = obj.getInt("currentGauge")

            // optString yields an empty string for a missing key, which fails to parse, so an
            // account without a heart object is rejected here; subscription and rank in the same
            // case just stay null.
            val heartInfo = modelFromJson(obj.optString("heart"), HeartInfo::class.java) ?: return null
            this.heartInfo = heartInfo

            subscriptionInfo = modelFromJson(obj.optString("subscription"), SubscriptionInfo::class.java)
            agreeMatchingService = obj.getBoolean("agreeMatchingService")
            name = JsonParser.getValue(String::class.java, obj, "name")
            email = JsonParser.getValue(String::class.java, obj, "email")
            profileUrl = JsonParser.getValue(String::class.java, obj, "profileUrl")
            thumbnailUri = JsonParser.getValue(String::class.java, obj, "thumbnailUrl")
            rank = modelFromJson(obj.optString("rank"), Rank::class.java)
            isRankHidden = obj.optBoolean("isRankHidden", false)
            hasSubscribed = obj.optBoolean("hasSubscribed")
            languageCode = JsonParser.getValue(String::class.java, obj, "languageCode")

            // An unknown or missing flag falls back to None instead of failing the decode.
            chatbotTrainingNoticeFlag = ChatbotTrainingFlagType.Companion.getType(obj.optString("chatbotTrainingNoticeFlag"))
                ?: ChatbotTrainingFlagType.None

            publicName = JsonParser.getValue(String::class.java, obj, "publicName")
            publicProfileUrl = JsonParser.getValue(String::class.java, obj, "publicProfileUrl")
            publicThumbnailUrl = JsonParser.getValue(String::class.java, obj, "publicThumbnailUrl")
            isTester = obj.optBoolean("isTester", false)

            isAgreeEmailMarketing = obj.optBoolean("agreeAcceptMarketing", false)

            birthYear = obj.optInt("birthYear", -1)
            birthMonth = obj.optInt("birthMonth", -1)
            birthDay = obj.optInt("birthDay", -1)
            gender = JsonParser.getValue(String::class.java, obj, "gender")
            originCharacter = JsonParser.getValue(String::class.java, obj, "character")

            end()

        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        return this
    }

    // Parses a nested JSON string into a fresh instance of the given model; null on any failure
    private fun <T : JsonModel> modelFromJson(json: String?, modelClass: Class<T>): T? {
        if (json == null) {
            return null
        }
        return try {
            val jsonObject = JSONObject(json)
            try {
                // newInstance needs a public no-argument constructor. decode may return null or a
                // model of another type; isInstance filters both out, so callers only ever get a T
                // or null.
                val model = modelClass.newInstance().decode(jsonObject)
                if (modelClass.isInstance(model)) modelClass.cast(model) else null
            } catch (e: ClassCastException) {
                e.printStackTrace()
                null
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            } catch (e: InstantiationException) {
                e.printStackTrace()
                null
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Reads through to heartInfo, giving 0 when it is unset, which only happens before a decode
     * succeeds.
     */
    val heart: Int
        get() {
            return heartInfo?.heart ?: 0
        }

    val totalHeart: Int
        get() {
            return heartInfo?.totalHeart ?: 0
        }

    val bonusHeart: Int
        get() {
            return heartInfo?.bonusHeart ?: 0
        }

    val expireAfter7Days: Int
        get() {
            return heartInfo?.expireAfter7Days ?: 0
        }

    /**
     * Every type except Anonymous counts as signed up, including Line and Twitter.
     */
    fun isSignup(): Boolean {
        return type !== Type.Anonymous
    }

    fun updateHeartInfo(heartInfo: HeartInfo) {
        this.heartInfo = heartInfo
    }

    val subscriptionProductId: String?
        get() {
            return subscriptionInfo?.productId
        }

    val subscriptionTitle: String?
        get() {
            return subscriptionInfo?.title
        }

    val subscriptionWillBeExpiredAt: String?
        get() {
            return subscriptionInfo?.willBeExpiredAt
        }

    val subscriptionWillBeExpiredAtMs: Long?
        get() {
            return subscriptionInfo?.willBeExpiredAtMs
        }

    /**
     * Passing null clears the subscription, so all the subscription getters then return null.
     */
    fun updateSubscriptionInfo(subscriptionInfo: SubscriptionInfo?) {
        this.subscriptionInfo = subscriptionInfo
    }

    fun updateAgreeMatchingService(agree: Boolean) {
        this.agreeMatchingService = agree
    }

    fun updateTrainingFlag(trainingFlagType: ChatbotTrainingFlagType) {
        chatbotTrainingNoticeFlag = trainingFlagType
    }

    /**
     * Compares the decoded profile fields only: agreeMatchingService, languageCode,
     * chatbotTrainingNoticeFlag, subscriptionInfo and hasSubscribed are ignored, so accounts that
     * differ only in those are equal. Keep this field set in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Account

        if (seq != other.seq) return false
        if (gauge != other.gauge) return false
        if (heartInfo != other.heartInfo) return false
        if (type != other.type) return false
        if (createAt != other.createAt) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (profileUrl != other.profileUrl) return false
        if (thumbnailUri != other.thumbnailUri) return false
        if (rank != other.rank) return false
        if (isRankHidden != other.isRankHidden) return false
        if (publicName != other.publicName) return false
        if (publicProfileUrl != other.publicProfileUrl) return false
        if (publicThumbnailUrl != other.publicThumbnailUrl) return false
        if (isTester != other.isTester) return false
        if (isAgreeEmailMarketing != other.isAgreeEmailMarketing) return false
        if (birthYear != other.birthYear) return false
        if (birthMonth != other.birthMonth) return false
        if (birthDay != other.birthDay) return false
        if (gender != other.gender) return false
        if (originCharacter != other.originCharacter) return false

        return true
    }

    /**
     * Combines the same fields as equals, multiplying by 31 at each step, with nulls contributing
     * 0. Like equals, it reads the lateinit type and createAt, so it throws on an undecoded
     * instance.
     */
    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + gauge
        result = 31 * result + (heartInfo?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUri?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + isRankHidden.hashCode()
        result = 31 * result + (publicName?.hashCode() ?: 0)
        result = 31 * result + (publicProfileUrl?.hashCode() ?: 0)
        result = 31 * result + (publicThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + isTester.hashCode()
        result = 31 * result + isAgreeEmailMarketing.hashCode()
        result = 31 * result + birthYear
        result = 31 * result + birthMonth
        result = 31 * result + birthDay
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (originCharacter?.hashCode() ?: 0)
        return result
    }

    /**
     * True for Facebook and Kakao only; Twitter, Line, Email and Anonymous give false.
     */
    fun isOtherPlatform(): Boolean {
        return type === Type.Facebook || type === Type.Kakao
    }

    companion object {
        const val nameAttributeKey = "{{이름}}"

        /**
         * Built once, when the companion is first initialized, so createAt holds the time of that
         * first access. The property is a var and the object is mutable, so a change made through
         * empty is seen by every reader.
         */
        var empty = Account().apply {
            this.seq = -1
            this.type = Type.Anonymous
            this.createAt = Date()
        }
    }
}
