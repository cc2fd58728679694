/*
 * Extends Emoji with exchange counts read from JSON. decode runs the parent's decode first and
 * reads the three extra fields only after that succeeds. It returns this on success and null when
 * either step fails. The copy constructor builds a snapshot whose exchangeable count is reduced by
 * an exchange.
 */
package com.evnetra.hellobot.profile.model

import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.util.parser.JsonModel

import org.json.JSONException
import org.json.JSONObject

class EmojiStorage() : Emoji("Emoji Storage") {
    var isExchangable:Boolean = false
    var totalCount:Int = 0
    var exchangableCount:Int = 0


    constructor(emojiStorage: EmojiStorage, exchangeCount:Int):this(){
        this.seq = emojiStorage.seq
        this.emoji = emojiStorage.emoji
        this.text = emojiStorage.text
        this.isExchangable = emojiStorage.isExchangable
        this.totalCount = emojiStorage.totalCount
        // Example: a stored exchangableCount of 5 with exchangeCount 2 gives 3 in the copy.
        this.exchangableCount = emojiStorage.exchangableCount - exchangeCount
    }

    override fun decode(obj: JSONObject): JsonModel? {
        if (super.decode(obj) != null) {
            try {
                isExchangable = obj.getBoolean("isExchangable")
                totalCount = obj.getInt("totalCount")
                exchangableCount = obj.getInt("exchangableCount")

                // end() is reached only when all three keys parse; a missing or mistyped key
                // throws JSONException first.
                end()
                return this
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Only the three exchange fields are compared, so storages that differ in seq, emoji or text
     * but match in counts are equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        if(other !is EmojiStorage){
            return false
        }
        if(isExchangable != other.isExchangable){
            return false
        }
        if(totalCount != other.totalCount){
            return false
        }
        if(exchangableCount != other.exchangableCount){
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = isExchangable.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + exchangableCount
        return result
    }
}
