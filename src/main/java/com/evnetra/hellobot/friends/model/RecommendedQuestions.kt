/*
 * Holds a recommendation's profile URL, name, intro and optional question list. Moshi reads it
 * from JSON, and it is carried between Android components as a Parcelable whose layout writes the
 * nested Question records inline.
 */
package com.evnetra.hellobot.friends.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RecommendedQuestions(
    var profileUrl: String?,
    var name: String?,
    val intro: String?,
    val questions: ArrayList<Question>?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileUrl)
        parcel.writeString(name)
        parcel.writeString(intro)
        // A presence flag keeps null apart from an empty list: null writes 0, while a two-item
        // list writes 1, then 2, then each question's text and blockSeq.
        if (questions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            questions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecommendedQuestions> {
        override fun createFromParcel(parcel: Parcel): RecommendedQuestions {
            return RecommendedQuestions(
                profileUrl = parcel.readString(),
                name = parcel.readString(),
                intro = parcel.readString(),
                questions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Question>(size).apply {
                        repeat(size) {
                            add(Question.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RecommendedQuestions?> {
            return arrayOfNulls(size)
        }
    }
}
