/*
 * Parses a quick-matching server payload into a list of sequence numbers and four keyed maps:
 * chatbots, matching types, selections and options. decode fills them in a fixed order and returns
 * null at the first of chatbots, types or selections that ends with no entries, while options may
 * stay empty. A JSONException from any helper is caught in decode, which calls error() and returns
 * null. After any null result some lateinit fields remain unset and must not be read. On success
 * decode returns this instance, with start() and end() called around the parsing.
 */
package com.evnetra.hellobot.matching.model.response

import com.evnetra.hellobot.matching.model.MatchingOption
import com.evnetra.hellobot.matching.model.MatchingSelection
import com.evnetra.hellobot.matching.model.MatchingType
import com.evnetra.hellobot.matching.model.QuickChatbot
import com.evnetra.hellobot.util.custom.NumberUtils
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser

import org.json.JSONException
import org.json.JSONObject

/**
 * Server response model for quick matching
 *
 */
@SuppressWarnings("WeakerAccess")
class QuickMatchingResponse : JsonModel("Quick Matching Response") {

    /**
     * Read as given from the "quickChatbotSeqs" array; nothing here checks these numbers against
     * the keys of chatbots.
     */
    lateinit var quickChatbotSeqs: ArrayList<Int>
    lateinit var chatbots: Map<Int, QuickChatbot>
    lateinit var types: Map<String, MatchingType>
    lateinit var selections: Map<String, MatchingSelection>
    lateinit var options: Map<String, MatchingOption>

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            quickChatbotSeqs = MessageParser.getList(Int::class.javaObjectType, obj, "quickChatbotSeqs")
            //Decoding chatbots
            if (decodeQuickChatbots(obj).not()) {
                // Returning here skips end() and leaves types, selections and options
                // uninitialized.
                return null
            }

            //Decoding types
            if (decodeMatchingTypes(obj).not()) {
                return null
            }

            //Decoding selections
            if (decodeMatchingSelections(obj).not()) {
                return null
            }

            //Decoding options
            decodeMatchingOptions(obj)
        } catch (e: JSONException) {
            error()
            e.printStackTrace()

            return null
        }

        end()

        return this
    }

    @Throws(JSONException::class)
    private fun decodeQuickChatbots(obj: JSONObject): Boolean {
        val chatbots = mutableMapOf<Int, QuickChatbot>()

        // With org.json a missing "chatbots" key yields an empty string, and JSONObject of that
        // throws, so decode returns null through its catch.
        val chatbotsJson = obj.optString("chatbots") ?: return false
        val chatbotsObj = JSONObject(chatbotsJson)
        chatbotsObj.keys().forEach { chatbotId ->
            val chatbotIdInt = NumberUtils.parseIntOr(chatbotId, -1)
            if (chatbotIdInt > 0) {
                // Entries for which getModel returns null are skipped, so one bad chatbot fails
                // nothing unless every entry is dropped.
                val chatbot = MessageParser.getModel(QuickChatbot::class.java, chatbotsObj, chatbotId)
                if (chatbot != null) {
                    chatbots[chatbotIdInt] = chatbot
                }
            }
        }

        // An empty result counts as failure, for example {"chatbots":{}} or a map whose keys were
        // all dropped.
        if (chatbots.isEmpty()) {
            return false
        }
        this.chatbots = chatbots
        return true
    }

    @Throws(JSONException::class)
    private fun decodeMatchingTypes(obj: JSONObject): Boolean {
        val types = mutableMapOf<String, MatchingType>()

        val typesJson = obj.optString("types") ?: return false
        val typesObj = JSONObject(typesJson)
        typesObj.keys().forEach { typeId ->
            val type = MessageParser.getModel(MatchingType::class.java, typesObj, typeId)
            if (type != null) {
                // The map key is copied onto the model's id so each type carries its own key;
                // selections and options get no such copy.
                type.id = typeId
                types[typeId] = type
            }
        }

        if (types.isEmpty()) {
            return false
        }
        this.types = types
        return true
    }

    @Throws(JSONException::class)
    private fun decodeMatchingSelections(obj: JSONObject): Boolean {
        val selections = mutableMapOf<String, MatchingSelection>()

        val selectionsJson = obj.optString("selections") ?: return false
        val selectionsObj = JSONObject(selectionsJson)
        selectionsObj.keys().forEach { selectionId ->
            val selection = MessageParser.getModel(MatchingSelection::class.java, selectionsObj, selectionId)
            if (selection != null) {
                selections[selectionId] = selection
            }
        }

        if (selections.isEmpty()) {
            return false
        }
        this.selections = selections
        return true
    }

    @Throws(JSONException::class)
    private fun decodeMatchingOptions(obj: JSONObject) {
        val options = mutableMapOf<String, MatchingOption>()

        // Unlike above, a missing "options" falls back to an empty object, so options decodes
        // empty instead of failing the whole decode.
        val optionsJson = obj.optString("options").ifEmpty { "{}" }
        val optionsObj = JSONObject(optionsJson)
        optionsObj.keys().forEach { optionId ->
            val option = MessageParser.getModel(MatchingOption::class.java, optionsObj, optionId)
            if (option != null) {
                options[optionId] = option
            }
        }

        // Always assigned on this path, so options is initialized after any successful decode even
        // when it is empty.
        this.options = options
    }

}
