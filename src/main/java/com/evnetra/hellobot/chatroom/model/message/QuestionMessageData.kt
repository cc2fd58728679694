/*
 * A question message from the chatbot holds question text and a list of answer buttons, layered on
 * the base input message's JSON handling. decode and encode read and write the "question" and
 * "answers" keys after the base fields. The metadata fields (isLoaded, metadataImageUrl,
 * metadataTitle) start empty and are set from outside.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.chatroom.model.MessageSender
import com.evnetra.hellobot.util.parser.JsonEncoder
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import linkutil.LinkExtractor
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class QuestionMessageData : InputMessageData, MetadataMessage, ChatbotMessage {

    /**
     * The constructor calls the no-arg constructor first, so the base is named "Question Message",
     * and then fills the fields. embeddedUrl is set only here, from LinkExtractor.extract on the
     * question, so a decoded message keeps it null.
     */
    constructor(type: MessageType, createdAt: Date, sender: MessageSender?, question: String, answers: ArrayList<ButtonData>)
            : this() {
        this.createdAt = createdAt
        this.sender = sender
        this.type = type
        this.question = question
        this.answers = answers
        this.embeddedUrl = LinkExtractor.extract(question)
    }

    constructor() : super("Question Message")

    lateinit var question: String
    lateinit var answers: ArrayList<ButtonData>

    override val value: String
        get() = question

    override fun decode(obj: JSONObject): JsonModel? {
        // If the base decode fails, return null before touching question or answers.
        super.decode(obj) ?: return null
        return try {
            // getString throws when "question" is missing; the catch then calls error() and
            // returns null.
            question = obj.getString("question")
            // optString does not throw on a missing "answers" key; the list that results is
            // decided by MessageParser.parseList.
            answers = MessageParser.parseList<ButtonData> (obj.optString("answers"))
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    /**
     * encode writes the same keys that decode reads. A JSONException is only printed, so the base
     * object may come back without these keys.
     */
    override fun encode(): JSONObject {
        val jobj = super.encode()
        try {
            jobj.put("question", question)
            val list = JsonEncoder.encodeList(answers)
            jobj.put("answers", list)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jobj
    }

    override var embeddedUrl: String? = null
        private set

    override var isLoaded: Boolean = false

    override var sender: MessageSender? = null

    override var metadataImageUrl: String? = null

    override var metadataTitle: String? = null
}
