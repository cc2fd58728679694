/*
 * Decodes a chatbot sequence number and a list of ConnectReview items from JSON, and carries the
 * same data through a Parcel. decode fills the fields and wraps the work in the base model's
 * start, end and error calls. It rejects the result unless exactly two reviews survive.
 * writeToParcel and the Parcel constructor must use the same field order, and equals and hashCode
 * both use the sequence and the review list.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import core.common.app.util.json.BaseModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TodayConnect() : BaseModel("Today Connect"), Parcelable {

    var chatbotSeq: Int = 0
    /**
     * Holds whatever decode or the Parcel constructor last assigned; reading it before either has
     * run throws, since it is lateinit.
     */
    lateinit var reviews: ArrayList<ConnectReview>

    /**
     * Reads fields in the order writeToParcel writes them, the int first and then the list;
     * changing one side without the other breaks the read.
     */
    constructor(source: Parcel) : this() {
        chatbotSeq = source.readInt()
        val tempList = ArrayList<ConnectReview>()
        source.readList(tempList, ConnectReview::class.java.classLoader)
        reviews = tempList
    }

    companion object {
        private const val TAG = "Today Connect"

        @JvmField
        val CREATOR: Parcelable.Creator<TodayConnect> = object : Parcelable.Creator<TodayConnect> {
            override fun createFromParcel(source: Parcel): TodayConnect {
                return TodayConnect(source)
            }

            override fun newArray(size: Int): Array<TodayConnect?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing or non-integer chatbotSeq throws into the outer catch, which calls error() and
     * returns null before reviews is assigned.
     */
    override fun decode(obj: JSONObject): BaseModel? {
        start()
        try {
            chatbotSeq = obj.getInt("chatbotSeq")
            val reviewsJson = obj.optString("reviews")

            val inner: ArrayList<ConnectReview> = java.util.ArrayList()
            if (reviewsJson != null) {
                var reviewsJSON: JSONArray?
                try {
                    // If the reviews text is not a JSON array, the catch below leaves the list
                    // empty, so the two-item check then fails.
                    reviewsJSON = JSONArray(reviewsJson)
                    for (j in 0 until reviewsJSON.length()) {
                        val reviewData: String? = reviewsJSON.optString(j)
                        var reviewItem: ConnectReview? = null
                        try {
                            reviewItem = if (reviewData == null) null else {
                                val reviewObj = JSONObject(reviewData)
                                try {
                                    // Each review is built by reflection and decoded; an element
                                    // that fails to parse or decode is skipped instead of failing
                                    // the whole model.
                                    val review: BaseModel? =
                                        (ConnectReview::class.java.newInstance() as BaseModel).decode(reviewObj)
                                    (if (review is ConnectReview) review else null) as ConnectReview?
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
                            }
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        if (reviewItem != null) {
                            inner.add(reviewItem)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // reviews is assigned before the count check, so a rejected decode still leaves the
            // partial list in place; for example, three valid entries give size 3, the log fires
            // and null is returned without end().
            reviews = inner
            if (2 != reviews.size) {
                Log.e(TAG, "review item's count must be 2")
                return null
            }
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayConnect) return false

        other as TodayConnect

        if (chatbotSeq != other.chatbotSeq) return false
        if (reviews != other.reviews) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatbotSeq
        // Example: chatbotSeq 3 gives 31 * 3 = 93, plus the list's hash.
        result = 31 * result + reviews.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chatbotSeq)
        dest.writeList(reviews)
    }

    override fun describeContents(): Int {
        return 0
    }
}
