/*
 * Models the entries of a conversation-moment list: either a posted item with user and image
 * details, or the single Loading placeholder. The item moves between components as a Parcelable,
 * whose writeToParcel and Creator must keep the same field order. It is also read from JSON
 * through Moshi.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

sealed class ConversationMomentUiItem {

    @JsonClass(generateAdapter = true)
    data class ConversationMomentItem(
        val seq: Int = 0,
        val userName: String,
        val userProfileUrl: String,
        val imageUrl: String,
        val thumbnailUrl: String,
        val isMine: Boolean = false,
        val elapsedTime: Long = 0,
    ) : ConversationMomentUiItem(), Parcelable {
        /**
         * This is recomputed from the clock on each access and is never parceled. With elapsedTime
         * 5000 it gives a time five seconds before the current call.
         */
        val postTime get() = System.currentTimeMillis() - this.elapsedTime

        override fun describeContents() = 0
        /**
         * This field order is the parcel format. createFromParcel reads the same sequence, so the
         * two must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(seq)
            writeString(userName)
            writeString(userProfileUrl)
            writeString(imageUrl)
            writeString(thumbnailUrl)
            writeInt(if (isMine) 1 else 0)
            writeLong(elapsedTime)
        }

        class Creator : Parcelable.Creator<ConversationMomentItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ConversationMomentItem(
                    seq = readInt(),
                    userName = readString()!!,
                    userProfileUrl = readString()!!,
                    imageUrl = readString()!!,
                    thumbnailUrl = readString()!!,
                    isMine = readInt() != 0,
                    elapsedTime = readLong(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ConversationMomentItem>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConversationMomentItem> = Creator()
        }
    }

    object Loading : ConversationMomentUiItem()
}
