/*
 * Holds an optional skill and an optional chatbot; the adapter leaves either one null when its key
 * is missing or null.
 */
package com.evnetra.hellobot.exhibition.model.response

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem

@JsonClass(generateAdapter = true)
data class ExhibitProductData(
    val skill: FixedMenuItem?,
    val chatbot: ChatbotData?,
)
