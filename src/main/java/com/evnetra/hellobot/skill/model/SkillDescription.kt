/*
 * SkillDescription turns one skill-detail JSON object into mutable fields and exposes them through
 * the RunnableSkill, CoachingProgram and Parcelable contracts. decode reads keys in a fixed order.
 * A missing or mistyped required key throws JSONException, which drops the whole result to null.
 * Nested objects are built by instantiating a JsonModel subclass through reflection and letting it
 * decode itself; a broken nested object becomes null or is skipped. Whether premiumSkillData
 * decodes decides where the banner comes from and whether the progress flags are filled. Reading a
 * lateinit property before decode has assigned it throws UninitializedPropertyAccessException.
 */
package com.evnetra.hellobot.skill.model

import android.os.Parcel
import android.os.Parcelable
import util.NumberUtils
import com.evnetra.hellobot.chatroom.model.RunnableSkill
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.Review
import com.evnetra.hellobot.skill.model.response.PremiumSkillResponse
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import network.MoshiProvider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class SkillDescription : JsonModel("Skill Description Response"), RunnableSkill, CoachingProgram, Parcelable {

    /**
     * Decoded with Moshi rather than JsonModel. When it is null, chatAnonymous falls back to false
     * and chatbotSeq falls back to -1.
     */
    var chatbot: ChatbotData? = null
    override var seq: Int = 0

    lateinit var description: String
    lateinit var badge: TitleWithImage
    lateinit var descriptionImages: ArrayList<String>
    lateinit var evaluations: ArrayList<Evaluation>
    lateinit var reviews: ArrayList<Review>
    lateinit var relatedSkills: ArrayList<RelatedSkill>

    var isScrapped: Boolean = false
    val chatAnonymous: Boolean get() = chatbot?.isChatAnonymous ?: false
    val chatbotSeq: Int get() = chatbot?.seq ?: -1

    /**
     * Declared nullable, but decode always assigns a non-null value from optBoolean.
     */
    var isTimeAttack: Boolean? = false
    var isFreeInApp: Boolean = false
    override var isPremiumSkill: Boolean = false

    /**
     * These four progress fields keep their defaults (-1 and false) unless premiumSkillData
     * decodes; only the premium branch of decode assigns them.
     */
    override var currentProcedure: Int = -1
    override var isInProgress: Boolean = false
    override var isPaid: Boolean = false
    override var isDone: Boolean = false


    /**
     * Set to an empty list when there is no premium data, so after a successful decode it is never
     * left uninitialised.
     */
    override lateinit var subSkills: ArrayList<PremiumSubSkill>

    /**
     * decode fills these three fields from either the top-level cardImage or the premium card
     * image. Width and height fall back to 1, not 0, when no image is available.
     */
    var bannerImageUrl: String? = null
    var bannerImageWidth: Int = 0
    var bannerImageHeight: Int = 0

    override var name: String = ""
    lateinit var iconUrl: String
    override var price: Int = 0
    override var discountPrice: Int = 0
    val discountPercent: Int
        get() {
            // For example, price 1000 and discountPrice 700 give a discount of 300. Then 300 * 100
            // is computed in Int as 30000, and 30000 / 1000.0 = 30.0 is passed to
            // NumberUtils.round. isFreeToday is checked first and wins with 100 whatever the
            // prices are.
            val discount = price - discountPrice

            return when {
                isFreeToday -> 100
                // Covers the case where discountPrice defaulted to price in decode, so no division
                // happens when both are equal, including both zero.
                discount == 0 -> 0
                else -> NumberUtils.round(discount * 100 / price.toDouble())
            }

        }

    override var isShowAd: Boolean = false

    override var isFreeToday: Boolean = false
    override var isInPackage: Boolean = false

    var cardImage: ServerImage? = null
    var gift: GiftSkill? = null
    var volume: String? = null
    var reference: String? = null
    var extraMessage: String? = null

    lateinit var tags: ArrayList<String>

    var discountStartDate: Date? = null
    var discountEndDate: Date? = null

    var htmlContent: String? = null
    var isVisibleOnWeb: Boolean = false
    override var continueButtonEnabled: Boolean = false


    var rating: Double = 0.0

    // Nested objects are decoded by creating a fresh model and letting it decode itself;
    // any failure along the way yields null for that object.
    override fun decode(obj: JSONObject): JsonModel? {
        // start() is paired with either end() on success or error() in the catch below. The badge
        // exit calls error() before returning.
        start()

        try {
            // getJSONObject throws when the key is missing or not an object, and that aborts the
            // whole decode through the outer catch.
            chatbot = MoshiProvider.buildMoshi()
                .adapter(ChatbotData::class.java)
                .fromJson(obj.getJSONObject("chatbot").toString())
            seq = obj.getInt("seq")
            price = obj.getInt("price")
            // When discountPrice is absent it equals price, so discountPercent reports 0 unless
            // the skill is free today.
            discountPrice = obj.optInt("discountPrice", price)

            // getBoolean is strict: a missing or non-boolean value ends the decode with null,
            // unlike the optBoolean reads further down.
            isShowAd = obj.getBoolean("isShowAd")

            isFreeToday = obj.getBoolean("freeToday")
            isInPackage = obj.getBoolean("isInPackage")

            name = obj.optString("name", "")
            iconUrl = obj.getString("imageUrl")

            // The description field is lateinit, and getString here makes the key mandatory.
            description = obj.getString("description")

            // If the value cannot be parsed as a JSON object, or decode does not yield a
            // TitleWithImage, the chain produces null. The run block then ends the whole decode,
            // so the badge behaves as a required field.
            badge = obj.optString("badge")?.let { badgeString ->
                try {
                    // The inner catches handle reflection and cast failures from newInstance, and
                    // the outer ones handle text that is not valid JSON. Both paths yield null
                    // rather than propagating.
                    val badgeJson = JSONObject(badgeString)
                    try {
                        TitleWithImage::class.java.newInstance().decode(badgeJson) as? TitleWithImage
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
            } ?: run {
                error()
                return null
            }
            tags = JsonParser.getList(String::class.java, obj, "tags")

            // The field is nullable, but getString throws on a missing key, so a response without
            // htmlContent fails the whole decode.
            htmlContent = obj.getString("htmlContent")

            isVisibleOnWeb = obj.optBoolean("isVisibleOnWeb", false)

            // JsonParser.getValue returns an untyped value, which is cast to a nullable String for
            // each of these three optional texts.
            volume = JsonParser.getValue(String::class.java, obj, "volume") as String?
            reference = JsonParser.getValue(String::class.java, obj, "reference") as String?
            extraMessage = JsonParser.getValue(String::class.java, obj, "extraMessage") as String?

            descriptionImages = JsonParser.getList(String::class.java, obj, "descriptionImages")
            // Each element is re-read as a string and parsed on its own. An element that fails is
            // skipped by continue, so an array of three with a malformed second entry yields two
            // evaluations. If the whole value is not a JSON array, the list stays empty.
            evaluations = obj.optString("evaluations")?.let {
                ArrayList<Evaluation>().let { evaluationArray ->

                    try {

                        val arr = JSONArray(it)

                        for (i in 0 until arr.length()) {
                            val evaluation = arr.optString(i)?.let { eval ->
                                try {
                                    val evalJson = JSONObject(eval)
                                    try {
                                        Evaluation::class.java.newInstance().decode(evalJson) as? Evaluation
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
                            } ?: continue

                            evaluationArray.add(evaluation)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The list is returned explicitly because let yields the block's last
                    // expression. relatedSkills below reaches the same result by using also.
                    evaluationArray
                }
            } ?: ArrayList<Evaluation>()

            // Same per-element pattern as evaluations: bad entries are dropped and an unparseable
            // array leaves an empty list.
            reviews = obj.optString("reviews")?.let {
                ArrayList<Review>().let { reviewsArray ->
                    try {
                        val arr = JSONArray(it)

                        for (i in 0 until arr.length()) {
                            val review = arr.optString(i)?.let { review ->
                                try {
                                    val reviewJson = JSONObject(review)
                                    try {
                                        Review::class.java.newInstance().decode(reviewJson) as? Review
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
                            } ?: continue

                            reviewsArray.add(review)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    reviewsArray
                }

            } ?: ArrayList<Review>()


            relatedSkills = obj.optString("relatedSkills")?.let {
                // also returns the list itself, so no trailing expression is needed inside the
                // block.
                ArrayList<RelatedSkill>().also { relatedSkillArray ->

                    try {
                        val arr = JSONArray(it)

                        for (i in 0 until arr.length()) {
                            val relatedSkill = arr.optString(i)?.let { skill ->
                                try {
                                    val skillJson = JSONObject(skill)
                                    try {
                                        RelatedSkill::class.java.newInstance().decode(skillJson) as? RelatedSkill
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
                            } ?: continue

                            relatedSkillArray.add(relatedSkill)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } ?: ArrayList<RelatedSkill>()


            // optBoolean without a default yields false when the key is missing or not a boolean.
            isScrapped = obj.optBoolean("isScrapped")


            // The average score comes from the evalAvgScore key and stays 0.0 when it is absent.
            rating = obj.optDouble("evalAvgScore", 0.0)

            isTimeAttack = obj.optBoolean("isTimeAttack")
            isFreeInApp = obj.optBoolean("isFreeInApp")

            // Both dates are delegated to JsonParser.parseDate and may be null.
            discountStartDate = JsonParser.parseDate(obj, "discountStartDate")
            discountEndDate = JsonParser.parseDate(obj, "discountEndDate")


            // Null when the key is absent, the value is not a JSON object, or the decode does not
            // yield a PremiumSkillResponse. That nullness alone sets isPremiumSkill.
            val premiumSkillData = obj.optString("premiumSkillData")?.let { data ->
                try {
                    val dataJson = JSONObject(data)
                    try {
                        PremiumSkillResponse::class.java.newInstance().decode(dataJson) as? PremiumSkillResponse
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

            isPremiumSkill = premiumSkillData != null

            // Non-premium skills read cardImage from the top level and store it in the cardImage
            // field. Premium skills take the banner from the premium data and leave the cardImage
            // field untouched.
            when (premiumSkillData) {
                null -> {
                    cardImage = obj.optString("cardImage")?.let {
                        try {
                            val imageJson = JSONObject(it)
                            try {
                                ServerImage::class.java.newInstance().decode(imageJson) as? ServerImage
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
                    bannerImageUrl = cardImage?.url
                    // Without a card image the banner URL is null while width and height both
                    // become 1.
                    bannerImageWidth = cardImage?.width ?: 1
                    bannerImageHeight = cardImage?.height ?: 1
                }
                else -> {
                    bannerImageUrl = premiumSkillData.cardImage?.url
                    bannerImageWidth = premiumSkillData.cardImage?.width ?: 1
                    bannerImageHeight = premiumSkillData.cardImage?.height ?: 1
                    isPaid = premiumSkillData.isPaid
                    isInProgress = premiumSkillData.isInProgress
                    continueButtonEnabled = premiumSkillData.continueButtonEnabled
                    isDone = premiumSkillData.isDone()
                    // isDone and currentProcedure are computed by PremiumSkillResponse methods
                    // rather than copied as plain fields.
                    currentProcedure = premiumSkillData.getCurrentProcedure()
                }
            }
            subSkills = premiumSkillData?.getSubSkillArray() ?: arrayListOf()

            // The gift comes from the present key and is simply null when that key does not decode
            // to a GiftSkill.
            gift = obj.optString("present")?.let {
                try {
                    val giftJson = JSONObject(it)
                    try {
                        GiftSkill::class.java.newInstance().decode(giftJson) as? GiftSkill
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

        } catch (e: JSONException) {
            // Fields assigned before the failing key keep their new values on this instance, even
            // though the caller receives null.
            error()
            e.printStackTrace()
            return null
        }
        // end() is reached only when every required key was read and the badge decoded.
        end()

        return this
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the receiving side gets an empty instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    /**
     * Reads back the single marker int and returns a freshly constructed instance. That instance
     * has default values and unassigned lateinit fields, since nothing else was parcelled.
     */
    class Creator : Parcelable.Creator<SkillDescription> {
        override fun createFromParcel(source: Parcel): SkillDescription {
            source.readInt()
            return SkillDescription()
        }

        override fun newArray(size: Int): Array<SkillDescription?> {
            // Gives an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillDescription> = Creator()
    }


}
