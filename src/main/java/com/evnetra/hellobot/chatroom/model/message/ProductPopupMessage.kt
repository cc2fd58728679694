/*
 * Popup message carrying a product list and a state string from a nested data object. The product
 * list arrives as a JSON string inside data and is parsed with Moshi. Failures there only empty
 * the list, while a missing data object or state makes decode fail.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.util.parser.JsonModel
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class ProductPopupMessage : MessageData("Product Popup Message") {
    lateinit var products: ArrayList<ChatbotConversationProduct>
    lateinit var state: String

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        try {
            // A new Moshi instance and list adapter are built on every decode call.
            val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<ChatbotConversationProduct>>(
                    Types.newParameterizedType(
                        List::class.java,
                        ChatbotConversationProduct::class.java
                    )
                )
            val dataObj: JSONObject = obj.getJSONObject("data")
            products = try {
                // A missing key, malformed JSON or a JSON null all leave an empty list rather than
                // failing decode.
                adapter.fromJson(dataObj.getString("chatbotProducts"))?.let { ArrayList(it) } ?: arrayListOf()
            } catch (e: JSONException) {
                arrayListOf()
            } catch (e: JsonDataException) {
                arrayListOf()
            } catch (e: IOException) {
                arrayListOf()
            }
            // Required: its absence, like a missing data object, is caught below, calls error()
            // and returns null.
            state = dataObj.getString("state")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
