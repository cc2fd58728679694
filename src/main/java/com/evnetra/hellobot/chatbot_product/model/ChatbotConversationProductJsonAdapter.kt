/*
 * Converts ChatbotConversationProduct to and from a JSON object with Moshi. fromJson reads each
 * name into a local, counts on the reader's index into options to pick the branch, and then builds
 * the object in one of two ways. If discountPrice was read, it calls the constructor directly.
 * Otherwise it calls the defaults constructor through reflection and caches that constructor in
 * constructorRef. toJson writes the same seventeen names in the same order, using the shared
 * per-type adapters declared as fields.
 */
package com.evnetra.hellobot.chatbot_product.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import util.AnnotationUtil
import java.lang.reflect.Constructor

class ChatbotConversationProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatbotConversationProduct>() {
    /**
     * The position of each name here is the number that selectName returns, so the `when` branches
     * in fromJson depend on this order. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq", "productId",
            "chatbotSeq", "title", "subTitle", "durationInDays", "os", "paymentType", "price",
            "discountPrice", "currency", "discountedPrice", "discountRate", "productActiveByUser",
            "isRecommended", "subscriptionPeriodType", "subscriptionPeriod")

    /**
     * All non-null Int properties share this adapter; the last argument only names a property for
     * Moshi's own messages if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, AnnotationUtil.emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, AnnotationUtil.emptySet(), "productId")

    /**
     * Uses the boxed Integer type, so a JSON null reads as Kotlin null instead of being rejected;
     * it serves discountPrice and subscriptionPeriod.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, AnnotationUtil.emptySet(), "discountPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, AnnotationUtil.emptySet(), "productActiveByUser")

    /**
     * Shares String's class with stringAdapter but is typed nullable, so subscriptionPeriodType
     * can hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, AnnotationUtil.emptySet(), "subscriptionPeriodType")

    @Volatile
    private var constructorRef: Constructor<ChatbotConversationProduct>? = null

    /**
     * Gives a fixed label naming the adapted type, which appears when Moshi prints this adapter.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChatbotConversationProduct")
        append(')')
    }

    /**
     * Fails on the first JSON null given to a required property, and on any required property
     * still absent once the object ends. A repeated name simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ChatbotConversationProduct {
        var seq: Int? = null
        var productId: String? = null
        var chatbotSeq: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var durationInDays: Int? = null
        var os: String? = null
        var paymentType: String? = null
        var price: Int? = null
        var discountPrice: Int? = null
        var currency: String? = null
        var discountedPrice: Int? = null
        var discountRate: Int? = null
        var productActiveByUser: Boolean? = null
        var isRecommended: Boolean? = null
        var subscriptionPeriodType: String? = null
        var subscriptionPeriod: Int? = null
        // Starts with every bit set; bit 9 (0x200) stands for discountPrice, and clearing it
        // records that the JSON supplied that value. No other bit is ever changed here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching entry in options, or -1 for a name not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, while a missing name is only caught when the
                    // object is built.
                    seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productId", "productId", reader)
                }
                2 -> {
                    chatbotSeq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subTitle", "subTitle", reader)
                }
                5 -> {
                    durationInDays = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("durationInDays", "durationInDays", reader)
                }
                6 -> {
                    os = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("os", "os", reader)
                }
                7 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("paymentType", "paymentType", reader)
                }
                8 -> {
                    price = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("price", "price", reader)
                }
                9 -> {
                    // Even an explicit JSON null clears the bit, so null is passed as a real value
                    // rather than being replaced by the constructor's default.
                    discountPrice = nullableIntAdapter.fromJson(reader)
                    // discountPrice is an optional property, so we always clear mask0 bit
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("currency", "currency", reader)
                }
                11 -> {
                    discountedPrice = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("discountedPrice", "discountedPrice", reader)
                }
                12 -> {
                    discountRate = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("discountRate", "discountRate", reader)
                }
                13 -> {
                    productActiveByUser = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("productActiveByUser", "productActiveByUser", reader)
                }
                14 -> {
                    isRecommended = booleanAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("isRecommended", "isRecommended", reader)
                }
                15 -> {
                    // Has no mask bit: an absent name and a JSON null both leave null, and no
                    // default is applied.
                    subscriptionPeriodType = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    // Same as subscriptionPeriodType: absent or null both end as null with no
                    // default.
                    subscriptionPeriod = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        // Must follow the loop so the object is fully consumed before any missing-property check
        // throws.
        reader.endObject()
        // Example: with discountPrice present, -1 and not 0x200 equals 0xfffffdff, so this branch
        // runs. If discountPrice is absent, mask0 stays -1 and the reflective branch runs so the
        // class's own default is used.
        if (mask0 == 0xfffffdff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChatbotConversationProduct(
                seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
                productId = productId ?: throw JsonExceptions.missingProperty("productId", "productId", reader),
                chatbotSeq = chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq", "chatbotSeq",
                        reader),
                title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
                subTitle = subTitle ?: throw JsonExceptions.missingProperty("subTitle", "subTitle", reader),
                durationInDays = durationInDays ?: throw JsonExceptions.missingProperty("durationInDays", "durationInDays", reader),
                os = os ?: throw JsonExceptions.missingProperty("os", "os", reader),
                paymentType = paymentType ?: throw JsonExceptions.missingProperty("paymentType", "paymentType", reader),
                price = price ?: throw JsonExceptions.missingProperty("price", "price", reader),
                discountPrice = discountPrice,
                currency = currency ?: throw JsonExceptions.missingProperty("currency", "currency", reader),
                discountedPrice = discountedPrice ?: throw JsonExceptions.missingProperty("discountedPrice", "discountedPrice", reader),
                discountRate = discountRate ?: throw JsonExceptions.missingProperty("discountRate", "discountRate", reader),
                productActiveByUser = productActiveByUser ?: throw JsonExceptions.missingProperty("productActiveByUser", "productActiveByUser", reader),
                isRecommended = isRecommended ?: throw JsonExceptions.missingProperty("isRecommended", "isRecommended", reader),
                subscriptionPeriodType = subscriptionPeriodType,
                subscriptionPeriod = subscriptionPeriod
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChatbotConversationProduct> =
                    this.constructorRef ?:
                    ChatbotConversationProduct::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        String::class.java,
                Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        JsonExceptions.defaultConstructorMarker
                    ).also { this.constructorRef = it}
            // Arguments must match the parameter types looked up above, in order. The trailing
            // mask tells the constructor that bit 9 is set, so it ignores the null discountPrice
            // passed here and uses its default. The final null fills the marker parameter.
            // Required values are still checked for absence in this path.
            return localConstructor.newInstance(
                seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
                productId ?: throw JsonExceptions.missingProperty("productId", "productId", reader),
                chatbotSeq ?: throw JsonExceptions.missingProperty("chatbotSeq", "chatbotSeq", reader),
                title ?: throw JsonExceptions.missingProperty("title", "title", reader),
                subTitle ?: throw JsonExceptions.missingProperty("subTitle", "subTitle", reader),
                durationInDays ?: throw JsonExceptions.missingProperty("durationInDays", "durationInDays", reader),
                os ?: throw JsonExceptions.missingProperty("os", "os", reader),
                paymentType ?: throw JsonExceptions.missingProperty("paymentType", "paymentType", reader),
                price ?: throw JsonExceptions.missingProperty("price", "price", reader),
                discountPrice,
                currency ?: throw JsonExceptions.missingProperty("currency", "currency", reader),
                discountedPrice ?: throw JsonExceptions.missingProperty("discountedPrice", "discountedPrice", reader),
                discountRate ?: throw JsonExceptions.missingProperty("discountRate", "discountRate", reader),
                productActiveByUser ?: throw JsonExceptions.missingProperty("productActiveByUser", "productActiveByUser", reader),
                isRecommended ?: throw JsonExceptions.missingProperty("isRecommended", "isRecommended", reader),
                subscriptionPeriodType,
                subscriptionPeriod,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Needs a non-null product; callers that may hold null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, product: ChatbotConversationProduct?) {
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including the three nullable ones. With Moshi's default writer
        // settings, a name whose value is null is dropped unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, product.seq)
        writer.name("productId")
        stringAdapter.toJson(writer, product.productId)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, product.chatbotSeq)
        writer.name("title")
        stringAdapter.toJson(writer, product.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, product.subTitle)
        writer.name("durationInDays")
        intAdapter.toJson(writer, product.durationInDays)
        writer.name("os")
        stringAdapter.toJson(writer, product.os)
        writer.name("paymentType")
        stringAdapter.toJson(writer, product.paymentType)
        writer.name("price")
        intAdapter.toJson(writer, product.price)
        writer.name("discountPrice")
        // Goes through the nullable adapter because discountPrice may be null, unlike price above
        // it.
        nullableIntAdapter.toJson(writer, product.discountPrice)
        writer.name("currency")
        stringAdapter.toJson(writer, product.currency)
        writer.name("discountedPrice")
        intAdapter.toJson(writer, product.discountedPrice)
        writer.name("discountRate")
        intAdapter.toJson(writer, product.discountRate)
        writer.name("productActiveByUser")
        booleanAdapter.toJson(writer, product.productActiveByUser)
        writer.name("isRecommended")
        booleanAdapter.toJson(writer, product.isRecommended)
        writer.name("subscriptionPeriodType")
        // subscriptionPeriodType and subscriptionPeriod also use the nullable adapters, matching
        // how fromJson reads them.
        nullableStringAdapter.toJson(writer, product.subscriptionPeriodType)
        writer.name("subscriptionPeriod")
        nullableIntAdapter.toJson(writer, product.subscriptionPeriod)
        // Closing the object after the last name keeps the output in step with the single
        // beginObject above.
        writer.endObject()
    }
}
