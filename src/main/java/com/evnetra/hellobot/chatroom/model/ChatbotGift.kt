/*
 * Holds a gift's text, image, animation, heart count and gradient colors. The entity constructor
 * copies every field, including isReceived. decode fills the fields from JSON but does not touch
 * isReceived, which keeps its default of false.
 */
package com.evnetra.hellobot.chatroom.model

import com.evnetra.hellobot.chat_input.model.ChatGiftUI
import com.evnetra.hellobot.matchingchat.model.Gift
import com.evnetra.hellobot.util.parser.JsonModel
import entity.ChatGiftEntity
import org.json.JSONException
import org.json.JSONObject

/**
 * A chatbot gift built from a stored ChatGiftEntity or decoded from JSON.
 */
class ChatbotGift() : JsonModel("Chatbot Gift"), ChatGiftUI, Gift {

    override lateinit var text: String
    override lateinit var imageUrl: String
    override lateinit var animationUrl: String
    override var heart: Int = 0
    override lateinit var startColorCode: String
    override lateinit var endColorCode: String
    override var isReceived: Boolean = false

    constructor(entity: ChatGiftEntity) : this() {
        text = entity.text
        imageUrl = entity.imageUrl
        animationUrl = entity.animationUrl
        heart = entity.heart
        startColorCode = entity.startColorCode
        endColorCode = entity.endColorCode
        isReceived = entity.isReceived
    }

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // A missing string key, or a missing or non-numeric coin, throws JSONException, so
            // decode returns null after error(); fields read before the failure stay assigned.
            text = obj.getString("text")
            imageUrl = obj.getString("imageUrl")
            animationUrl = obj.getString("animationUrl")
            startColorCode = obj.getString("startColorCode")
            endColorCode = obj.getString("endColorCode")
            // The heart count is read from the coin key.
            heart = obj.getInt("coin")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
