package com.evnetra.hellobot.chatroom.model.message

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * 매칭 메시지
 */
class MatchingMessage : MessageData("Matching Message"), Parcelable {
    var chatbotSeq: Int = 0
    var blockSeq: Int = 0
    var messageSeq: Int = 0

    override fun decode(obj: JSONObject): JsonModel? {
        return super.decode(obj)?.apply {
            try {
                chatbotSeq = obj.getInt("chatbotSeq")
                blockSeq = obj.getInt("blockSeq")
                messageSeq = obj.getInt("messageSeq")

                end()
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
                return null
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a placeholder int is written; the sequence fields are not parcelled, so they come back
     * as 0 after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MatchingMessage> {
        /**
         * The read must match the single writeInt in writeToParcel to keep the parcel position
         * aligned.
         */
        override fun createFromParcel(parcel: Parcel): MatchingMessage = MatchingMessage().apply {
            parcel.readInt()
        }

        override fun newArray(size: Int): Array<MatchingMessage?> = arrayOfNulls(size)
    }
}
