/*
 * A page of chatbots. totalCount defaults to 0 and nextQuery to null when the JSON omits them.
 */
package com.evnetra.hellobot.friends.model.response

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.friends.model.ChatbotData
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Keep
data class ChatbotsResponse(
  val chatbots: ArrayList<ChatbotData>,
  val totalCount : Int = 0,
  val nextQuery : String? =null,
)
