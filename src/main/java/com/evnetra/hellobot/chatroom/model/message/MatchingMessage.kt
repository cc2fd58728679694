/*
 * Represents a matching message that carries chatbot, block and message sequence numbers. It can
 * be decoded from JSON or passed through a Parcel. decode reads the three numbers after the
 * parent's fields, and each of them is required. The parcel stores a fixed list of fields, and
 * CREATOR reads them back in the same order. Any MessageData field that is not written is left at
 * its default after unparceling.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.util.parser.JsonModel
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * 매칭 메시지
 */
class MatchingMessage : MessageData("Matching Message"), Parcelable {
    /**
     * All three numbers default to 0 until decode or unparceling sets them.
     */
    var chatbotSeq: Int = 0
    var blockSeq: Int = 0
    var messageSeq: Int = 0

    override fun decode(obj: JSONObject): JsonModel? {
        return super.decode(obj)?.apply {
            try {
                chatbotSeq = obj.getInt("chatbotSeq")
                blockSeq = obj.getInt("blockSeq")
                // A missing key among these throws, so decode calls error() and returns null.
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
     * Writes the message's seq, sender, type, time and the three sequence fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seq)
        // Requires senderType and type to be set, or these reads throw before anything else is
        // written.
        dest.writeString(senderType.value)
        dest.writeString(type.value)
        dest.writeLong(createdAt.time)
        dest.writeInt(chatbotSeq)
        dest.writeInt(blockSeq)
        dest.writeInt(messageSeq)
    }

    companion object CREATOR : Parcelable.Creator<MatchingMessage> {
        /**
         * The reads must match the writes in writeToParcel, in order, to keep the parcel position
         * aligned.
         */
        override fun createFromParcel(parcel: Parcel): MatchingMessage = MatchingMessage().apply {
            seq = parcel.readLong()
            // Unknown or null strings fall back to SenderType.None and MessageType.Matching, so
            // the rebuilt object always has both fields set.
            senderType = SenderType.getValue(parcel.readString()) ?: SenderType.None
            type = MessageType.getValue(parcel.readString()) ?: MessageType.Matching
            createdAt = Date(parcel.readLong())
            chatbotSeq = parcel.readInt()
            blockSeq = parcel.readInt()
            messageSeq = parcel.readInt()
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MatchingMessage?> = arrayOfNulls(size)
    }
}
