/*
 * Converts ChatbotProductHistory objects to and from JSON objects with fifteen named fields, using
 * Moshi. Writing emits every field in a fixed order through per-type delegate adapters. Reading
 * loops over the object's names, matches each against a prebuilt options table by index, and
 * stores the value in a local slot. Once the object ends, every field except status and
 * unsubscribedAt must have been seen, or reading fails with an exception built by JsonExceptions.
 * The options table order and the index branches in fromJson must stay aligned, because a name is
 * identified only by its position.
 */
package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

/**
 * Uses the Moshi instance only at construction, to look up the delegate adapters; after that every
 * field is a val, so no state carries over between calls.
 */
class ChatbotProductHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<ChatbotProductHistory>() {
    /**
     * Name order here sets the indices that selectName returns, from productSeq at 0 to
     * unsubscribedAt at 14, matching the when branches in fromJson, so inserting a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productSeq",
        "productId",
        "title",
        "subTitle",
        "price",
        "currency",
        "chatbot",
        "purchasedDate",
        "startDate",
        "endDate",
        "remainingDurationInDays",
        "paymentType",
        "status",
        "os",
        "unsubscribedAt"
    )
    /**
     * Each adapter serves every field of its type, for example intAdapter reads both productSeq
     * and remainingDurationInDays; the last argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productSeq")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * Price is read and written as a Float, so values carry single precision into the model.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "price")
    private val chatBotAdapter: JsonAdapter<ChatbotProductHistory.ChatBot> = moshi.adapter(ChatbotProductHistory.ChatBot::class.java, emptySet(), "chatbot")
    /**
     * Looked up from the same String class as stringAdapter but typed as nullable; it is used only
     * for status and unsubscribedAt, whose values reach the model without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Writes all fifteen names in the same order as the options table; a null value is refused
     * rather than written as JSON null, so callers that need that must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ChatbotProductHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productSeq")
        this.intAdapter.toJson(writer, value.productSeq)
        writer.name("productId")
        this.stringAdapter.toJson(writer, value.productId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        this.stringAdapter.toJson(writer, value.subTitle)
        writer.name("price")
        this.floatAdapter.toJson(writer, value.price)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value.currency)
        writer.name("chatbot")
        this.chatBotAdapter.toJson(writer, value.chatbot)
        writer.name("purchasedDate")
        this.stringAdapter.toJson(writer, value.purchasedDate)
        writer.name("startDate")
        this.stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        this.stringAdapter.toJson(writer, value.endDate)
        writer.name("remainingDurationInDays")
        this.intAdapter.toJson(writer, value.remainingDurationInDays)
        writer.name("paymentType")
        this.stringAdapter.toJson(writer, value.paymentType)
        writer.name("status")
        // Status and unsubscribedAt go through the nullable adapter because the model allows null
        // for them; every other field uses an adapter typed non-null.
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("os")
        this.stringAdapter.toJson(writer, value.os)
        writer.name("unsubscribedAt")
        this.nullableStringAdapter.toJson(writer, value.unsubscribedAt)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 equals the result length: 21 characters of GeneratedJsonAdapter( plus 21 of
        // ChatbotProductHistory plus the closing parenthesis.
        val stringBuilder = StringBuilder(43)
        stringBuilder.append("GeneratedJsonAdapter(").append("ChatbotProductHistory").append(')')
        return stringBuilder.toString()
    }

    /**
     * Fields may arrive in any order and unknown names are skipped; a name that repeats overwrites
     * the earlier value, since each branch just reassigns its slot.
     */
    override fun fromJson(reader: JsonReader): ChatbotProductHistory? {
        reader.beginObject()
        // Every slot starts null, meaning not yet seen; for required fields, null after the loop
        // can only mean absent, because the branches reject an explicit JSON null.
        var productSeq: Int? = null
        var productId: String? = null
        var title: String? = null
        var subTitle: String? = null
        var price: Float? = null
        var currency: String? = null
        var chatbot: ChatbotProductHistory.ChatBot? = null
        var purchasedDate: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var remainingDurationInDays: Int? = null
        var paymentType: String? = null
        var status: String? = null
        var os: String? = null
        var unsubscribedAt: String? = null

        // The loop ends only by returning or by an exception; the exit branch closes the object,
        // validates the slots and builds the result.
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                val companion = ChatbotProductHistory.Companion
                // Required fields are checked in declaration order, so when several are missing
                // the exception names only the first, for example productSeq before os; status is
                // never checked here.
                if (productSeq == null) {
                    val exception = JsonExceptions.missingProperty("productSeq", "productSeq", reader)
                    throw exception
                }
                val nonNullProductSeq = productSeq
                if (productId == null) {
                    val exception = JsonExceptions.missingProperty("productId", "productId", reader)
                    throw exception
                }
                val nonNullProductId = productId
                if (title == null) {
                    val exception = JsonExceptions.missingProperty("title", "title", reader)
                    throw exception
                }
                val nonNullTitle = title
                if (subTitle == null) {
                    val exception = JsonExceptions.missingProperty("subTitle", "subTitle", reader)
                    throw exception
                }
                val nonNullSubTitle = subTitle
                if (price == null) {
                    val exception = JsonExceptions.missingProperty("price", "price", reader)
                    throw exception
                }
                val nonNullPrice = price
                if (currency == null) {
                    val exception = JsonExceptions.missingProperty("currency", "currency", reader)
                    throw exception
                }
                val nonNullCurrency = currency
                if (chatbot == null) {
                    val exception = JsonExceptions.missingProperty("chatbot", "chatbot", reader)
                    throw exception
                }
                val nonNullChatbot = chatbot
                if (purchasedDate == null) {
                    val exception = JsonExceptions.missingProperty("purchasedDate", "purchasedDate", reader)
                    throw exception
                }
                val nonNullPurchasedDate = purchasedDate
                if (startDate == null) {
                    val exception = JsonExceptions.missingProperty("startDate", "startDate", reader)
                    throw exception
                }
                val nonNullStartDate = startDate
                if (endDate == null) {
                    val exception = JsonExceptions.missingProperty("endDate", "endDate", reader)
                    throw exception
                }
                val nonNullEndDate = endDate
                if (remainingDurationInDays == null) {
                    val exception = JsonExceptions.missingProperty("remainingDurationInDays", "remainingDurationInDays", reader)
                    throw exception
                }
                val nonNullRemainingDurationInDays = remainingDurationInDays
                if (paymentType == null) {
                    val exception = JsonExceptions.missingProperty("paymentType", "paymentType", reader)
                    throw exception
                }
                val nonNullPaymentType = paymentType
                if (os == null) {
                    val exception = JsonExceptions.missingProperty("os", "os", reader)
                    throw exception
                }
                val nonNullOs = os
                // Arguments are positional and must follow the constructor's parameter order;
                // status and unsubscribedAt pass through unchecked and are null when absent from
                // the JSON.
                return ChatbotProductHistory(
                    nonNullProductSeq,
                    nonNullProductId,
                    nonNullTitle,
                    nonNullSubTitle,
                    nonNullPrice,
                    nonNullCurrency,
                    nonNullChatbot,
                    nonNullPurchasedDate,
                    nonNullStartDate,
                    nonNullEndDate,
                    nonNullRemainingDurationInDays,
                    nonNullPaymentType,
                    status,
                    nonNullOs,
                    unsubscribedAt
                )
            } else {
                // Index of the matched name in options, or -1 for a name not in the table.
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Both the unknown name and its whole value, nested content included, are
                        // consumed so the reader lands on the next name.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // An explicit JSON null for a required field fails here at once through
                        // unexpectedNull, distinct from missingProperty, which is raised later
                        // when the name never appears.
                        productSeq = this.intAdapter.fromJson(reader)
                        if (productSeq == null) {
                            val exception = JsonExceptions.unexpectedNull("productSeq", "productSeq", reader)
                            throw exception
                        }
                    }

                    1 -> {
                        productId = this.stringAdapter.fromJson(reader)
                        if (productId == null) {
                            val exception = JsonExceptions.unexpectedNull("productId", "productId", reader)
                            throw exception
                        }
                    }

                    2 -> {
                        title = this.stringAdapter.fromJson(reader)
                        if (title == null) {
                            val exception = JsonExceptions.unexpectedNull("title", "title", reader)
                            throw exception
                        }
                    }

                    3 -> {
                        subTitle = this.stringAdapter.fromJson(reader)
                        if (subTitle == null) {
                            val exception = JsonExceptions.unexpectedNull("subTitle", "subTitle", reader)
                            throw exception
                        }
                    }

                    4 -> {
                        price = this.floatAdapter.fromJson(reader)
                        if (price == null) {
                            val exception = JsonExceptions.unexpectedNull("price", "price", reader)
                            throw exception
                        }
                    }

                    5 -> {
                        currency = this.stringAdapter.fromJson(reader)
                        if (currency == null) {
                            val exception = JsonExceptions.unexpectedNull("currency", "currency", reader)
                            throw exception
                        }
                    }

                    6 -> {
                        // The nested chatbot object is handed wholly to the ChatBot adapter, which
                        // consumes it before the loop reads the next name.
                        chatbot = this.chatBotAdapter.fromJson(reader)
                        if (chatbot == null) {
                            val exception = JsonExceptions.unexpectedNull("chatbot", "chatbot", reader)
                            throw exception
                        }
                    }

                    7 -> {
                        purchasedDate = this.stringAdapter.fromJson(reader)
                        if (purchasedDate == null) {
                            val exception = JsonExceptions.unexpectedNull("purchasedDate", "purchasedDate", reader)
                            throw exception
                        }
                    }

                    8 -> {
                        startDate = this.stringAdapter.fromJson(reader)
                        if (startDate == null) {
                            val exception = JsonExceptions.unexpectedNull("startDate", "startDate", reader)
                            throw exception
                        }
                    }

                    9 -> {
                        endDate = this.stringAdapter.fromJson(reader)
                        if (endDate == null) {
                            val exception = JsonExceptions.unexpectedNull("endDate", "endDate", reader)
                            throw exception
                        }
                    }

                    10 -> {
                        remainingDurationInDays = this.intAdapter.fromJson(reader)
                        if (remainingDurationInDays == null) {
                            val exception = JsonExceptions.unexpectedNull("remainingDurationInDays", "remainingDurationInDays", reader)
                            throw exception
                        }
                    }

                    11 -> {
                        paymentType = this.stringAdapter.fromJson(reader)
                        if (paymentType == null) {
                            val exception = JsonExceptions.unexpectedNull("paymentType", "paymentType", reader)
                            throw exception
                        }
                    }

                    12 -> {
                        // No null check here: a JSON null or a string is kept as read.
                        status = this.nullableStringAdapter.fromJson(reader)
                    }

                    13 -> {
                        os = this.stringAdapter.fromJson(reader)
                        if (os == null) {
                            val exception = JsonExceptions.unexpectedNull("os", "os", reader)
                            throw exception
                        }
                    }

                    14 -> {
                        // Like status, a null here is accepted and passed on to the model.
                        unsubscribedAt = this.nullableStringAdapter.fromJson(reader)
                    }
                }
            }
        }
    }
}
