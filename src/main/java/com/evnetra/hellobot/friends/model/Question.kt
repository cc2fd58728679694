/*
 * Holds a question's text and block sequence number; Moshi reads it from JSON, and it can be
 * passed between Android components as a Parcelable.
 */
package com.evnetra.hellobot.friends.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    val text: String,
    val blockSeq: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(blockSeq)
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, the string then the int; a null
     * string in the parcel throws at the !!.
     */
    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
