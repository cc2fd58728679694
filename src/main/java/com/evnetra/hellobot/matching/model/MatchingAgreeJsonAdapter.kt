/*
 * Reads and writes MatchingAgree as a JSON object with one boolean field, agree. Writing emits the
 * field directly. Reading uses a bit mask to record whether the field appeared; when it did not,
 * the object is built through Kotlin's default-argument constructor so the declared default
 * applies.
 */
package com.evnetra.hellobot.matching.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonExceptions

import java.lang.reflect.Constructor

import util.AnnotationUtil

class MatchingAgreeJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingAgree>() {
    private val options = JsonReader.Options.of("agree")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, AnnotationUtil.emptySet(), "agree")
    /**
     * Set on the first read that lacks the field, so later such reads skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MatchingAgree>? = null
    override fun toJson(writer: JsonWriter, value_: MatchingAgree?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("agree")
        booleanAdapter.toJson(writer, value_.agree)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchingAgree)"
    }

    override fun fromJson(reader: JsonReader): MatchingAgree {
        // All bits start set, and bit 0 is cleared only when agree is read: {"agree":true} ends at
        // 0xFFFFFFFE, while {} stays at -1.
        var maskBuilder: Int = -1
        var agree: Boolean? = false
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    agree = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("agree", "agree", reader)
                    maskBuilder = maskBuilder and 0x01.inv() // 0xfffffffe
                }
                else -> {}
            }
        }
        reader.endObject()
        if(maskBuilder == 0xFFFFFFFE.toInt()) {
            return MatchingAgree(agree!!)
        }
        var localConstructor = constructorRef
        if(localConstructor == null) {
            // The default-argument constructor takes the value, the mask of parameters to default,
            // and a marker argument that is passed as null.
            localConstructor = MatchingAgree::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonExceptions.constructorMarkerClass)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            agree,
            maskBuilder,
            null
        )
    }
}
