/*
 * Converts MatchingInvitationResponse to and from a JSON object whose keys differ from the
 * property names: matchings holds invitations, and extraAcceptedRequestsNumber holds
 * extraAcceptedCount. fromJson uses a bit mask to record which of isBlocked and extraAcceptedCount
 * appeared. When both did, it calls the primary constructor; otherwise it calls a cached
 * reflective constructor that fills the missing ones from their declared defaults. toJson writes
 * all three keys in a fixed order.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.evnetra.hellobot.matching.model.MatchingDetail
import java.lang.reflect.Constructor

internal class MatchingInvitationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingInvitationResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "isBlocked", "matchings", "extraAcceptedRequestsNumber"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isBlocked"
    )

    private val arrayListOfMatchingDetailAdapter: JsonAdapter<ArrayList<MatchingDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java, MatchingDetail::class.java
            ), emptySet(), "invitations"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "extraAcceptedCount")

    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<MatchingInvitationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MatchingInvitationResponse)"

    override fun fromJson(reader: JsonReader): MatchingInvitationResponse {
        var isBlocked: Boolean? = false
        var invitations: ArrayList<MatchingDetail>? = null
        var extraAcceptedCount: Int? = 0

        reader.beginObject()
        // All bits start set; reading isBlocked clears bit 0 and reading
        // extraAcceptedRequestsNumber clears bit 2, while bit 1 is never cleared.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isBlocked", "isBlocked", reader
                        )
                    _mask = _mask and 0x00000001.inv()
                }
                // An explicit null for this key or either of the other two throws unexpectedNull,
                // and a repeated key keeps its last value.
                1 -> invitations = arrayListOfMatchingDetailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invitations", "matchings", reader)
                2 -> {
                    extraAcceptedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "extraAcceptedCount", "extraAcceptedRequestsNumber", reader
                        )
                    _mask = _mask and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is -1 with bits 0 and 2 cleared, so only input holding both defaulted keys
        // takes this branch, where the !! casts cannot fail.
        return if (_mask == 0xfffffffa.toInt()) {
            MatchingInvitationResponse(
                isBlocked = isBlocked!!,
                invitations = invitations ?: throw Util.missingProperty(
                        "invitations", "matchings", reader
                    ),
                extraAcceptedCount = extraAcceptedCount!!
            )
        } else {
            // Kotlin's default-argument constructor takes the real parameters, then the mask, then
            // a marker; a set bit makes it use that parameter's declared default and ignore the
            // placeholder passed in.
            val constructorRef: Constructor<MatchingInvitationResponse> = this.constructorRef
                ?: MatchingInvitationResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, ArrayList::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With only matchings present the mask stays -1, so isBlocked and extraAcceptedCount
            // both come from defaults; a missing matchings throws missingProperty in either
            // branch.
            constructorRef.newInstance(
                isBlocked, invitations
                    ?: throw Util.missingProperty(
                        "invitations", "matchings", reader
                    ), extraAcceptedCount, _mask, null
            )
        }
    }

    /**
     * A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, MatchingInvitationResponse: MatchingInvitationResponse?) {
        if (MatchingInvitationResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBlocked")
        booleanAdapter.toJson(writer, MatchingInvitationResponse.isBlocked)
        writer.name("matchings")
        arrayListOfMatchingDetailAdapter.toJson(writer, MatchingInvitationResponse.invitations)
        writer.name("extraAcceptedRequestsNumber")
        intAdapter.toJson(writer, MatchingInvitationResponse.extraAcceptedCount)
        writer.endObject()
    }
}
